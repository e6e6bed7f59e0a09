/*
 * Checks MonthPanel's grid for December 2020 and that clicking a day fires one "day" property
 * change.
 */
package ctag.input;

import static org.junit.Assert.*;

import ctag.Gui;
import java.awt.*;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;
import org.junit.Test;

public class MonthPanelTest {
	@Test
	public void clickADay() throws Exception {
		MonthPanel p = new MonthPanel();
		Frame f = Gui.show(p, 400, 300);
		try {
			List<Object> days = new Vector<>();
			// Each change is recorded as its property name joined to its new value, such as
			// "day24".
			p.addPropertyChangeListener(e -> days.add(e.getPropertyName() + e.getNewValue()));
			Gui.onEdt(() -> { p.setMonth(2020, Calendar.DECEMBER); return null; });
			String weeks = "", firstRow = "";
			for (int i = 0; i < 7; i++) {
				// Components form rows of eight: week-number labels sit at 8, 16, … (8+8*i), and
				// the first week's day labels at 9 to 15.
				weeks += i < 6 ? ((Label) p.getComponent(8 + 8 * i)).getText() + " " : "";
				firstRow += ((Label) p.getComponent(9 + i)).getText() + " ";
			}
			// December 2020 spans ISO weeks 49 to 52 and weeks 1 and 2 of 2021, six rows in all.
			assertEquals("49 50 51 52 1 2 ", weeks);
			// The first cell is blank because weeks start on Monday here and December 1, 2020 is a
			// Tuesday.
			assertEquals(" 1 2 3 4 5 6 ", firstRow);
			Gui.click(DateBrowserTest.day(p, 24), 2, 2, 1);
			assertEquals(24, p.getDay());
			// Exactly one change, "day" with value 24, is expected.
			assertEquals(List.of("day24"), days);
		} finally {
			f.dispose();
		}
	}
}
