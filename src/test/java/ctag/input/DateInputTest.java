/*
 * Checks that DateInput opens a DateDialog on its current date, takes the date picked there, and
 * fires input events to its registered listeners only.
 */
package ctag.input;

import static ctag.input.DateBrowserTest.*;
import static org.junit.Assert.*;

import ctag.Gui;
import ctag.types.Date;
import java.awt.*;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import org.junit.Test;

public class DateInputTest {
	@Test
	public void pickInDialog() throws Exception {
		DateInput in = new DateInput();
		Frame f = Gui.show(in, 330, 60);
		// A one-element array lets the wait lambda store the dialog it finds.
		DateDialog[] d = {null};
		try {
			in.setDate(new Date(2021, 4, 6));
			press(named(in, "Button1"));
			Gui.waitFor(() -> {
				// The dialog is found by scanning all open windows for a showing DateDialog.
				for (Window w : Window.getWindows()) if (w instanceof DateDialog && w.isShowing()) d[0] = (DateDialog) w;
				return d[0] != null;
			});
			Gui.sync();
			// The dialog is expected to open on the input's date, 2021-5-6.
			assertEquals("2021-5-6", ymd(d[0].getDateBrowser1Date()));
			Gui.click(day(d[0], 3), 2, 2, 1);
			press(named(d[0], "okButton"));
			Gui.waitFor(() -> !d[0].isShowing());
			assertEquals("2021-5-3", ymd(in.getDate()));

			List<Object> heard = new Vector<>();
			// b is added and then removed, so only a should hear Enter, with the DateInput as
			// source.
			InputListener a = heard::add, b = e -> heard.add("b");
			in.addInputListener(a);
			in.addInputListener(b);
			in.removeInputListener(b);
			Component field = named(in, "DateField1");
			field.requestFocus();
			Gui.waitFor(field::isFocusOwner);
			Gui.robotType(KeyEvent.VK_ENTER);
			Gui.waitFor(() -> !heard.isEmpty());
			Gui.sync();
			assertEquals(1, heard.size());
			assertSame(in, ((InputEvent) heard.get(0)).getSource());
		} finally {
			if (d[0] != null) d[0].dispose();
			f.dispose();
		}
	}

	@Test
	public void layoutConstructorOpensTheDialog() throws Exception {
		Frame f = Gui.show(new DateInput(new FlowLayout()), 330, 60);
		try {
			press(named(f, "Button1"));
			Gui.waitFor(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof DateDialog && w.isShowing()));
		} finally {
			// Every DateDialog is disposed, whether or not it is showing.
			for (Window w : Window.getWindows()) if (w instanceof DateDialog) w.dispose();
			f.dispose();
		}
	}
}
