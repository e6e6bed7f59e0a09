/*
 * French strings for the ctag resource bundles, selected for a French locale. Keys absent here
 * fall back to the base CtagBundle.
 */
package ctag.bundles;

import java.util.ListResourceBundle;

public class CtagBundle_fr extends ListResourceBundle {
  /**
   * When a key is found in no bundle of the chain, getString throws MissingResourceException
   * rather than returning the key.
   */
  static final Object[][] contents = {
    { "done", "Valider" },
    { "cancel", "Annuler" },
    { "help", "HELP" },
    { "new", "Nouveau" },
    { "delete", "Effacer" },
    { "yes", "Oui" },
    { "no", "Non" },
    // Menue-Eintraege
    { "Import", "Importer" },
    { "Export", "Exporter" },
    { "Undo", "Annuler" },
    { "Erase all", "Tout Effacer" },
    { "BigFont", "Gds Caractéres"},
    { "Today", "Aujourd'hui"},
    { "save", "Enregistrer" },
    { "print", "PRINT" },
    { "note", "Note" },
    { "seek", "Seek"}, // Seek-Funktion
    { "No Date", "Non Daté" }, // Kein Datum-Menueeintrag
    { "Language:", "Langue:"},  
    { "TimeZone:", "Fuseau Horaire:"}, 
    { "SerialPort:", "Port Série:"}, 
    { "use suns javax.comm", "Utiliser Javax.com de Sun"},
    { "Are you sure?", "Êtes-vous sûr ?" },
    { "", "" }
    
  };

  /**
   * Feeds the static table to ListResourceBundle's lookup.
   */
  protected Object[][] getContents() {
    return contents;
  }
}
