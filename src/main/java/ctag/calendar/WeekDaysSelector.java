/*
 * Draws a seven-column weekday strip and lets a click toggle each day in and out of a bit set.
 * paint lays the columns out from firstDayOfWeek and greys the selected days. processMouseClicked
 * maps a click back to the same day, using the column width that paint last stored.
 */
package ctag.calendar;

import ctag.types.Date;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Locale;

public class WeekDaysSelector extends CtagCalendarCanvas {
	// one bit per weekday, bit (day - 1); initially Sunday, Wednesday and Saturday
	private int dayField = (1 << (Calendar.SUNDAY - 1)) | (1 << (Calendar.WEDNESDAY - 1)) | (1 << (Calendar.SATURDAY - 1));
	int firstDayOfWeek = new Date().getFirstDayOfWeek();
/**
 * Only bits 0 to 6 carry days, so the low byte holds the whole selection.
 */
public byte getDayField() {
	return (byte)(dayField & 0xff);
}
public java.awt.Dimension getMaximumSize() {
	return new java.awt.Dimension(500, 45);
}
public Dimension getMinimumSize() {
	return new Dimension(200, 19);
}
public java.awt.Dimension getPreferredSize() {
	return new java.awt.Dimension(300, 28);
}
private void initialize() {
	setName("WeekDaysSelector");
	setSize(289, 28);
}
public static void main(String[] args) {
	Locale.setDefault(Locale.GERMANY);
	Locale.setDefault(Locale.CANADA);
	try {
		Frame f;
		try {
			// Falls back to a plain Frame if the test frame class can't be loaded or created.
			f = (Frame)Class.forName("com.ibm.uvm.abt.edit.TestFrame").newInstance();
		} catch (Throwable exc) {
			f = new Frame();
		}
		WeekDaysSelector aWeekDaysSelector;
		aWeekDaysSelector = new WeekDaysSelector();
		f.add("Center", aWeekDaysSelector);
		f.setSize(aWeekDaysSelector.getSize());
		f.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of ctag.calendar.WeekDaysSelector");
		exception.printStackTrace(System.out);
	}
}
public void paint(Graphics aGraphics) {
	FontMetrics fm = aGraphics.getFontMetrics();
	colWidth = (getSize().width / 7);
	colHeight = getSize().height;
	fontHeight = fm.getHeight();
	String[] wds;
	// Full names are used only when a column is at least eight 'M' widths wide.
	if (colWidth < fm.charWidth('M') * 8)
		wds = dfSymb.getShortWeekdays();
	else
		wds = dfSymb.getWeekdays();
	for (int col = 0, weekDay = firstDayOfWeek; col < 7; col++, weekDay++) {
		// Wraps past Saturday: with firstDayOfWeek 2, the seventh column gives 8 % 8 = 0, which
		// becomes Sunday.
		weekDay = weekDay % (Calendar.SATURDAY + 1);
		if (weekDay == 0)
			weekDay = Calendar.SUNDAY;
		if ((dayField & 1 << (weekDay - 1)) != 0) {
			aGraphics.setColor(Color.gray); 
			aGraphics.fillRect((col * colWidth) + 1, 1 , colWidth-1, (colHeight-2));
		}
		if (weekDay == Calendar.SUNDAY)
			aGraphics.setColor(Color.red);
		else
			aGraphics.setColor(Color.black);
		aGraphics.drawString(wds[weekDay], (col * colWidth) + colWidth / 2 - fm.stringWidth(wds[weekDay]) / 2, colHeight / 2 + fontHeight / 2);
	}
	aGraphics.setColor(Color.black);
	aGraphics.drawRect(0, 0, (7 * colWidth-1), colHeight-1);
	for (int day = 1; day <= 6; day++)
		aGraphics.drawLine(day * colWidth, 0, day * colWidth, colHeight);
}
public void processMouseClicked(MouseEvent me) {
	// Uses the same wrap as paint, so a click toggles the day drawn in that column; e.g. x = 130,
	// colWidth 40 and first day 2 give column 3 and day 5.
	int day = (me.getX() / colWidth + firstDayOfWeek) % (Calendar.SATURDAY + 1);
	if (day == 0)
		day = Calendar.SUNDAY;
	// XOR flips only that day's bit, so a second click clears it.
	dayField = dayField ^ 1 << (day - 1);
	repaint();
}
public void setDayField(byte newDayField) {
	dayField = newDayField;
	repaint();
}
public WeekDaysSelector() {
	super();
	initialize();
}
}
