/*
 * Event-listener callbacks for a cancel action and a save action, each receiving the triggering
 * event.
 */
package ctag.config;

public interface SettingsPanelListener extends java.util.EventListener {

	void cancelButtonAction_actionPerformed(java.util.EventObject e);

	void saveButtonAction_actionPerformed(java.util.EventObject e);

}
