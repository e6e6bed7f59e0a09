/*
 * Checks Time parsing and zero-padded output, the minutes between two times, round-tripping
 * through a Date, and the NOTIME text.
 */
package ctag.types;

import static org.junit.Assert.*;

import org.junit.Test;

public class TimeTest {

	@Test
	public void parsesAndCountsMinutes() {
		Time t = Time.parseTime("8:05");
		assertEquals("08:05", t.toString());
		assertEquals(8, t.getHour());
		assertEquals(5, t.getMinute());
		// From 8:05 to 17:30 is 9 hours 25 minutes, or 565 minutes.
		assertEquals(565, t.getMinutesBetween(Time.parseTime("17:30")));
		Date d = new Date(2021, 3, 1);
		d.setCtagTime(t);
		assertEquals("08:05", new Time(d).toString());
		Time none = Time.parseTime("NOTIME!");
		// Setting the hour on a parsed NOTIME gives 10:00, with the minute at 0.
		none.setHour(10);
		assertEquals("10:00", none.toString());
		assertEquals("NOTIME!", Time.NOTIME.toString());
		assertEquals("NOTIME!", new Time().toString());
	}
}
