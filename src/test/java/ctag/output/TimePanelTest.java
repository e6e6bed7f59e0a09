/*
 * Checks that TimePanel shows a clock text and an "@"-prefixed beat count based on UTC+1, fires a
 * date event for today, and ends its TimeThread on stop. The default time zone is changed around
 * construction to show that the beats do not follow it.
 */
package ctag.output;

import static org.junit.Assert.*;

import ctag.Gui;
import ctag.calendar.DateChooseEvent;
import java.awt.*;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;
import org.junit.Test;

public class TimePanelTest {
	@Test
	public void clock() throws Exception {
		TimeZone old = TimeZone.getDefault();
		// The zone is GMT-12 at construction and GMT+13:30 afterwards, so beats that depended on
		// the default zone would be far off.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT-12:00"));
		TimePanel tp = new TimePanel();
		Frame f = null;
		try {
			TimeZone.setDefault(TimeZone.getTimeZone("GMT+13:30"));
			List<DateChooseEvent> days = new Vector<>();
			tp.addDateChooseListener(days::add);
			f = Gui.show(tp, 300, 100);
			Label beats = (Label) tp.getComponent(1);
			Gui.waitFor(() -> !days.isEmpty() && beats.getText().startsWith("@"));
			// Beats count thousandths of a day at UTC+1. At 12:00 UTC, for example: (43200000 +
			// 3600000) % 86400000 / 86400 = 541.67.
			double expected = (System.currentTimeMillis() + 3600000) % 86400000 / 86400.0;
			double d = Math.abs(Double.parseDouble(beats.getText().substring(1)) - expected);
			// The difference wraps at 1000, so 999.5 against 0.5 counts as 1 beat, within the
			// tolerance of 2.
			assertTrue(beats.getText() + " " + expected, Math.min(d, 1000 - d) < 2);
			assertTrue(days.get(0).getChoosedDate().isSameDay(new ctag.types.Date()));
			assertFalse(((Label) tp.getComponent(0)).getText().isEmpty());
			tp.stop();
			// Waits until no live thread is a TimeThread owned by this panel.
			Gui.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof TimePanel.TimeThread && ((TimePanel.TimeThread) t).owner == tp));
		} finally {
			TimeZone.setDefault(old);
			// Stops the panel again here, so its thread also ends when an assertion fails first.
			tp.stop();
			if (f != null) f.dispose();
		}
	}
}
