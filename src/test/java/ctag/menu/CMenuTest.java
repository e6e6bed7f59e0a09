/*
 * Checks that the CMenu classes translate their labels through the German bundle for every
 * constructor form. This includes a separator, checkbox items with and without an initial state,
 * and an item whose label is set after it is built. The menus are attached to a shown frame before
 * the labels are read, and the finally block puts the US locale back.
 */
package ctag.menu;

import static org.junit.Assert.*;

import ctag.Gui;
import ctag.config.Settings;
import java.awt.*;
import java.awt.event.KeyEvent;
import java.util.Locale;
import org.junit.Test;

public class CMenuTest {

	@Test
	public void germanLabelsFromEveryConstructor() throws Exception {
		Settings.setLocale(Locale.GERMANY);
		// The bundle name is set after the locale; the finally block repeats this pair for US.
		Settings.setDefaultResourceBundle("ctag.bundles.CtagBundle");
		Frame f = null;
		try {
			CMenuBar bar = new CMenuBar();
			CMenu m = bar.add(new CMenu("Export"));
			CMenu m2 = bar.add(new CMenu("Import", false));
			m.add(new CMenuItem("Undo"));
			m.add(new CMenuItem("Erase all", new MenuShortcut(KeyEvent.VK_E)));
			m.add(new CMenuSeparator());
			m.add(new CCheckboxMenuItem("BigFont"));
			m.add(new CCheckboxMenuItem("Today", true));
			// A label given through setLabel after construction must also come out translated, as
			// "Heute".
			CMenuItem later = new CMenuItem();
			later.setLabel("Today");
			m2.add(later);
			f = new Frame();
			f.setMenuBar(bar);
			f.setSize(200, 100);
			f.setVisible(true);
			Gui.waitFor(f::isShowing);
			String s = m.getLabel() + "|" + m2.getLabel() + "|" + later.getLabel();
			for (int i = 0; i < m.getItemCount(); i++) s += "|" + m.getItem(i).getLabel();
			// The separator's label reads as "-", and the German "Export" is "Exportieren".
			assertEquals("Exportieren|Importieren|Heute|Rückgängig|Alles löschen|-|GroßeSchrift|Heute", s);
			// The true passed to the second checkbox constructor is its initial state.
			assertTrue(((CheckboxMenuItem) m.getItem(4)).getState());
		} finally {
			Settings.setLocale(Locale.US);
			Settings.setDefaultResourceBundle("ctag.bundles.CtagBundle");
			if (f != null) f.dispose();
		}
	}
}
