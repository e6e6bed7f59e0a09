/*
 * German strings for the ctag resource bundles, chosen by ResourceBundle.getBundle for a German
 * locale. Any key missing here, such as "undo", is looked up in the base CtagBundle instead.
 */
package ctag.bundles;

import java.util.ListResourceBundle;

public class CtagBundle_de extends ListResourceBundle {
  /**
   * Keys are case-sensitive, so "Undo" here and "undo" in the base bundle are separate entries and
   * neither overrides the other.
   */
  static final Object[][] contents = {
    { "done", "Fertig" },
    { "cancel", "Abbruch" },
    { "help", "Hilfe" },
    { "new", "Neu" },
    { "delete", "Löschen" },
    { "yes", "Ja" },
    { "no", "Nein" },
    { "save", "Speichern" },
    { "print", "Drucken" },
    { "note", "Anmerkung" },
    { "seek", "Suchen" }, // Seek-Funktion
    { "No Date", "Kein Datum" }, // Kein Datum-Menueeintrag
    // Menue-Eintraege
    { "Import", "Importieren" },
    { "Export", "Exportieren" },
    { "Undo", "Rückgängig" },
    { "Erase all", "Alles löschen" },
    { "BigFont", "GroßeSchrift"},
    { "Today", "Heute"},
    { "Language:", "Sprache:"}, 
    { "TimeZone:", "ZeitZone:"}, 
    { "SerialPort:", "SeriellPort:"}, 
    { "use suns javax.comm", "benutze Suns SeriellPortApi" },
    { "Restart the program to apply changed properties.",
                          "Programm neu starten um die Änderungen zu übernehmen."},
    { "Are you sure?", "Sind Sie sicher?" },
    { "", "" }
    

  };

  /**
   * Returns the shared static table unchanged, so every instance of this bundle reads the same
   * pairs.
   */
  protected Object[][] getContents() {
    return contents;
  }
}
