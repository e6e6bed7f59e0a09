/*
 * Draws a single-day agenda: a date title, an hour scale of one, two or four hours per row, and a
 * white area five columns wide for appointments. Untimed appointments are stacked as text lines
 * above the timed grid. paint measures the font and derives row height, top margin and pixels per
 * minute, then passes the day's begin and end to appContainer. paintAppointment uses those stored
 * values to turn each appointment's times into a rectangle, and a mouse click reverses the mapping
 * to set actDate's time and notify the registered DateChooseListeners.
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

public class DayViewCanvas extends CtagViewCanvas {
	private int hourPerColoum = 1;
	/**
	 * Vertical pixels per minute, recomputed in paint from the row height and the hours per row;
	 * paintAppointment and processMouseClicked both depend on it.
	 */
	private double pixPerMin = 1.0;
	private final static int colPerTab = 5;

	protected transient DateChooseListener fieldDateChooseListenerEventMulticaster = null;
	/**
	 * Count of untimed appointments already placed in the current paint pass; each one gets the
	 * next text line.
	 */
	private int numOfDrawnUte = 0;
	/**
	 * Height reserved for untimed appointments, one font line plus one pixel each; every timed
	 * position is shifted down by it.
	 */
	private int marginTop = 0;

public void addDateChooseListener(DateChooseListener newListener) {
	fieldDateChooseListenerEventMulticaster = DateChooseListenerEventMulticaster.add(fieldDateChooseListenerEventMulticaster, newListener);
	return;
}
/**
 * With no listener registered the multicaster field is null, so nothing is fired.
 */
protected void fireDateChoosed(DateChooseEvent newEvent) {
	if (fieldDateChooseListenerEventMulticaster == null) {
		return;
	}
	fieldDateChooseListenerEventMulticaster.dateChoosed(newEvent);
}
public java.awt.Dimension getPreferredSize() {
	return new java.awt.Dimension(240, 470);
}
private void initialize() {
	setName("DayViewCanvas");
	setSize(239, 467);
	appContainer.setViewCanvas(this);
}
public static void main(String[] args) {
	Locale.setDefault(Locale.GERMANY);
	try {
		Frame f;
		try {
			// The test frame class is loaded by name when present; any failure falls back to a
			// plain AWT Frame.
			Class clazz = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			f = (Frame) clazz.newInstance();
		} catch (Throwable exc) {
			f = new Frame();
		}
		DayViewCanvas aDayViewCanvas;
		aDayViewCanvas = new DayViewCanvas();
		f.add("Center", aDayViewCanvas);
		f.setSize(aDayViewCanvas.getSize());
		f.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of ctag.calendar.DayViewCanvas");
		exception.printStackTrace(System.out);
	}
}
public void paintAppointment(Appointment newEvent) {
	int minStart;
	int minLen;
	if (newEvent.getIsUntimed()) {
		// untimed appointments are stacked one text line each at the top
		minStart = (numOfDrawnUte)*fontHeight+1;
		minLen = fontHeight;
		numOfDrawnUte++;
	} else {
		// Minutes from midnight scaled to pixels: with pixPerMin 0.3, a 9:30 start gives 9*0.3*60
		// + 30*0.3 = 162 + 9 = 171.
		minStart = marginTop + (int)(newEvent.getStart().getHours()*pixPerMin*60+newEvent.getStart().getMinutes()*pixPerMin);
		minLen = (int)(newEvent.getStart().getCtagTime().getMinutesBetween(newEvent.getEnd().getCtagTime())*pixPerMin);
	}
	newEvent.setMinLen(colWidth+1,preColoums*colHeight+minStart,colPerTab * colWidth-1,minLen+1);
	super.paintAppointment(newEvent);
}
public void paint(Graphics aGraphics) {
	FontMetrics fm = aGraphics.getFontMetrics();
	fontHeight = fm.getHeight();
	marginTop = appContainer.getCountOfUntimedEvents(actDate) * (fontHeight + 1);
	int relevantHeight = getSize().height - marginTop;
	colWidth = (getSize().width / (colPerTab+1)) ;
	// 24 hour rows plus one row for the date title; a 467 pixel high canvas with no untimed events
	// gives 467 / 25 = 18 pixels per row.
	colHeight=relevantHeight / (24 + 1);
	hourPerColoum = 1;
	// if the rows get too small for the text, show 2 or 4 hours per row
	if (colHeight <= fontHeight + 2)
	{
		colHeight=(relevantHeight / (12 + 1));
		hourPerColoum = 2;
		if (colHeight <= fontHeight + 2)
		{
			colHeight = (relevantHeight / (6 + 1));
			hourPerColoum = 4;
		}
	}
	Date d = new Date(actDate);
	aGraphics.setColor(Color.black);
	String dateString = dfSymb.getWeekdays()[d.get(Calendar.DAY_OF_WEEK)] + ", " + d.asNlsString();
	aGraphics.drawString(dateString, getSize().width / 2 - fm.stringWidth(dateString) / 2, colHeight / 2 + fontHeight / 2);
	aGraphics.setColor(Color.white);
	aGraphics.fillRect(1 * colWidth, preColoums * colHeight,colPerTab * colWidth,marginTop+(24/hourPerColoum)*colHeight);
	aGraphics.setColor(Color.black);
	aGraphics.drawRect(1 * colWidth, preColoums * colHeight,colPerTab * colWidth,marginTop+(24/hourPerColoum)*colHeight);
	aGraphics.setColor(Color.blue);
	for (int yAxis = 0; yAxis<24 ;yAxis += hourPerColoum)
	{
		String s = new StringBuffer(String.valueOf(yAxis)).append(":00").toString();
		aGraphics.drawString(s, colWidth - fm.stringWidth(s) - 2, marginTop + (preColoums + yAxis/hourPerColoum) * colHeight + fontHeight / 2);
		// Separators are drawn only between rows, not above the first or below the last; with 4
		// hours per row they fall at 4, 8, 12, 16 and 20.
		if (yAxis>0 && yAxis<=((24/hourPerColoum)-1)*hourPerColoum)
		aGraphics.drawLine(1*colWidth,marginTop + (preColoums + yAxis/hourPerColoum) * colHeight,(colPerTab+1)*colWidth,marginTop + (preColoums + yAxis/hourPerColoum) * colHeight);
	}
	// For example, 18 pixel rows of one hour give 0.3 pixels per minute.
	pixPerMin = (double)colHeight/(double)hourPerColoum/(double)60;
	// Both values are set before the container paints the day's appointments, because
	// paintAppointment reads them.
	numOfDrawnUte = 0;
	Date startDate = new Date(d);
	startDate.toBeginOfDay();
	Date endDate = new Date(d);
	endDate.toEndOfDay();
	appContainer.paint(this, startDate, endDate);
}
public void processMouseClicked(MouseEvent e) {
	// Inverse of the layout: with pixPerMin 0.3, a click 171 pixels into the grid gives h = 9.5,
	// so the time becomes 9:30:00.
	double h = (e.getY() - (preColoums * colHeight) - marginTop) / (pixPerMin * 60);
	int hours = (int)h;
	actDate.setTime(hours, (int)((h-hours)*60), 0);
	super.processMouseClicked(e);
	fireDateChoosed(new DateChooseEvent(this, actDate));
}
public void removeDateChooseListener(DateChooseListener newListener) {
	fieldDateChooseListenerEventMulticaster = DateChooseListenerEventMulticaster.remove(fieldDateChooseListenerEventMulticaster, newListener);
	return;
}
public DayViewCanvas() {
	super();
	initialize();
}
}
