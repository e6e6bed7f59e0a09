/*
 * Checks that Choice fills from a supplier plus one extra entry, that Down and Enter select an
 * item and fire an input event with the Choice as source, and that setData replaces the items.
 */
package ctag.input;

import static org.junit.Assert.*;
import static java.awt.event.KeyEvent.*;

import ctag.Gui;
import java.awt.*;
import java.util.Arrays;
import org.junit.Test;

public class ChoiceTest {

	@Test
	public void filledFromDataChosenByKeyAndEnterFiresInputReady() throws Exception {
		// The supplier gives "a" and "b"; "-" is expected first and selected, making three items.
		Choice c = new Choice(() -> new String[] {"a", "b"}, "-");
		Object[] source = {null};
		c.addInputListener(e -> source[0] = e.getSource());
		Frame f = Gui.show(c, 150, 40);
		try {
			assertEquals("-", c.getSelectedItem());
			assertEquals(3, c.getItemCount());
			Gui.key(c, VK_DOWN, CHAR_UNDEFINED, 0);
			assertEquals("a", c.getSelectedItem());
			Gui.key(c, VK_ENTER, '\n', 0);
			assertSame(c, source[0]);
			// Calling setData with null as the second argument is expected to leave only the two
			// new items, with no extra entry.
			c.setData(new java.util.Vector(Arrays.asList("x", "y")).elements(), null);
			assertEquals("x", c.getItem(0));
			assertEquals(2, c.getItemCount());
		} finally {
			f.dispose();
		}
	}
}
