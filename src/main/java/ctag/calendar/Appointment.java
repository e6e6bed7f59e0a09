/*
 * Holds one calendar entry: a start and end Date, display text, an attached object, and the pixel
 * rectangle where it was drawn. isIn matches a time against the entry, and positionIsIn matches a
 * mouse point against the rectangle set by setMinLen or setMinMax.
 */
package ctag.calendar;

import ctag.types.Date;

public class Appointment {
	protected Date start = Date.NODATE;
	protected Date end = Date.NODATE;
	protected String text = "";
	protected Object object = null;
	/**
	 * Pixel bounds used by positionIsIn. They stay zero until one of the two setters runs.
	 */
	protected int minX;
	protected int minY;
	protected int maxX;
	protected int maxY;
	protected boolean isUntimed = false;
public Appointment() {
	super();
}
public Appointment(Date st, Date en, String te, Object ob) {
	super();
	start = st;
	end = en;
	text = te;
	object = ob;
}
public Date getEnd() {
	return end;
}
public boolean getIsUntimed() {
	return isUntimed;
}
public Object getObject() {
	return object;
}
public Date getStart() {
	return start;
}
public String getText() {
	return text;
}
/**
 * @return boolean
 * @param date ctag.types.Date
 */
public boolean isIn(Date date) {
	// Check if appointment is in actual day
	if (start.isSameDay(date))
		if ((date.getTimeAsLong() >= start.getTimeAsLong()) && (date.getTimeAsLong() <= end.getTimeAsLong()))
			return true;

	// Also reached when date falls on a different day from start. Both time bounds are inclusive:
	// with start 10:00 and end 11:00, a date of 11:00 on that day returns true.
	return false;
}
/**
 * @return boolean
 * @param x int
 * @param y int
 */
public boolean positionIsIn(int x, int y) {
	// With setMinLen(10, 20, 5, 5) the box spans x 10..15 and y 20..25, and an edge point such as
	// x = 15 still counts as inside.
	if ( (minX <= x) && (maxX >= x))
		if ( (minY <= y) && (maxY >= y))
			return true;
	return false;
}
public void setEnd(Date newEnd) {
	end = newEnd;
}
public void setIsUntimed(boolean newIsUntimed) {
	isUntimed = newIsUntimed;
}
/**
 * @param x int
 * @param y int
 * @param lenX int
 * @param lenY int
 */
public void setMinLen(int x, int y, int lenX, int lenY) {
	minX = x;
	minY = y;
	maxX = minX + lenX;
	maxY = minY + lenY;
}
/**
 * Takes opposite corners directly. It needs x1 <= x2 and y1 <= y2, otherwise positionIsIn can
 * never match.
 */
public void setMinMax(int x1, int y1, int x2, int y2) {
	minX = x1;
	minY = y1;
	maxX = x2;
	maxY = y2;
}
public void setObject(java.lang.Object newObject) {
	object = newObject;
}
public void setStart(Date newStart) {
	start = newStart;
}
public void setText(String newText) {
	text = newText;
}
}
