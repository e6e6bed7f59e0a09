package ctag.input;

public class DateDialogListenerEventMulticaster extends java.awt.AWTEventMulticaster implements DateDialogListener {
/**
 * Adds okButtonAction-listener-a with okButtonAction-listener-b and
 * returns the resulting multicast listener.
 * @param a okButtonAction-listener-a
 * @param b okButtonAction-listener-b
 */
public static DateDialogListener add(DateDialogListener a, DateDialogListener b) {
	if (a == null)  return b;
	if (b == null)  return a;
	return new DateDialogListenerEventMulticaster(a,b);
}
protected DateDialogListenerEventMulticaster(DateDialogListener a, DateDialogListener b) {
	super(a,b);
}
/**
 * Handles the okButtonAction event by invoking
 * okButtonAction on listener-a and listener-b.
 */
public void okButtonAction_actionPerformed(java.util.EventObject newEvent) {
	((DateDialogListener) a).okButtonAction_actionPerformed(newEvent);
	((DateDialogListener) b).okButtonAction_actionPerformed(newEvent);
}
/**
 * Removes the old okButtonAction-listener from listener-l and
 * returns the resulting multicast listener.
 * @param l okButtonAction-listener-l
 * @param oldl the okButtonAction-listener being removed
 */
public static DateDialogListener remove(DateDialogListener l, DateDialogListener oldl) {
	return (DateDialogListener) removeInternal(l, oldl);
}
}
