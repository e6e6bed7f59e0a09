/*
 * Draws a month as a grid of seven columns by six weeks beneath a three-line header showing the
 * month, the year and the weekday names. The grid starts on the locale's first day of the week,
 * Sundays are red, and cells outside the month are gray. paint records the column of the month's
 * first day in monthPreset, which calcPos and calcDay use to convert between day numbers and grid
 * cells. It then asks appContainer for the appointments from the 1st to the start of the next
 * month. paintAppointment stacks each appointment one text line lower in its day's cell, and a
 * click picks a day and notifies the DateChooseListeners.
 */
package ctag.calendar;

import ctag.types.Date;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Locale;

public class MonthViewCanvas extends CtagViewCanvas {

	private int firstDayOfMonth = 1;
	/**
	 * Column index of the month's first day in the top row, set during paint.
	 */
	private int monthPreset = 0;
	private int headerSize = 32;
	private int fieldRow = 0;
	private int fieldCol = 0;
	private int fieldDay = 1;

	protected transient DateChooseListener fieldDateChooseListenerEventMulticaster = null;
	/**
	 * Appointments placed so far for each day of the month, indexed 1 to 31; paint clears it so
	 * each repaint restacks from zero.
	 */
	private int[] appsOnThisDay = new int[32];
public void addDateChooseListener(DateChooseListener newListener) {
	fieldDateChooseListenerEventMulticaster = DateChooseListenerEventMulticaster.add(fieldDateChooseListenerEventMulticaster, newListener);
	return;
}
private void calcDay() {
	// Cell to day: with monthPreset 2, row 1 column 4 gives 7 + 4 - 2 + 1 = 10.
	fieldDay = fieldRow * 7 + fieldCol - monthPreset + 1;
}
private void calcPos(int x, int y) {
	// Integer division maps a pixel to the cell it falls in; y is measured below the header.
	fieldCol = x / colWidth;
	fieldRow = (y - headerSize) / colHeight;
}
private void calcPos() {
	// Day to cell: with monthPreset 2, day 10 gives index 11, which is row 1, column 4.
	fieldRow = (fieldDay + monthPreset - 1) / 7;
	fieldCol = (fieldDay + monthPreset - 1) % 7;
}
public void clearApps() {
	for (int i = 0; i < 32; i++) {
		appsOnThisDay[i] = 0;
	}
}
protected void fireDateChoosed(DateChooseEvent newEvent) {
	if (fieldDateChooseListenerEventMulticaster == null) {
		return;
	}
	fieldDateChooseListenerEventMulticaster.dateChoosed(newEvent);
}
public java.awt.Dimension getMinimumSize() {
	return new java.awt.Dimension(100, 100);
}
public java.awt.Dimension getPreferredSize() {
	return new java.awt.Dimension(360, 360);
}
private void initialize() {
	clearApps();
	setName("MonthViewCanvas");
	setSize(361, 239);
}
public static void main(String[] args) {
	Locale.setDefault(Locale.GERMANY);
	Locale.setDefault(Locale.CANADA);
	try {
		Frame f;
		try {
			f = (Frame)Class.forName("com.ibm.uvm.abt.edit.TestFrame").newInstance();
		} catch (Throwable exc) {
			f = new Frame();
		}
		MonthViewCanvas aMonthViewCanvas;
		aMonthViewCanvas = new MonthViewCanvas();
		f.add("Center", aMonthViewCanvas);
		f.setSize(aMonthViewCanvas.getSize());
		f.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of ctag.calendar.MonthViewCanvas");
		exception.printStackTrace(System.out);
	}
}
public void paintAppointment(Appointment newEvent) {
	getGraphics().setColor(Color.cyan);
	fieldDay = newEvent.getStart().getDay();
	// Incremented before use, so a day's first appointment sits one font line below the cell top,
	// under the day number.
	appsOnThisDay[fieldDay]++;
	calcPos();
	newEvent.setMinLen(fieldCol * colWidth + 1,headerSize + (fieldRow * colHeight)+(fontHeight * appsOnThisDay[fieldDay]),colWidth - 1,fontHeight - 1);
	super.paintAppointment(newEvent);
}
public void paint(Graphics aGraphics) {
	FontMetrics fm = aGraphics.getFontMetrics();
	colWidth = (getSize().width / 7) ;
	fontHeight = fm.getHeight();
	// The header holds three font lines: the month title at the first, the weekday names at the
	// second.
	headerSize = fontHeight * 3;
	colHeight=(getSize().height - headerSize) / 6;
	Date d = new Date(actDate);
	d.setDay(1);
	Date startDate = new Date(d);
	firstDayOfMonth = d.get(Calendar.DAY_OF_WEEK);
	clearApps();
	aGraphics.setColor(Color.black);
	String cellString = dfSymb.getMonths()[actDate.getMonth()] + " " + String.valueOf(actDate.getYear());
	aGraphics.drawString(cellString, getSize().width / 2 - fm.stringWidth(cellString) / 2, fontHeight);
	String[] weekDays;
	// Full weekday names are used only when a column is at least eight 'M' widths wide.
	if (colWidth < fm.charWidth('M') * 8) {
		weekDays = dfSymb.getShortWeekdays();
	} else {
		weekDays = dfSymb.getWeekdays();
	}
	// weekday header starting at the first day of the week, wrapping after Saturday
	for (int day = 1, weekDay = d.getFirstDayOfWeek();
		day <= 7;
		day++, weekDay++) {
		// Wraps after Saturday: Calendar.SATURDAY is 7, so 8 becomes 0, which is mapped to Sunday;
		// a week starting on Monday runs 2 to 7 and then 1.
		weekDay = weekDay % (Calendar.SATURDAY + 1);
		if (weekDay == 0)
			weekDay = Calendar.SUNDAY;
		cellString = weekDays[weekDay];
		if (weekDay == Calendar.SUNDAY)
			aGraphics.setColor(Color.red);
		else
			aGraphics.setColor(Color.black);
		aGraphics.drawString(cellString, day * colWidth - colWidth / 2 - fm.stringWidth(cellString) / 2, 2 * fontHeight);
	}
	aGraphics.setColor(Color.black);
	aGraphics.drawRect(1,headerSize,(7 * colWidth),(6 * colHeight));
	for (int day = 1;
		day<= 6;
		day++) {
		aGraphics.drawLine(day * colWidth,headerSize,day * colWidth,headerSize + 6* colHeight);
		aGraphics.drawLine(1,headerSize + (day * colHeight),(7 * colWidth),headerSize + (day*colHeight));
	}
	d.getMonth();
	boolean inMonth = false;
	for (int week = 0; week <= 5; week++)
		for (int day = 0; day <= 6; day++) {
			// Finds the top-row column whose weekday matches the 1st: with Monday as the first day
			// of the week and the 1st on a Wednesday, 3 == (day + 1) % 7 holds at day 2.
			if (!inMonth && week == 0 && (d.get(Calendar.DAY_OF_WEEK) - 1 == (day + d.getFirstDayOfWeek()-1) % 7)) {
				inMonth = true;
				monthPreset = day;
			}
			if (inMonth) {
				aGraphics.setColor(Color.white);
				// The clip keeps the day number and the cell fill inside this cell.
				aGraphics.setClip((day * colWidth )+1, headerSize + (week * colHeight)+1, colWidth, colHeight);
				aGraphics.fillRect((day * colWidth) + 2, headerSize + (week * colHeight) + 1, colWidth - 2, colHeight - 1); 
				if (d.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
					aGraphics.setColor(Color.red);
				else
					aGraphics.setColor(Color.black);
				
				aGraphics.drawString(String.valueOf(d.getDay()),  (day * colWidth)+2, headerSize + (week * colHeight) + fontHeight -4);
				d.nextDay();
				// After the last day, nextDay rolls into the next month's day 1, and the remaining
				// cells are drawn gray.
				if (d.getDay() == 1)
					inMonth = false;
			}
			else {
				aGraphics.setColor(Color.lightGray);
				aGraphics.setClip(day * colWidth + 2, headerSize + (week * colHeight) + 1, colWidth, colHeight);
				aGraphics.fillRect((day * colWidth) + 1, headerSize + (week * colHeight) + 1, colWidth - 1, colHeight - 1);
			}
		}
		
	// The range runs from the beginning of the month's first day to the beginning of the first day
	// of the next month.
	Date endDate = new Date(startDate);
	endDate.nextMonth();
	endDate.toBeginOfDay();
	startDate.toBeginOfDay();
	appContainer.paint(this, startDate, endDate);
}
public void processMouseClicked(MouseEvent e) {
	// Pixel to cell, then cell to day number, using the monthPreset from the last paint.
	calcPos(e.getX(), e.getY());
	calcDay();
	actDate.setDay(fieldDay);
	super.processMouseClicked(e);
	fireDateChoosed(new DateChooseEvent(this, actDate));
}
public void removeDateChooseListener(DateChooseListener newListener) {
	fieldDateChooseListenerEventMulticaster = DateChooseListenerEventMulticaster.remove(fieldDateChooseListenerEventMulticaster, newListener);
	return;
}
public MonthViewCanvas() {
	super();
	initialize();
}
}
