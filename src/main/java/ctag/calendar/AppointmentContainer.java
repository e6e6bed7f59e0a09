package ctag.calendar;

import ctag.types.Date;

import java.util.Enumeration;
import java.util.Vector;

public class AppointmentContainer  {
	protected Vector vecOfApps = new Vector();
	protected CtagViewCanvas viewCanvas = null;
public AppointmentContainer() {
	super();
}
public void addAppointment(Appointment newApp) {
	vecOfApps.addElement(newApp);
}
/**
 * @return ctag.calendar.Appointment
 * @param date ctag.types.Date
 * @param x int
 * @param y int
 */
public Appointment getAppointment4Position(Date date, int x, int y) {
	for (Enumeration e = vecOfApps.elements() ; e.hasMoreElements() ;) {
		Appointment act = (Appointment)e.nextElement();

		// Prüfe, ob der Termin am aktuellen Tag ist
		if (act.getStart().isSameDay(date))
		  if (act.positionIsIn(x,y)) return act;
	}
	return null;
}
/**
 * Checks if there are any appointments at the given time
 * @param date the actual date (including actual time)
 * @return ctag.calendar.Appointment an appointment or null
 */
public Appointment getAppointment(Date date) {
	for (Enumeration e = vecOfApps.elements() ; e.hasMoreElements() ;) {
		Appointment act = (Appointment)e.nextElement();

		// 	Check the time of day
		if ((act.getStart().getTimeAsLong() <= date.getTimeAsLong()) &&
		    (act.getEnd().getTimeAsLong() >= date.getTimeAsLong())    ) return act;
	}
	return null;
}


	/**
 * @return int
 * @param date ctag.types.Date
 */
public int getCountOfUntimedEvents(Date date) {
	int modAppCount = 0;

	for (Enumeration e = vecOfApps.elements() ; e.hasMoreElements() ;) {
		Appointment act = (Appointment)e.nextElement();

		// Prüfe, ob der Termin am aktuellen Tag ist
		if (act.getStart().isSameDay(date)) {

			// Prüfe, ob der Termin Zeitungebunden ist
			if (act.getIsUntimed()) modAppCount++;

		}
	}

	return modAppCount;
}
public Vector getVecOfApps() {
	return vecOfApps;
}
	/**
	 * @return CtagViewCanvas
	 */
	public CtagViewCanvas getViewCanvas() {
		return viewCanvas;
	}

	/**
 * Paint all appointments in date range startDate - endDate to the
 * actual graphics context
 */
public void paint(CtagViewCanvas viewCanvas, Date startDate, Date endDate) {

   if (viewCanvas == null) return;

	for (Enumeration e = vecOfApps.elements() ; e.hasMoreElements() ;) {
		Appointment act = (Appointment)e.nextElement();

		// Prüfe, ob der Termin in Range ist
		if ((act.getStart().getTimeAsLong() >= startDate.getTimeAsLong()) &&
		    (act.getEnd().getTimeAsLong() <= endDate.getTimeAsLong())       ) {

		   viewCanvas.paintAppointment(act);
		}
	}

}
public void removeAllAppointments() {
	vecOfApps.removeAllElements();
}
public void setVecOfApps(java.util.Vector newVecOfApps) {
	vecOfApps = newVecOfApps;
}
	/**
	 * @param canvas - Ansichtskomponente auf der es zu zeichnen gilt
	 */
	public void setViewCanvas(CtagViewCanvas canvas) {
		viewCanvas = canvas;
	}
}
