/*
 * Holds process-wide CTAG library settings in static fields: locale, time zone, serial port name
 * and type, plus the resource bundles used to translate strings. The static initializer seeds
 * locale and time zone from the JVM defaults. load then overrides them and the port values from
 * .CTAG.INI in the user's home directory, and writes that file with the current values if it
 * cannot be read. setLocale and setTimeZone also change the JVM defaults. getNLSString tries the
 * application bundle, then the CTAG bundle, and returns the key itself when neither has it.
 */
package ctag.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.TimeZone;

public class Settings {
  private static ResourceBundle defaultResourceBundle;
  private static ResourceBundle ctagResourceBundle = null;
  private static Locale ctagLocale;
  private static TimeZone ctagTimeZone;
  private static String serialPort = "COM1";
  // defaults to SUNX_SERIAL_PORT
  private static int serialPortType = Settings.SUNX_SERIAL_PORT;
  /**
   * Set by setLocale and setTimeZone, and cleared after a successful load or save.
   */
  private static boolean hasToBeSaved = false;

  public static final int CTAG_SERIAL_PORT = 0;

  public static final int SUNX_SERIAL_PORT = 1;

  static {
    ctagLocale = Locale.getDefault();
    ctagTimeZone = TimeZone.getDefault();
    load();
    try {
      ctagResourceBundle = ResourceBundle.getBundle("ctag.bundles.CtagBundle");
    } catch (MissingResourceException resNotFound) {
      System.out.println("ResourceBunde for CTAG-Library not found! Using defaults.");
    }

  }

  /**
   * Returns the key unchanged when the bundle failed to load (the null dereference is caught) or
   * lacks the key.
   */
  public static String getCtagNLSString(String s) {
    try {
      return ctagResourceBundle.getString(s);
    } catch (Exception nlsNotFound) {
      return s;
    }
  }

  /**
   * Retries loading the bundle if the static initializer failed; here a MissingResourceException
   * reaches the caller instead of being caught.
   */
  public static ResourceBundle getCtagResourceBundle() {
    if (ctagResourceBundle == null)
      ctagResourceBundle = ResourceBundle.getBundle("ctag.bundles.CtagBundle");
    return ctagResourceBundle;
  }

  public static ResourceBundle getDefaultResourceBundle() {
    return defaultResourceBundle;
  }

  public static Locale getLocale() {
    return ctagLocale;
  }

  /**
   * Falls back to the CTAG bundle when the default bundle is unset (null until
   * setDefaultResourceBundle succeeds) or lacks the key.
   */
  public static String getNLSString(String s) {
    try {
      return getDefaultResourceBundle().getString(s);
    } catch (Exception nlsNotFound) {
      try {
        return Settings.getCtagNLSString(s);
      } catch (Exception ex) {
        System.out.println("\t{\"" + s + "\",\t\t\"" + s + "\"},");
        return s;
      }
    }
  }

  public static String getSerialPort() {
    return serialPort;
  }

  public static int getSerialPortType() {
    return serialPortType;
  }

  public static TimeZone getTimeZone() {
    return ctagTimeZone;
  }

  public static void load() {
    try {
      Properties properties = new Properties();
      FileInputStream fis = new FileInputStream(new File(System.getProperty("user.home"), ".CTAG.INI"));
      properties.load(fis);
      fis.close();
      // setLocale and setTimeZone mark the settings dirty, so hasToBeSaved is reset below once all
      // values come from the file; missing keys keep the JVM defaults or the current field values.
      setLocale(new Locale(properties.getProperty("Locale_language", Locale.getDefault().getLanguage()), properties
          .getProperty("Locale_country", Locale.getDefault().getCountry())));
      setTimeZone(TimeZone.getTimeZone(properties.getProperty("timezone", TimeZone.getDefault().getID())));

      setSerialPort(properties.getProperty("serialPort", serialPort));
      setSerialPortType(Integer.parseInt(properties.getProperty("serialPortType", String.valueOf(serialPortType))));
      hasToBeSaved = false;
    } catch (IOException ex) {
      // Any IOException, such as a missing file, makes save write the current values, which
      // creates the file for the next run.
      System.out.println("No INI-File, using defaults!" + System.getProperty("user.home") + "\\" + ".CTAG.INI");
      hasToBeSaved = true;
      save();
    }
  }

  public static void save() {
    try {
      Properties properties = new Properties();
      FileOutputStream fos = new FileOutputStream(new File(System.getProperty("user.home"), ".CTAG.INI"));
      // Keys match those read in load, so a saved file reloads to the same values.
      properties.put("Locale_country", ctagLocale.getCountry());
      properties.put("Locale_language", ctagLocale.getLanguage());
      properties.put("timezone", ctagTimeZone.getID());
      properties.put("serialPort", serialPort);
      properties.put("serialPortType", String.valueOf(serialPortType));
      properties.save(fos, "Configuration file for CTAG-Library.");
      fos.close();
      // Cleared only when the write succeeds; on failure the flag keeps its value.
      hasToBeSaved = false;
    } catch (IOException ex) {
      System.out.println("Couldn't save INI-File!");
    }
  }

  public static final void setDefaultResourceBundle(String name) {
    try {
      defaultResourceBundle = ResourceBundle.getBundle(name);
    } catch (MissingResourceException mre) {
      System.out.println("ResourceBunlde not found: " + name);
    }
  }

  public static void setLocale(Locale locale) {
    ctagLocale = locale;
    // Changes the default Locale of the whole JVM, not just the value held by this class.
    Locale.setDefault(locale);
    hasToBeSaved = true;
  }

  public static void setSerialPort(String serialPort) {
    Settings.serialPort = serialPort;
  }

  public static void setSerialPortType(int serialPortType) {
    Settings.serialPortType = serialPortType;
  }

  public static void setTimeZone(TimeZone timeZone) {
    ctagTimeZone = timeZone;
    TimeZone.setDefault(timeZone);
    hasToBeSaved = true;
  }

  /**
   * All state is static, so constructing an instance only reloads the file into the shared fields.
   */
  public Settings() {
    load();
  }
}
