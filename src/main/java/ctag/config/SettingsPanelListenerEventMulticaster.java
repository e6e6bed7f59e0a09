package ctag.config;

public class SettingsPanelListenerEventMulticaster extends java.awt.AWTEventMulticaster implements ctag.config.SettingsPanelListener {
	/**
	 * Adds listener to the chain old and returns the resulting multicast listener.
	 * @param old	ctag.config.SettingsPanelListener		the existing chain
	 * @param listener	ctag.config.SettingsPanelListener		the listener to be added
	 */
public static SettingsPanelListener add(SettingsPanelListener old, SettingsPanelListener listener) {
	if (old == null) { return listener; };
	if (listener == null) { return old; };
	return new SettingsPanelListenerEventMulticaster(old, listener);
}
public void cancelButtonAction_actionPerformed(java.util.EventObject e) {
	((ctag.config.SettingsPanelListener)a).cancelButtonAction_actionPerformed(e);
	((ctag.config.SettingsPanelListener)b).cancelButtonAction_actionPerformed(e);
}
/**
 * Constructs an AWTEventMulticaster with two listeners.
 * @param a	ctag.config.SettingsPanelListener		one of the listeners
 * @param b	ctag.config.SettingsPanelListener		the other listener
 */
protected SettingsPanelListenerEventMulticaster(SettingsPanelListener a, SettingsPanelListener b) { super(a, b);  }
protected java.util.EventListener remove(java.util.EventListener oldl) {
	if (oldl == a)  return b;
	if (oldl == b)  return a;
	java.util.EventListener a2 = removeInternal(a, oldl);
	java.util.EventListener b2 = removeInternal(b, oldl);
	if (a2 == a && b2 == b)  return this;
	return add((SettingsPanelListener)a2, (SettingsPanelListener)b2);
}
/**
 * Removes listener from the chain old.
 * Returns resulting chain.
 * @param old	ctag.config.SettingsPanelListener		chain
 * @param listener	ctag.config.SettingsPanelListener		the listener to be removed
 */
public static SettingsPanelListener remove(SettingsPanelListener old, SettingsPanelListener listener) {
	return (SettingsPanelListener)removeInternal(old, listener);
}
public void saveButtonAction_actionPerformed(java.util.EventObject e) {
	((ctag.config.SettingsPanelListener)a).saveButtonAction_actionPerformed(e);
	((ctag.config.SettingsPanelListener)b).saveButtonAction_actionPerformed(e);
}
}
