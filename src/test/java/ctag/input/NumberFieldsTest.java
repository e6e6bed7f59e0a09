/*
 * Types keys into IntegerField, NumberField and PercentField with the Robot, then moves focus
 * away. Each field is expected to drop invalid keys and reformat its text when focus leaves.
 */
package ctag.input;

import static org.junit.Assert.*;
import static java.awt.event.KeyEvent.*;

import ctag.Gui;
import java.awt.*;
import org.junit.After;
import org.junit.Test;

public class NumberFieldsTest {
	Frame f;
	/**
	 * other takes focus after typing, so the typed field loses focus and reformats.
	 */
	TextField other = new TextField();

	@After
	public void dispose() {
		if (f != null) f.dispose();
	}

	/** Types the keys into the field by the Robot, then moves the focus away. */
	void type(Component c, int... keys) throws Exception {
		c.requestFocus();
		Gui.waitFor(c::isFocusOwner);
		Gui.robotType(keys);
		other.requestFocus();
		Gui.waitFor(other::isFocusOwner);
		Gui.sync();
	}

	@Test
	public void keysFilteredAndNumbersReformattedOnFocusLost() throws Exception {
		IntegerField i = new IntegerField();
		NumberField n = new NumberField();
		PercentField p = new PercentField();
		Panel panel = new Panel(new GridLayout(0, 1));
		for (Component c : new Component[] {i, n, p, other}) panel.add(c);
		f = Gui.show(panel, 200, 160);

		// Letters and the period are dropped for an integer, so 1234 shows as "1,234".
		type(i, VK_1, VK_A, VK_2, VK_PERIOD, VK_3, VK_4);
		assertEquals("1,234", i.getText());
		assertEquals(1234, i.getInteger());
		// The decimal is kept and the letter dropped: "1,234.5", value 1234.5.
		type(n, VK_1, VK_2, VK_3, VK_4, VK_PERIOD, VK_5, VK_X);
		assertEquals("1,234.5", n.getText());
		assertEquals(1234.5, n.getNumber(), 0);
		// The period and the letter are dropped, so "15" means 15 percent, read back as 0.15.
		type(p, VK_1, VK_PERIOD, VK_5, VK_X);
		assertEquals("15", p.getText());
		assertEquals(0.15, p.getPercent(), 1e-9);

		// The setters format too: 0.5 percent shows as "50".
		i.setInteger(7);
		n.setNumber(0.25);
		p.setPercent(0.5);
		assertEquals("7 0.25 50", i.getText() + " " + n.getText() + " " + p.getText());
	}
}
