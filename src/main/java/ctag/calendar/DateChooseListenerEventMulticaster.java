package ctag.calendar;

import java.awt.AWTEventMulticaster;

public class DateChooseListenerEventMulticaster extends AWTEventMulticaster implements DateChooseListener {
protected DateChooseListenerEventMulticaster(
	DateChooseListener first,
	DateChooseListener second) {
	super(first, second);
}
public static DateChooseListener add(DateChooseListener first, DateChooseListener second) {
	if (first == null)
		return second;
	if (second == null)
		return first;
	return new DateChooseListenerEventMulticaster(first, second);
}
/**
 * Handle this event.
 */
public void dateChoosed(DateChooseEvent e) {
	((DateChooseListener) a).dateChoosed(e);
	((DateChooseListener) b).dateChoosed(e);
}
public static DateChooseListener remove(DateChooseListener l, DateChooseListener oldl) {
	return (DateChooseListener) removeInternal(l, oldl);
}
}
