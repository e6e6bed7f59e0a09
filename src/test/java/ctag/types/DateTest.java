/*
 * Steps a Date by day, week, month and year. Checks month-end clamping, week bounds that start on
 * Sunday, start and end of day, and a copy that keeps the full time.
 */
package ctag.types;

import static org.junit.Assert.*;

import org.junit.Test;

public class DateTest {

	@Test
	public void stepsThroughTheCalendar() throws Exception {
		Date d = Date.fromTimeStamp("2021-01-31 23:45:56");
		assertEquals("20210131", d.getAsDb());
		assertEquals(56, d.getSeconds());
		d.nextDay();
		assertEquals("20210201", d.getAsDb());
		d.prevDay();
		d.nextMonth();
		// Jan 31 plus one month clamps to Feb 28 in 2021.
		assertEquals("20210228", d.getAsDb());
		d.nextYear();
		d.prevMonth();
		// From Feb 28, 2022, one month back keeps day 28: Jan 28.
		assertEquals("20220128", d.getAsDb());
		d.prevYear();
		assertTrue(d.isSameMonth(Date.fromTimeStamp("2021-01-01")));
		assertFalse(d.isSameDay(Date.fromTimeStamp("2022-01-28")));
		// toString shows the month 1-based and drops the seconds.
		assertEquals("2021.1.28;23:45", d.toString());

		Date w = Date.fromTimeStamp("2021-04-01");
		w.prevDay();
		assertEquals("20210331", w.getAsDb());
		w.nextDay();
		w.toBeginOfWeek();
		// Apr 1, 2021 is a Thursday; its week starts Sunday, Mar 28, and ends Saturday, Apr 3.
		assertEquals("20210328", w.getAsDb());
		w.toEndOfWeek();
		assertEquals("20210403", w.getAsDb());

		// The month is zero-based here: (2020, 11, 28) is Dec 28, 2020.
		Date y = new Date(2020, 11, 28);
		assertTrue(y.nextWeek());
		assertEquals("20210104", y.getAsDb());
		assertTrue(y.prevWeek());
		assertEquals("20201228", y.getAsDb());
		assertTrue(new Date(2026, 11, 28).isSameWeek(new Date(2027, 0, 2)));
		// Jan 3, 2027 is a Sunday, so it starts a new week.
		assertFalse(new Date(2026, 11, 28).isSameWeek(new Date(2027, 0, 3)));

		Date appt = new Date(2021, 3, 1, 0, 0);
		// 36000999 ms is 10 hours and 999 ms past midnight.
		Date begin = new Date(appt.getTimeInMillis() + 36000999L);
		begin.toBeginOfDay();
		assertEquals(appt.getTimeInMillis(), begin.getTimeInMillis());
		Date end = new Date(appt.getTimeInMillis() + 1);
		end.toEndOfDay();
		// 86399999 ms is the last millisecond of the day.
		assertEquals(appt.getTimeInMillis() + 86399999L, end.getTimeInMillis());
	}

	@Test
	public void copyKeepsTheWholeInstant() throws Exception {
		Date d = Date.fromTimeStamp("2021-01-31 23:45:56");
		Date copy = new Date(d);
		assertEquals(d.getTimeInMillis(), copy.getTimeInMillis());
		// The copy keeps the seconds, not just the day.
		assertEquals(56, copy.getSeconds());
	}
}
