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
