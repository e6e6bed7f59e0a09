/*
 * Checks that a TextField selects all its text on gaining focus, tells its listeners and moves
 * focus on when Enter is pressed, and inserts text either at an index or over its selection.
 */
package ctag.input;

import static org.junit.Assert.*;
import static java.awt.event.KeyEvent.*;

import ctag.Gui;
import java.awt.*;
import org.junit.Test;

public class TextFieldTest {

	@Test
	public void selectedOnFocusEnterFiresInputReadyAndMovesOnInsert() throws Exception {
		TextField t = new TextField();
		TextField other = new TextField();
		Panel p = new Panel(new GridLayout(0, 1));
		p.add(other);
		p.add(t);
		int[] ready = {0};
		// Adds 1 for events from t and 100 for any other source, so a wrong source shows up in the
		// total.
		t.addInputListener(e -> ready[0] += e.getSource() == t ? 1 : 100);
		Frame f = Gui.show(p, 150, 60);
		try {
			t.setText("hello");
			t.requestFocus();
			Gui.waitFor(t::isFocusOwner);
			Gui.waitFor(() -> "hello".equals(t.getSelectedText()));
			Gui.robotType(VK_ENTER);
			// Enter moves focus from t to the other field, which is the only other component in
			// the frame.
			Gui.waitFor(other::isFocusOwner);
			assertEquals(1, ready[0]);
			t.insert("XY", 2);
			assertEquals("heXYllo", t.getText());
			t.select(0, 4);
			// With "heXY" selected, insert replaces the selection: "heXYllo" becomes "Zllo".
			t.insert("Z");
			assertEquals("Zllo", t.getText());
		} finally {
			f.dispose();
		}
	}
}
