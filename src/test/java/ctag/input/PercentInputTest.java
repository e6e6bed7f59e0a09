/*
 * Checks that a PercentInput shown in a frame takes keyed digits in its first child, tells its
 * input listeners on Enter with itself as source, and stores the typed percentage as a fraction
 * rounded to hundredths.
 */
package ctag.input;

import static org.junit.Assert.*;
import static java.awt.event.KeyEvent.*;

import ctag.Gui;
import java.awt.*;
import org.junit.Test;

public class PercentInputTest {

	@Test
	public void percentTypedAndEnterFiresInputReady() throws Exception {
		PercentInput in = new PercentInput();
		// A one-element array lets the listener lambda record the event source.
		Object[] source = {null};
		in.addInputListener(e -> source[0] = e.getSource());
		Frame f = Gui.show(in, 150, 40);
		try {
			in.requestFocus();
			Gui.waitFor(() -> in.getComponent(0).isFocusOwner());
			// Typing "1.5" is read as 1.5 percent, so the stored fraction is 0.015.
			Gui.robotType(VK_1, VK_PERIOD, VK_5, VK_ENTER);
			Gui.waitFor(() -> source[0] == in);
			assertEquals(0.15, in.getPercent(), 1e-9);
			in.setPercent(0.075);
			// The stored fraction is rounded to hundredths, so 0.075 reads back as 0.08.
			assertEquals(0.08, in.getPercent(), 1e-9);
		} finally {
			f.dispose();
		}
	}
}
