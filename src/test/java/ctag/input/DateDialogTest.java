/*
 * Tests DateDialog's OK and cancel buttons and its constructors, using the DateBrowserTest helpers
 * to press buttons and day labels. Pressing OK is expected to fire one listener event and keep the
 * picked date. Cancel is expected to close the dialog without firing an event.
 */
package ctag.input;

import static ctag.input.DateBrowserTest.*;
import static org.junit.Assert.*;

import ctag.Gui;
import ctag.types.Date;
import java.awt.Frame;
import java.util.EventObject;
import java.util.List;
import java.util.Vector;
import org.junit.Test;

public class DateDialogTest {
	@Test
	public void okAndCancel() throws Exception {
		Frame owner = new Frame();
		DateDialog d = new DateDialog(owner);
		try {
			List<EventObject> ok = new Vector<>();
			// Each ok event is recorded, so the count shows that cancel adds none.
			d.addDateDialogListener(ok::add);
			d.setDateBrowser1Date(new Date(2010, 0, 20));
			d.setVisible(true);
			Gui.waitFor(d::isShowing);
			// February is chosen and then day 3 is clicked, so 2010-1-20 becomes 2010-2-3.
			press(named(d, "Checkbox2"));
			Gui.click(day(d, 3), 2, 2, 1);
			press(named(d, "okButton"));
			Gui.waitFor(() -> !d.isShowing());
			assertEquals(1, ok.size());
			assertSame(d, ok.get(0).getSource());
			assertEquals("2010-2-3", ymd(d.getDateBrowser1Date()));
			d.setVisible(true);
			Gui.waitFor(d::isShowing);
			// Button2 is expected to close the dialog with no new event.
			press(named(d, "Button2"));
			Gui.waitFor(() -> !d.isShowing());
			assertEquals(1, ok.size());
		} finally {
			d.dispose();
			owner.dispose();
		}
	}

	@Test
	public void titledModalDialogPicksAndCloses() throws Exception {
		Frame owner = new Frame();
		DateDialog d = new DateDialog(owner, "Date", true);
		try {
			// The other constructors are expected to build the same content, including okButton.
			assertNotNull(named(new DateDialog(owner, "Date"), "okButton"));
			assertNotNull(named(new DateDialog(owner, true), "okButton"));
			d.setDateBrowser1Date(new Date(2010, 0, 20));
			// setVisible on a modal dialog blocks until the dialog closes, so it runs on its own
			// thread.
			new Thread(() -> d.setVisible(true)).start();
			Gui.waitFor(d::isShowing);
			Gui.sync();
			Gui.click(day(d, 3), 2, 2, 1);
			press(named(d, "okButton"));
			Gui.waitFor(() -> !d.isShowing());
			// Only a day is clicked, so the month stays January.
			assertEquals("2010-1-3", ymd(d.getDateBrowser1Date()));
		} finally {
			owner.dispose();
		}
	}
}
