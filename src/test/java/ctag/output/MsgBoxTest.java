/*
 * Opens a MsgBox and a MsgBoxYesNo on worker threads and answers each by pressing its named Yes or
 * No button. It checks the message shown, the state left behind after the dialog closes, and the
 * "state" property change events.
 */
package ctag.output;

import static ctag.input.DateBrowserTest.*;
import static org.junit.Assert.*;

import ctag.Gui;
import ctag.input.MsgBoxYesNo;
import java.awt.*;
import java.util.List;
import java.util.Vector;
import org.junit.Test;

public class MsgBoxTest {
	@Test
	public void yesOrNo() throws Exception {
		Frame owner = new Frame();
		try {
			MsgBox box = new MsgBox(owner, "Example", "Delete the file?", true);
			List<Object> ev = new Vector<>();
			// Collects only the new values of "state" changes.
			box.addPropertyChangeListener(e -> { if (e.getPropertyName().equals("state")) ev.add(e.getNewValue()); });
			// Showing the dialog may block until it closes, so it is shown from another thread
			// while this one presses the button.
			new Thread(() -> box.setVisible(true)).start();
			Gui.waitFor(box::isShowing);
			assertEquals("Delete the file?", ((Label) find(box, k -> k instanceof Label)).getText());
			press(named(box, "YesButton"));
			Gui.waitFor(() -> !box.isShowing());
			assertTrue(box.getState());
			// Pressing Yes must fire exactly one "state" change, with the value true.
			assertEquals(List.of(true), ev);

			MsgBoxYesNo yn = new MsgBoxYesNo(owner);
			yn.setModal(true);
			// The state starts as true, so pressing No must switch it to false.
			yn.setState(true);
			new Thread(() -> yn.setVisible(true)).start();
			Gui.waitFor(yn::isShowing);
			assertEquals("Are you sure?", ((Label) find(yn, k -> k instanceof Label)).getText());
			press(named(yn, "NoButton"));
			Gui.waitFor(() -> !yn.isShowing());
			assertFalse(yn.getState());
		} finally {
			owner.dispose();
		}
	}
}
