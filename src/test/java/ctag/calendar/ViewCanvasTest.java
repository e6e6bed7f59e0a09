/*
 * Clicks into the month, week and day appointment views at positions computed from their size and
 * font height, and checks the date reported to DateChooseListeners and the appointment sent in a
 * selectedAppointment property event. A last test queries AppointmentContainer directly, by time
 * and by painted position. The chosen and selected lists are fields so the listen helper and the
 * test body fill and read the same lists.
 */
package ctag.calendar;

import static org.junit.Assert.*;

import ctag.Gui;
import ctag.types.Date;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import org.junit.Test;

public class ViewCanvasTest {
	final ArrayList<Date> chosen = new ArrayList<>();
	final ArrayList<Object> selected = new ArrayList<>();

	/**
	 * Every date used here lies in March 2026.
	 */
	static Date at(int day, int hour, int minute) {
		return new Date(2026, Calendar.MARCH, day, hour, minute);
	}

	static void assertAt(int day, int minutes, Date d) {
		assertEquals(Calendar.MARCH, d.getMonth());
		assertEquals(day, d.getDay());
		// Compares minutes since midnight with a tolerance of 3 minutes either way for the
		// pixel-to-time rounding.
		assertEquals(minutes, d.getHours() * 60 + d.getMinutes(), 3);
	}

	void listen(CtagViewCanvas v) {
		v.addPropertyChangeListener(e -> {
			if (e.getPropertyName().equals("selectedAppointment"))
				selected.add(e.getNewValue());
		});
	}

	@Test
	public void monthViewChoosesDaysAndAppointments() throws Exception {
		MonthViewCanvas m = new MonthViewCanvas();
		m.setActDate(at(10, 0, 0));
		Appointment app = new Appointment(at(18, 9, 0), at(18, 10, 0), "Meeting", null);
		m.getAppContainer().addAppointment(app);
		m.addDateChooseListener(e -> chosen.add(e.getChoosedDate()));
		listen(m);
		Frame f = Gui.show(m, 420, 400);
		try {
			Gui.settle();
			// Three font lines of heading sit above six week rows that share the remaining height;
			// columns are width/7.
			int fh = m.getGraphics().getFontMetrics().getHeight(), head = 3 * fh;
			int cw = m.getSize().width / 7, ch = (m.getSize().height - head) / 6;
			// y is 3 pixels above the bottom of the fourth week row.
			Gui.click(m, 3 * cw + cw / 2, head + 3 * ch + ch - 3, 1); // 25th, a Wednesday
			// This click reports the 18th as the chosen date and is the only one that selects an
			// appointment.
			Gui.click(m, 3 * cw + cw / 2, head + 2 * ch + fh + fh / 2, 1); // the appointment on the 18th
			assertEquals(2, chosen.size());
			assertEquals(25, chosen.get(0).getDay());
			assertEquals(18, chosen.get(1).getDay());
			assertEquals(1, selected.size());
			assertSame(app, selected.get(0));
		} finally {
			f.dispose();
		}

		// the first paint lays out the six rows below the header
		int fh = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics().getFontMetrics().getHeight();
		// Height is the heading plus six 40-pixel rows plus one, so the bottom grid line is
		// expected at y = h - 1.
		int h = 3 * fh + 6 * 40 + 1;
		MonthViewCanvas fresh = new MonthViewCanvas();
		// paint is called on a canvas that is never shown, so setSize gives it the size it lays
		// out with.
		fresh.setSize(350, h);
		BufferedImage img = new BufferedImage(350, h, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 350, h);
		fresh.paint(g);
		assertEquals(Color.black.getRGB(), img.getRGB(10, h - 1));
	}

	@Test
	public void weekViewGivesDayAndTimeInMondayWeek() throws Exception {
		Locale old = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		WeekViewCanvas w = new WeekViewCanvas();
		w.setActDate(at(18, 0, 0));
		Appointment sat = new Appointment(at(21, 10, 0), at(21, 12, 0), "Saturday", null);
		w.getAppContainer().addAppointment(sat);
		w.addDateChooseListener(e -> chosen.add(e.getChoosedDate()));
		listen(w);
		Frame f = Gui.show(w, 640, 640);
		try {
			Gui.settle();
			int fh = w.getGraphics().getFontMetrics().getHeight();
			// Rows of one hour each are tried first (27 rows); if a row is no taller than the
			// font, 15 rows of two hours, then 9 rows of four. Example: at 640 pixels and a font
			// under 23 pixels, ch is 640/27 = 23, ppm is 23/60, and 11:30 (690 minutes) lies 264
			// pixels below the three heading rows at 69.
			int cw = w.getSize().width / 8, ch = w.getSize().height / 27, hpc = 1;
			if (ch <= fh) {
				ch = w.getSize().height / 15;
				hpc = 2;
				if (ch <= fh) {
					ch = w.getSize().height / 9;
					hpc = 4;
				}
			}
			double ppm = (double) ch / hpc / 60;
			// With Monday in column 1, column 6 is Saturday.
			Gui.click(w, 6 * cw + cw / 2, 3 * ch + (int) Math.round(690 * ppm), 1); // Saturday 11:30
			assertEquals(1, chosen.size());
			assertAt(21, 690, chosen.get(0));
			assertEquals(1, selected.size());
			assertSame(sat, selected.get(0));
		} finally {
			Locale.setDefault(old);
			f.dispose();
		}
	}

	@Test
	public void dayViewGivesTimeBelowUntimedAppointments() throws Exception {
		DayViewCanvas v = new DayViewCanvas();
		v.setActDate(at(18, 0, 0));
		for (int i = 0; i < 2; i++) {
			Appointment u = new Appointment(at(18, 0, 0), at(18, 0, 0), "all day " + i, null);
			u.setIsUntimed(true);
			v.getAppContainer().addAppointment(u);
		}
		Appointment app = new Appointment(at(18, 8, 0), at(18, 10, 0), "Meeting\nRoom 4", null);
		v.getAppContainer().addAppointment(app);
		v.addDateChooseListener(e -> chosen.add(e.getChoosedDate()));
		listen(v);
		Frame f = Gui.show(v, 300, 560);
		try {
			Gui.settle();
			// margin is two lines of fh + 1 for the two untimed appointments; the rest is split
			// into 25, 13 or 7 rows, whichever first gives rows taller than fh + 2.
			int fh = v.getGraphics().getFontMetrics().getHeight(), margin = 2 * (fh + 1);
			int rel = v.getSize().height - margin, ch = rel / 25, hpc = 1;
			if (ch <= fh + 2) {
				ch = rel / 13;
				hpc = 2;
				if (ch <= fh + 2) {
					ch = rel / 7;
					hpc = 4;
				}
			}
			double ppm = (double) ch / hpc / 60;
			// 9.75 hours is 9:45, 585 minutes, inside the 8:00 to 10:00 meeting; the y adds one
			// row ch and the margin before the time offset.
			Gui.click(v, v.getSize().width / 2, ch + margin + (int) Math.round(9.75 * 60 * ppm), 1);
			assertEquals(1, chosen.size());
			assertAt(18, 585, chosen.get(0));
			assertEquals(1, selected.size());
			assertSame(app, selected.get(0));
		} finally {
			f.dispose();
		}
		// getLine splits at line breaks; with \r\n the first line comes back without the \r.
		assertEquals("Meeting", CtagViewCanvas.getLine(app.getText(), 0));
		assertEquals("Room 4", CtagViewCanvas.getLine(app.getText(), 1));
		assertEquals("Meeting", CtagViewCanvas.getLine("Meeting\r\nRoom 4", 0));
	}

	@Test
	public void containerFindsAppointments() {
		AppointmentContainer c = new AppointmentContainer();
		Appointment timed = new Appointment(at(18, 8, 0), at(18, 10, 0), "timed", null);
		Appointment untimed = new Appointment(at(18, 0, 0), at(18, 0, 0), "untimed", null);
		untimed.setIsUntimed(true);
		c.addAppointment(timed);
		c.addAppointment(untimed);
		c.addAppointment(new Appointment(at(19, 8, 0), at(19, 9, 0), "next day", null));
		// Lookup by time finds the appointment covering 9:30; 11:00 lies outside every timed one.
		assertSame(timed, c.getAppointment(at(18, 9, 30)));
		assertNull(c.getAppointment(at(18, 11, 0)));
		// Only the untimed appointment is counted on the 18th.
		assertEquals(1, c.getCountOfUntimedEvents(at(18, 12, 0)));
		// setMinMax gives the appointment a painted area; (20,20) lies in it on the 18th, while
		// the same point on the 19th finds nothing.
		timed.setMinMax(10, 10, 50, 50);
		assertSame(timed, c.getAppointment4Position(at(18, 0, 0), 20, 20));
		assertNull(c.getAppointment4Position(at(19, 0, 0), 20, 20));
		c.removeAllAppointments();
		assertNull(c.getAppointment(at(18, 9, 30)));
		assertEquals(0, c.getCountOfUntimedEvents(at(18, 12, 0)));
	}
}
