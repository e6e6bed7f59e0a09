/*
 * Default English strings for the ctag resource bundles. ResourceBundle falls back to this class
 * whenever a localized bundle lacks a key, and lookups match keys exactly, including case.
 */
package ctag.bundles;

import java.util.ListResourceBundle;

public class CtagBundle extends ListResourceBundle {
  static final Object[][] contents = {
    { "done", "Done!" },
    { "cancel", "Cancel" },
    { "help", "Help" },
    { "new", "New" },
    { "delete", "Delete" },
    { "yes", "Yes" },
    { "no", "No" },
    { "import", "Import" },
    { "export", "Export" },
    { "undo", "Undo" },
    { "eraseall", "Erase all" },
    { "bigfont", "BigFont" },
    { "today", "Today" },
    { "save", "Save" },
    { "print", "Print" },
    { "note", "Note" },
    { "seek", "Seek" }, // Seek-Funktion
    { "Language:", "Language:"},
    { "TimeZone:", "TimeZone:"},
    { "SerialPort:", "SerialPort:"},
    
    
    {
      "", ""   // leerer Abschlusseintrag
    }
  };

  /**
   * ListResourceBundle calls this to build its key-to-value lookup table. Each inner pair is one
   * key and its text.
   */
  protected Object[][] getContents() {
    return contents;
  }
}
