/*
 * Tests DateBrowser by pressing its named buttons, checkboxes and day labels while recording
 * "date" property changes. Its static helpers find components by predicate or name and read dates
 * as text; the other date tests import them.
 */
package ctag.input;

import static org.junit.Assert.*;

import ctag.Gui;
import ctag.types.Date;
import java.awt.*;
import java.beans.PropertyChangeEvent;
import java.util.List;
import java.util.Vector;
import java.util.function.Predicate;
import org.junit.Test;

public class DateBrowserTest {
	/**
	 * Depth-first search that returns the first component matching p, testing each child itself
	 * before searching inside it.
	 */
	public static Component find(Container c, Predicate<Component> p) {
		for (Component k : c.getComponents()) {
			Component f = p.test(k) ? k : k instanceof Container ? find((Container) k, p) : null;
			if (f != null) return f;
		}
		return null;
	}
	public static Component named(Container c, String n) { return find(c, k -> n.equals(k.getName())); }
	/**
	 * A day is a right-aligned Label whose text is the day number; the first such label found in
	 * search order is returned.
	 */
	public static Label day(Container c, int d) {
		return (Label) find(c, k -> k instanceof Label && ((Label) k).getAlignment() == Label.RIGHT && ((Label) k).getText().equals("" + d));
	}
	public static void press(Component c) throws Exception { Gui.robotClick(c, c.getWidth() / 2, c.getHeight() / 2); }
	/**
	 * Months are 0-based, so ymd adds 1: Date(2021, 0, 31) reads "2021-1-31".
	 */
	public static String ymd(Date d) { return d.getYear() + "-" + (d.getMonth() + 1) + "-" + d.getDay(); }

	@Test
	public void picksADate() throws Exception {
		DateBrowser b = new DateBrowser();
		Frame f = Gui.show(b, 420, 560);
		try {
			List<PropertyChangeEvent> ev = new Vector<>();
			b.addPropertyChangeListener(e -> { if (e.getPropertyName().equals("date")) ev.add(e); });
			// Runs setDate on the AWT event thread through Gui.onEdt.
			Gui.onEdt(() -> { b.setDate(new Date(2021, 0, 31)); return null; });
			press(named(b, "nexYearButton"));
			Gui.waitFor(() -> b.getDate().getYear() == 2022);
			Date got = b.getDate();
			press(named(b, "nexYearButton"));
			press(named(b, "nexYearButton"));
			Gui.waitFor(() -> b.getDate().getYear() == 2024);
			// Four events are expected: one from setDate and one from each of the three next-year
			// presses.
			assertEquals(4, ev.size());
			assertEquals(2022, got.getYear());
			press(named(b, "prevYearButton"));
			Gui.waitFor(() -> b.getDate().getYear() == 2023);
			assertEquals("2023", ((Label) named(b, "yearLabel")).getText());
			// Checkbox2 picks February; from 2023-1-31 the day is expected to become 28, the
			// month's last day.
			press(named(b, "Checkbox2"));
			Gui.waitFor(() -> b.getDate().getMonth() == 1);
			assertEquals("2023-2-28", ymd(b.getDate()));
			assertTrue(((Checkbox) named(b, "Checkbox2")).getState());
			Gui.click(day(b, 15), 2, 2, 1);
			assertEquals("2023-2-15", ymd(b.getDate()));
			// The last event's new value is expected to equal the current date.
			assertEquals(b.getDate(), ev.get(ev.size() - 1).getNewValue());
			press(named(b, "TodayButton"));
			Gui.waitFor(() -> b.getDate().isSameDay(new Date()));
			// Without showNoDate, the no-date button is expected to stay hidden.
			assertFalse(named(b, "NoDateButton").isVisible());
		} finally {
			f.dispose();
		}
	}

	@Test
	public void noDateButton() throws Exception {
		// The flag is reset right after construction, and this browser is still expected to show
		// the button.
		DateBrowser.showNoDate = true;
		DateBrowser b = new DateBrowser();
		DateBrowser.showNoDate = false;
		Frame f = Gui.show(b, 420, 560);
		try {
			Gui.onEdt(() -> { b.setDate(new Date(2021, 2, 10)); return null; });
			press(named(b, "NoDateButton"));
			// NODATE is compared by identity, as a single shared instance.
			Gui.waitFor(() -> b.getDate() == Date.NODATE);
			// A day click after no date is expected to use the month still shown, March 2021.
			Gui.click(day(b, 15), 2, 2, 1);
			assertEquals("2021-3-15", ymd(b.getDate()));
		} finally {
			f.dispose();
		}
	}
}
