/*
 * Checks that CheckBox translates its label through the configured bundle, and that Enter fires
 * exactly one input event per box. Enter is sent both as a dispatched key event and as a Robot key
 * press; the Robot press also moves focus to the next field. Settings are changed for the test and
 * set back in finally.
 */
package ctag.input;

import static org.junit.Assert.*;
import static java.awt.event.KeyEvent.*;

import ctag.Gui;
import ctag.config.Settings;
import java.awt.*;
import java.util.Locale;
import org.junit.Test;

public class CheckBoxTest {

	@Test
	public void germanLabelsAndEnterFiresInputReadyOnce() throws Exception {
		Settings.setLocale(Locale.GERMANY);
		Settings.setDefaultResourceBundle("ctag.bundles.CtagBundle");
		Frame f = null;
		try {
			// All four constructors get the key "Today"; with the German locale and CtagBundle,
			// each label is expected to read "Heute".
			CheckBox[] boxes = {new CheckBox("Today"), new CheckBox("Today", true), new CheckBox("Today", true, null), new CheckBox("Today", null, true)};
			java.awt.TextField other = new java.awt.TextField(5);
			Panel p = new Panel();
			int[] ready = {0};
			for (CheckBox c : boxes) {
				p.add(c);
				c.addInputListener(e -> ready[0]++);
			}
			p.add(other);
			f = Gui.show(p, 400, 80);
			for (CheckBox c : boxes) {
				assertEquals("Heute", c.getLabel());
				Gui.key(c, VK_ENTER, '\n', 0);
			}
			// One dispatched Enter per box is expected to give four events in total.
			assertEquals(4, ready[0]);
			boxes[3].requestFocus();
			Gui.waitFor(boxes[3]::isFocusOwner);
			// A real Enter is expected to move focus on to the text field and add exactly one
			// event.
			Gui.robotType(VK_ENTER);
			Gui.waitFor(other::isFocusOwner);
			assertEquals(5, ready[0]);
		} finally {
			// Settings are reset to US and CtagBundle, not to the values held before the test.
			Settings.setLocale(Locale.US);
			Settings.setDefaultResourceBundle("ctag.bundles.CtagBundle");
			if (f != null) f.dispose();
		}
	}
}
