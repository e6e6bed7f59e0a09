/*
 * Chains DateChooseListener instances into a tree of AWTEventMulticaster nodes, so an event source
 * keeps a single field. dateChoosed fires to branch a, then branch b.
 */
package ctag.calendar;

import java.awt.AWTEventMulticaster;

public class DateChooseListenerEventMulticaster extends AWTEventMulticaster implements DateChooseListener {
protected DateChooseListenerEventMulticaster(
	DateChooseListener first,
	DateChooseListener second) {
	super(first, second);
}
/**
 * When one side is null the other is returned unchanged, so adding to an empty chain creates no
 * wrapper.
 */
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
protected java.util.EventListener remove(java.util.EventListener oldl) {
	if (oldl == a)  return b;
	if (oldl == b)  return a;
	java.util.EventListener a2 = removeInternal(a, oldl);
	java.util.EventListener b2 = removeInternal(b, oldl);
	// If oldl was found in neither branch, this node is returned as is instead of being rebuilt.
	if (a2 == a && b2 == b)  return this;
	return add((DateChooseListener)a2, (DateChooseListener)b2);
}
/**
 * removeInternal calls the protected remove above on each multicaster node, so removal works its
 * way down the whole tree.
 */
public static DateChooseListener remove(DateChooseListener l, DateChooseListener oldl) {
	return (DateChooseListener) removeInternal(l, oldl);
}
}
