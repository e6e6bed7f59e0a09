/*
 * Tests the settings panel and dialog against the real Settings, keeping and restoring the stored
 * settings around each test. editsSettings picks port, time zone and locale in the panel's
 * Choices, saves and checks Settings and the ini file, then cancels and checks that Settings stay
 * as saved. The dialog test opens SettingsDlg through each of three constructors on its own thread
 * and closes it by Save, Cancel or window close.
 */
package ctag.config;

import static ctag.beans.DirectoryChoosePanelTest.named;
import static org.junit.Assert.*;

import ctag.Gui;
import java.awt.Choice;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SettingsPanelTest {
	SettingsTest kept = new SettingsTest();

	@Before
	public void keep() throws Exception {
		// The current settings are kept before the test changes them and put back in restore.
		kept.keep();
		System.setProperty("javax.comm.ports", "COM1=/dev/null,COM2=/dev/null,COM3=/dev/null,COM4=/dev/null"); // ports are there only with a device file
	}

	@After
	public void restore() throws Exception {
		kept.restore();
		System.clearProperty("javax.comm.ports");
	}

	static void pick(Choice c, String item) throws Exception {
		// The selection is made on the event thread.
		Gui.onEdt(() -> { c.select(item); return null; });
	}

	@Test
	public void editsSettings() throws Exception {
		Settings.setSerialPort("COM2");
		SettingsPanel p = new SettingsPanel();
		ArrayList<String> heard = new ArrayList<>();
		p.addSettingsPanelListener(new SettingsPanelListener() {
			public void cancelButtonAction_actionPerformed(EventObject e) { heard.add("cancel"); }
			public void saveButtonAction_actionPerformed(EventObject e) { heard.add("save"); }
		});
		Frame f = Gui.show(p, 400, 200);
		try {
			Choice port = (Choice) named(p, "SerialPortChoice"), zone = (Choice) named(p, "TimeZoneChoice"), lang = (Choice) named(p, "LocaleChoice");
			assertEquals("COM1 COM2 COM3 COM4", String.join(" ", Arrays.asList(port.getItem(0), port.getItem(1), port.getItem(2), port.getItem(3))));
			assertEquals("COM2", port.getSelectedItem());
			// The time zone starts at the JVM default and the locale at US.
			assertEquals(TimeZone.getDefault().getID(), zone.getSelectedItem());
			assertEquals(Locale.US.getDisplayCountry() + " - " + Locale.US.getDisplayLanguage(), lang.getSelectedItem());
			pick(port, "COM3");
			pick(zone, "Europe/Berlin");
			// Locale entries follow the getAvailableLocales order, so that index selects Germany.
			Gui.onEdt(() -> { lang.select(Arrays.asList(Locale.getAvailableLocales()).indexOf(Locale.GERMANY)); return null; });
			Gui.click(named(p, "SaveButton"), 5, 5, 1);
			assertEquals(Arrays.asList("save"), heard);
			assertEquals(Locale.GERMANY, Settings.getLocale());
			assertEquals("Europe/Berlin", Settings.getTimeZone().getID());
			assertEquals("COM3", Settings.getSerialPort());
			// The saved ini holds language, country, time zone id and port.
			assertEquals("de DE Europe/Berlin COM3", SettingsTest.ini().getProperty("Locale_language") + " " + SettingsTest.ini().getProperty("Locale_country") + " "
					+ SettingsTest.ini().getProperty("timezone") + " " + SettingsTest.ini().getProperty("serialPort"));
			pick(port, "COM4");
			pick(zone, "Asia/Tokyo");
			// Cancel leaves COM4 and Tokyo unsaved, so Settings keep COM3 and Berlin.
			Gui.click(named(p, "CancelButton"), 5, 5, 1);
			assertEquals(Arrays.asList("save", "cancel"), heard);
			assertEquals("COM3", Settings.getSerialPort());
			assertEquals("Europe/Berlin", Settings.getTimeZone().getID());
		} finally {
			f.dispose();
		}
		// Also runs the panel's main and closes the window it shows.
		ctag.beans.DirectoryChoosePanelTest.runMain(SettingsPanel.class, () -> SettingsPanel.main(null));
	}

	@Test
	public void dialogClosesOnSaveCancelAndWindowClose() throws Exception {
		Frame owner = new Frame();
		try {
			for (String how : new String[] { "SaveButton", "CancelButton", "close" }) {
				// Save uses the titled two-argument constructor, close the three-argument one, and
				// Cancel the untitled one, whose title defaults to Settings.
				SettingsDlg d = how.equals("SaveButton") ? new SettingsDlg(owner, "Own") : how.equals("close") ? new SettingsDlg(owner, "Own", true) : new SettingsDlg(owner, true);
				new Thread(() -> d.setVisible(true)).start();
				Gui.waitFor(d::isShowing);
				Gui.sync();
				assertEquals(how.equals("CancelButton") ? "Settings" : "Own", d.getTitle());
				// The port is set to none after the dialog has read the settings: only Save stores
				// the port the dialog showed, which is kept.saved[4], while Cancel and close leave
				// none.
				Settings.setSerialPort("none");
				if (how.equals("close"))
					Gui.onEdt(() -> { d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)); return null; });
				else
					Gui.click(named(d, how), 5, 5, 1);
				Gui.waitFor(() -> !d.isShowing());
				assertEquals(how.equals("SaveButton") ? (String) kept.saved[4] : "none", Settings.getSerialPort());
			}
		} finally {
			owner.dispose();
		}
		ctag.beans.DirectoryChoosePanelTest.runMain(SettingsDlg.class, () -> SettingsDlg.main(null));
	}
}
