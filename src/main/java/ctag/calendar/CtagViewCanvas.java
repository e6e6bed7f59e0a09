package ctag.calendar;

import ctag.types.Date;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.DateFormatSymbols;

public abstract class CtagViewCanvas extends CtagCalendarCanvas {
	protected static final int preColoums = 1;
	protected Date actDate = new Date();
	protected final DateFormatSymbols dfSymb = new DateFormatSymbols();
	protected transient PropertyChangeSupport propertyChange;
	protected AppointmentContainer appContainer = new AppointmentContainer();
	private Appointment fieldSelectedAppointment = new Appointment();
public CtagViewCanvas() {
	super();
}
/**
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
	getPropertyChange().addPropertyChangeListener(listener);
}
/**
 * @param propertyName java.lang.String
 * @param oldValue java.lang.Object
 * @param newValue java.lang.Object
 */
public void firePropertyChange(java.lang.String propertyName, Object oldValue, Object newValue) {
	getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}
public Date getActDate() {
	return actDate;
}
public AppointmentContainer getAppContainer() {
	return appContainer;
}
/**
 * @return java.lang.String
 * @param buffer String
 * @param linie int
 */
public static String getLine(String buffer, int linie) {
	int posBegin = 0;
	int posEnd = 0;

	// Skips linie line breaks. When fewer exist, indexOf gives -1, the increment turns it into 0
	// and "" is returned. A linie of 0 or less returns the first line.
	while (linie > 0) {
		posBegin = buffer.indexOf('\n',posBegin);
		posBegin++;
		if (posBegin == 0) return "";
		linie--;
	 }
	 posEnd = buffer.indexOf('\n',posBegin);
	 // Drops the carriage return of a CRLF ending. It is skipped when no newline follows, because
	 // posEnd is then -1.
	 if (posEnd > posBegin && buffer.charAt(posEnd-1) == '\r') posEnd--;
	 // The last line has no newline and runs to the end of the buffer.
	 if (posEnd == -1) posEnd = buffer.length();
	 return buffer.substring(posBegin,posEnd);
}
/**
 * @return java.beans.PropertyChangeSupport
 */
protected PropertyChangeSupport getPropertyChange() {
	// Created on first use. The field is transient, so it is also rebuilt here after
	// deserialization.
	if (propertyChange == null) {
		propertyChange = new PropertyChangeSupport(this);
	};
	return propertyChange;
}
public Appointment getSelectedAppointment() {
	return fieldSelectedAppointment;
}
/**
 * Paints the appointment in the canvas area.
 * min/max values of appointment must already be defined.
 */
protected void paintAppointment(Appointment app) {

   Graphics l_Graphics = getGraphics();

	l_Graphics.setColor(Color.cyan);
	// The text drawn below is clipped to the appointment rectangle.
	l_Graphics.clipRect(app.minX,app.minY,app.maxX-app.minX,app.maxY-app.minY);
	l_Graphics.fillRect(app.minX,app.minY,app.maxX-app.minX,app.maxY-app.minY);

	l_Graphics.setColor(Color.black);

	// Schreibe die Strings zeilenweise untereinander
	for (int i=0 ; i<5 ; i++) {
		// At most five lines are drawn, and the first empty line ends the text. Baselines are
		// fontHeight apart and sit 5 pixels above each line's bottom: with fontHeight 12 they are
		// at minY+7, minY+19 and so on.
		String bufferInLinie = getLine(app.getText(), i);
		if (bufferInLinie.equals("")) break;
		l_Graphics.drawString(bufferInLinie,app.minX+2,app.minY + (fontHeight * (i+1))-5);
	}
	l_Graphics.dispose();

}
/**
 * @param e java.awt.event.MouseEvent
 */
public void processMouseClicked(MouseEvent e) {

   Appointment act = getAppContainer().getAppointment4Position(actDate, e.getX(), e.getY());

   // A click outside every appointment keeps the current selection.
   if (act != null) setSelectedAppointment(act);
}
/**
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
	getPropertyChange().removePropertyChangeListener(listener);
}
/**
 * Sets actDate only if it has been modified.
 */
public void setActDate(Date newActDate) {
	// The new value is copied into the existing actDate, so the object returned by getActDate
	// stays the same.
	if (actDate.getTimeAsLong() != newActDate.getTimeAsLong() ) {
	  // Actual date has changed --> copy date and repaint canvas
	  actDate.copyFrom(newActDate);
	  repaint();
	}
}
public void setAppContainer(AppointmentContainer newAppContainer) {
	appContainer = newAppContainer;
}
/**
 * Setting the choosed appointment
 */
protected void setSelectedAppointment(Appointment newSelectedAppointment) {
   // Fire a PropertyChange event
   Object oldSelectedAppointment = null;

   fieldSelectedAppointment = newSelectedAppointment;

	// With a null old value, PropertyChangeSupport fires even when the same appointment is
	// selected again.
	firePropertyChange("selectedAppointment", oldSelectedAppointment, newSelectedAppointment);
}
}
