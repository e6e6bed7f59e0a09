/*
 * Drives the date-choosing canvas and the weekday selector with posted mouse and key events and
 * reads back the chosen date or the day bits. Click positions are computed from the component
 * size: an 8x8 grid for the calendar sheet and seven columns for the selector. Tests that change
 * the default locale restore it in finally.
 */
package ctag.calendar;

import static org.junit.Assert.*;

import ctag.Gui;
import ctag.types.Date;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.Locale;
import org.junit.Test;

public class DateChooseCanvasTest {
	static final int CTRL = InputEvent.CTRL_DOWN_MASK, SHIFT = InputEvent.SHIFT_DOWN_MASK;

	/** Clicks the cell of the given day of the shown month, computed as paint() lays out the sheet. */
	static void clickDay(DateChooseCanvas c, int day) throws Exception {
		Date first = new Date(c.getActDate());
		first.setDay(1);
		// i is the 0-based cell index of the day: the weekday offset of the 1st from the first day
		// of the week, kept in 0..6 by +7 and %7, plus day - 1. Example: if the 1st is two places
		// after the week start, day 18 gives 2 + 17 = 19, so column 19 % 7 = 5 and week row 19 / 7
		// = 2.
		int i = (first.get(Calendar.DAY_OF_WEEK) - first.getFirstDayOfWeek() + 7) % 7 + day - 1;
		int cw = c.getSize().width / 8, ch = c.getSize().height / 8;
		// Cells are size/8 wide and high; day columns start at 1 and week rows at 2, so the first
		// column and the first two rows hold no day cells.
		Gui.click(c, (1 + i % 7) * cw + cw / 2, (2 + i / 7) * ch + ch / 2, 1);
		// settle drains paint events too, so the next action meets the repainted sheet.
		Gui.settle();
	}

	static void key(Component c, int code, int mods) throws Exception {
		// CHAR_UNDEFINED makes Gui.key send no KEY_TYPED event.
		Gui.key(c, code, KeyEvent.CHAR_UNDEFINED, mods);
		Gui.settle();
	}

	static String ymd(Date d) {
		return d.getYear() + "-" + (d.getMonth() + 1) + "-" + d.getDay();
	}

	@Test
	public void picksDaysWithMouseKeysAndTabs() throws Exception {
		DateChooseCanvas c = new DateChooseCanvas();
		c.setActDate(new Date(2025, Calendar.DECEMBER, 10));
		Frame f = Gui.show(c, 320, 260);
		Locale old = Locale.getDefault();
		try {
			Gui.settle();
			clickDay(c, 18);
			assertEquals("2025-12-18", ymd(c.getActDate()));
			// Right then down from the 18th moves one day and one week: 18 + 1 + 7 = 26.
			key(c, KeyEvent.VK_RIGHT, 0);
			key(c, KeyEvent.VK_DOWN, 0);
			assertEquals("2025-12-26", ymd(c.getActDate()));

			c.setActDate(new Date(2026, Calendar.JANUARY, 31)); // a Saturday, last column
			Gui.settle();
			// Left moves one day back from a cell in the last column.
			key(c, KeyEvent.VK_LEFT, 0);
			assertEquals("2026-1-30", ymd(c.getActDate()));
			key(c, KeyEvent.VK_RIGHT, 0);
			// Read together with mods: plain Tab moves a month forward, Shift a month back, Ctrl a
			// year forward and Ctrl+Shift a year back; from 2026-1-31 the first Tab clamps the day
			// to February 28.
			String[] expected = { "2026-2-28", "2027-2-28", "2027-1-28", "2026-1-28", "2025-12-28", "2026-1-28" };
			int[] mods = { 0, CTRL, SHIFT, CTRL | SHIFT, SHIFT, 0 };
			for (int i = 0; i < mods.length; i++) {
				key(c, KeyEvent.VK_TAB, mods[i]);
				assertEquals(expected[i], ymd(c.getActDate()));
			}

			// Marking a cell in row 0 must leave the date unchanged.
			Gui.onEdt(() -> { c.markCell(5, 0); return null; }); // the weekday-name row
			assertEquals("2026-1-28", ymd(c.getActDate()));
			// rollMonths(1) moves one month and keeps the day: March 10 becomes April 10.
			Gui.onEdt(() -> { c.setActDate(new Date(2025, Calendar.MARCH, 10)); c.rollMonths(1); return null; });
			Gui.settle();
			assertEquals("2025-4-10", ymd(c.getActDate()));

			// With Monday as the first day, clickDay's offset for March 2026 is (1 - 2 + 7) % 7 =
			// 6, so day 18 is cell 23: column 2, week row 3.
			Locale.setDefault(Locale.GERMANY); // March 2026 starts on a Sunday, the last column
			c.setActDate(new Date(2026, Calendar.MARCH, 10));
			Gui.settle();
			clickDay(c, 18);
			assertEquals("2026-3-18", ymd(c.getActDate()));
		} finally {
			Locale.setDefault(old);
			f.dispose();
		}
	}

	@Test
	public void weekDaysSelectorTogglesBits() throws Exception {
		Locale old = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		WeekDaysSelector s = new WeekDaysSelector();
		Frame f = Gui.show(s, 350, 40);
		try {
			s.setDayField((byte) 0);
			Gui.settle();
			// Seven equal columns, Monday first under the German locale; the clicks hit the first
			// and the last column.
			int cw = s.getSize().width / 7;
			Gui.click(s, cw / 2, 10, 1);
			Gui.click(s, 6 * cw + cw / 2, 10, 1);
			// Each day is bit (Calendar day - 1): Sunday is bit 0 and Monday bit 1, so after both
			// clicks the field is 3.
			assertEquals((1 << (Calendar.MONDAY - 1)) | (1 << (Calendar.SUNDAY - 1)), s.getDayField());
			// Clicking Monday again clears its bit and leaves 1.
			Gui.click(s, cw / 2, 10, 1);
			assertEquals(1 << (Calendar.SUNDAY - 1), s.getDayField());
		} finally {
			Locale.setDefault(old);
			f.dispose();
		}
	}

	/**
	 * Like named, but matches by type and returns the first instance found depth-first, or null.
	 */
	static Component find(Container c, Class type) {
		for (Component k : c.getComponents()) {
			Component r = type.isInstance(k) ? k : k instanceof Container ? find((Container) k, type) : null;
			if (r != null)
				return r;
		}
		return null;
	}

	@Test
	public void testFranmeHoldsBothBeans() throws Exception {
		TestFranme f = new TestFranme();
		f.setVisible(true);
		try {
			DateChooseCanvas c = (DateChooseCanvas) find(f, DateChooseCanvas.class);
			WeekDaysSelector s = (WeekDaysSelector) find(f, WeekDaysSelector.class);
			Gui.waitFor(() -> c.isShowing() && s.isShowing());
			c.setActDate(new Date(2025, Calendar.DECEMBER, 10));
			Gui.settle();
			clickDay(c, 5);
			assertEquals("2025-12-5", ymd(c.getActDate()));
			int bits = s.getDayField();
			// x at width/14 is the middle of the first of seven columns; the click must flip only
			// bit 0 of whatever bits the frame had set.
			Gui.click(s, s.getSize().width / 14, s.getSize().height / 2, 1);
			assertEquals(bits ^ 1, s.getDayField());
		} finally {
			f.dispose();
		}
	}
}
