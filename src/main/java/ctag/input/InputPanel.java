package ctag.input;

import java.awt.Dimension;
import java.awt.Label;
import java.awt.Panel;

public class InputPanel extends Panel {
	private Label ivjLabel = null;
	private TextField ivjTextField = null;
	/**
	 * Return the Label property value.
	 * @return java.awt.Label
	 */
	private Label getLabel() {
		if (ivjLabel == null) {
			try {
				ivjLabel = new java.awt.Label();
				ivjLabel.setName("Label");
				ivjLabel.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel;
	}
	/**
	 * Return the TextField property value.
	 * @return ctag.input.TextField
	 */
	private TextField getTextField() {
		if (ivjTextField == null) {
			try {
				ivjTextField = new TextField();
				ivjTextField.setName("TextField");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextField;
	}
	/** 
	 * Called whenever the part throws an exception; the exception is ignored.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}
	/**
	 * Initializes the panel.
	 */
	private void initialize() {
		setName("InputPanel");
		setName("InputPanel");
		setLayout(new java.awt.BorderLayout());
		setSize(144, 28);
		add("Center", getTextField());
		add("East", getLabel());
	}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			/* Create a frame */
			java.awt.Frame aFrame = null;
			try { // use the test frame if it is available
				aFrame = (java.awt.Frame) Class.forName("uvm.abt.edit.TestFrame").newInstance();
			} catch (Throwable e) {
				aFrame = new java.awt.Frame();
			}
			InputPanel aInputPanel;
			aInputPanel = new InputPanel();
			
			/* Add the InputPanel to the frame */
			aFrame.add("Center", aInputPanel);
			
			aFrame.setSize(aInputPanel.getSize());
			aFrame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of java.awt.Panel");
		}
	}
	/**
	 * Returns preferred size
	 * @return java.awt.Dimension
	 */
	public Dimension preferredSize() {
		return new Dimension(140, 30);
	}
	public InputPanel() {
		super();
		initialize();
	}
}
