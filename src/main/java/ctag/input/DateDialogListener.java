package ctag.input;

public interface DateDialogListener extends java.util.EventListener {
	/**
	 *  Called when the OK button of the DateDialog is pressed.
	 */
	public void okButtonAction_actionPerformed(java.util.EventObject newEvent);
}
