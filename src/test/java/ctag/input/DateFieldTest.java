/*
 * Checks DateField parsing. An incomplete or impossible date gives NODATE and red text, and a full
 * date gives the parsed date and black text.
 */
package ctag.input;

import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import ctag.Gui;
import ctag.types.Date;
import java.awt.*;
import org.junit.Test;

public class DateFieldTest {
	@Test
	public void typeADate() throws Exception {
		DateField df = new DateField();
		df.setColumns(10);
		Panel p = new Panel();
		p.add(df);
		p.add(new java.awt.TextField(5));
		Frame f = Gui.show(p, 300, 80);
		try {
			df.setDate(new Date(2010, 1, 3));
			// Month index 1 is February, so the date shows as "2/3/10".
			assertEquals("2/3/10", df.getText());
			df.setText("");
			df.requestFocus();
			Gui.waitFor(df::isFocusOwner);
			// The letter is expected to be dropped; "1/2" alone is not a full date, so it gives
			// NODATE and red text.
			Gui.robotType(VK_1, VK_SLASH, VK_X, VK_2, VK_ENTER);
			Gui.waitFor(() -> !df.isFocusOwner());
			assertEquals("1/2", df.getText());
			assertSame(Date.NODATE, df.getDate());
			assertEquals(Color.red, df.getForeground());
			df.requestFocus();
			Gui.waitFor(df::isFocusOwner);
			// Typing "1/2/21" is expected to parse the two-digit year as 2021 and turn the text
			// black again.
			Gui.robotType(VK_1, VK_SLASH, VK_2, VK_SLASH, VK_2, VK_1, VK_ENTER);
			Gui.waitFor(() -> !df.isFocusOwner());
			assertEquals(2021, df.getDate().getYear());
			assertEquals(Color.black, df.getForeground());
		} finally {
			f.dispose();
		}
	}

	@Test
	public void impossibleDateIsNoDate() throws Exception {
		DateField df = new DateField();
		// February has no 31st, so NODATE is expected.
		df.setText("2/31/24");
		assertSame(Date.NODATE, df.getDate());
		df.setText("3/15/24");
		// getAsDb gives year, month and day as eight digits: "20240315".
		assertEquals("20240315", df.getDate().getAsDb());
	}
}
