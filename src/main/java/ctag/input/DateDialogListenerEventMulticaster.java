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
protected java.util.EventListener remove(java.util.EventListener oldl) {
	if (oldl == a)  return b;
	if (oldl == b)  return a;
	java.util.EventListener a2 = removeInternal(a, oldl);
	java.util.EventListener b2 = removeInternal(b, oldl);
	if (a2 == a && b2 == b)  return this;
	return add((DateDialogListener)a2, (DateDialogListener)b2);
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
