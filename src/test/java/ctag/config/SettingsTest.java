/*
 * Checks that Settings reads the locale, time zone and serial port settings from .CTAG.INI in the
 * user's home directory, applies the locale and time zone as JVM defaults, and writes them back.
 * It also checks that NLS text lookup uses a chosen resource bundle and falls back when a key or
 * bundle is missing. keep snapshots every value the tests change before each test, including the
 * INI file's raw bytes, and restore puts them back afterwards. Files.readAllBytes fails when the
 * file is absent, so these tests need an existing INI.
 */
package ctag.config;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SettingsTest {
	/**
	 * Test bundle; because it is a nested class, looksUpTexts passes its binary name, with $, to
	 * setDefaultResourceBundle.
	 */
	public static class Bundle extends ListResourceBundle {
		protected Object[][] getContents() {
			return new Object[][] { { "SettingsTest.own", "Own" }, { "done", "Finished" } };
		}
	}

	static final File INI = new File(System.getProperty("user.home"), ".CTAG.INI");
	Object[] saved;

	@Before
	public void keep() throws Exception {
		// Slots are fixed by index, and restore casts each slot back by the same index, so this
		// array and restore must stay aligned.
		saved = new Object[] { Settings.getLocale(), Locale.getDefault(), Settings.getTimeZone(), TimeZone.getDefault(),
				Settings.getSerialPort(), Settings.getSerialPortType(), Files.readAllBytes(INI.toPath()), Settings.getDefaultResourceBundle() };
	}

	@After
	public void restore() throws Exception {
		Settings.setLocale((Locale) saved[0]);
		Locale.setDefault((Locale) saved[1]);
		Settings.setTimeZone((TimeZone) saved[2]);
		TimeZone.setDefault((TimeZone) saved[3]);
		Settings.setSerialPort((String) saved[4]);
		Settings.setSerialPortType((Integer) saved[5]);
		Files.write(INI.toPath(), (byte[]) saved[6]);
		// The field is written by reflection, and null as the target requires it to be static.
		java.lang.reflect.Field f = Settings.class.getDeclaredField("defaultResourceBundle");
		f.setAccessible(true);
		f.set(null, saved[7]);
	}

	/**
	 * Parses the INI as java.util.Properties, the key=value format that loadsAndSavesIni writes.
	 */
	static Properties ini() throws Exception {
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(INI)) { p.load(in); }
		return p;
	}

	@Test
	public void loadsAndSavesIni() throws Exception {
		// serialPortType 0 is expected to load as CTAG_SERIAL_PORT, and SUNX_SERIAL_PORT is later
		// expected to save as 1.
		try (FileWriter w = new FileWriter(INI)) {
			w.write("Locale_language=de\nLocale_country=DE\ntimezone=Europe/Berlin\nserialPort=COM3\nserialPortType=0\n");
		}
		Settings.load();
		assertEquals(Locale.GERMANY, Settings.getLocale());
		assertEquals(Locale.GERMANY, Locale.getDefault());
		assertEquals("Europe/Berlin", Settings.getTimeZone().getID());
		assertEquals("Europe/Berlin", TimeZone.getDefault().getID());
		assertEquals("COM3", Settings.getSerialPort());
		assertEquals(Settings.CTAG_SERIAL_PORT, Settings.getSerialPortType());
		Settings.setLocale(Locale.FRANCE);
		Settings.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
		Settings.setSerialPort("COM2");
		Settings.setSerialPortType(Settings.SUNX_SERIAL_PORT);
		Settings.save();
		Properties p = ini();
		// The five saved values are joined into one string, so a single assertion shows all of
		// them.
		assertEquals("fr FR Asia/Tokyo COM2 1", p.getProperty("Locale_language") + " " + p.getProperty("Locale_country") + " "
				+ p.getProperty("timezone") + " " + p.getProperty("serialPort") + " " + p.getProperty("serialPortType"));
		// With the file deleted, load is expected to keep the current locale (France) and write a
		// new INI that carries it.
		INI.delete();
		Settings.load();
		assertEquals(Locale.FRANCE, Settings.getLocale());
		assertEquals("fr", ini().getProperty("Locale_language"));
	}

	@Test
	public void looksUpTexts() throws Exception {
		Settings.setDefaultResourceBundle("ctag.config.SettingsTest$Bundle");
		assertEquals("Own", Settings.getNLSString("SettingsTest.own"));
		assertEquals("Finished", Settings.getNLSString("done"));
		// Bundle has no key cancel, yet "Cancel" is expected, so lookup must reach past the set
		// bundle.
		assertEquals("Cancel", Settings.getNLSString("cancel"));
		// An unknown key is expected back unchanged as its own text.
		assertEquals("no such key", Settings.getNLSString("no such key"));
		// An unloadable bundle name is expected to leave Bundle in use.
		Settings.setDefaultResourceBundle("no.such.Bundle");
		assertEquals("Own", Settings.getNLSString("SettingsTest.own"));
	}
}
