/*
 * Runs InputPanel.main, finds the frame it opens, and checks that the label sits to the right of a
 * text field that accepts typing.
 */
package ctag.input;

import static org.junit.Assert.*;
import static java.awt.event.KeyEvent.*;

import ctag.Gui;
import java.awt.*;
import org.junit.Test;

public class InputPanelTest {

	@Test
	public void mainShowsLabelBesideATextField() throws Exception {
		// main opens its own frame, so the test finds it among all frames as a showing frame with
		// a single InputPanel.
		InputPanel.main(null);
		Frame[] f = {null};
		Gui.waitFor(() -> {
			for (Frame fr : Frame.getFrames())
				if (fr.isShowing() && fr.getComponentCount() == 1 && fr.getComponent(0) instanceof InputPanel) f[0] = fr;
			return f[0] != null;
		});
		try {
			InputPanel in = (InputPanel) f[0].getComponent(0);
			TextField t = (TextField) in.getComponent(0);
			assertTrue(in.getComponent(1) instanceof Label);
			// The label is expected to start at or right of the field's right edge.
			assertTrue(in.getComponent(1).getX() >= t.getX() + t.getWidth());
			t.requestFocus();
			Gui.waitFor(t::isFocusOwner);
			Gui.robotType(VK_O, VK_K);
			Gui.waitFor(() -> t.getText().equals("ok"));
		} finally {
			f[0].dispose();
		}
	}
}
