/*
 * Builds a test window with a GridBag contents pane holding a text area and a panel, which in turn
 * holds a date choosing canvas above a weekday selector. Each component is created lazily by its
 * getter on the first call and cached in its field. initialize puts the contents pane in the
 * frame's center and registers the frame as its own window listener, so closing the window
 * disposes it. Exceptions during component setup or disposal are passed to handleException.
 */
package ctag.calendar;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class TestFranme extends Frame implements WindowListener {
	private java.awt.Panel ivjContentsPane = null;
	private DateChooseCanvas ivjDateChooseCanvas1 = null;
	private WeekDaysSelector ivjWeekDaysSelector1 = null;
	private Panel ivjPanel1 = null;
	private TextArea ivjTextArea1 = null;
private void connEtoC1(WindowEvent arg1) {
	try {
		this.dispose();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * The constraint objects are built on every call, but they are used only on the first call, while
 * the pane is still null.
 */
private java.awt.Panel getContentsPane() {
	GridBagConstraints constraintsPanel1 = new java.awt.GridBagConstraints();
	GridBagConstraints constraintsTextArea1 = new java.awt.GridBagConstraints();
	if (ivjContentsPane == null) {
		try {
			// The field is assigned before the adds below, so the inner getContentsPane calls
			// return this panel instead of recursing.
			ivjContentsPane = new java.awt.Panel();
			ivjContentsPane.setName("ContentsPane");
			ivjContentsPane.setLayout(new java.awt.GridBagLayout());

			// -1 is GridBagConstraints.RELATIVE, so the layout chooses the panel's cell instead of
			// a fixed column and row.
			constraintsPanel1.gridx = -1; constraintsPanel1.gridy = -1;
			constraintsPanel1.gridwidth = 1; constraintsPanel1.gridheight = 1;
			constraintsPanel1.fill = java.awt.GridBagConstraints.BOTH;
			constraintsPanel1.anchor = java.awt.GridBagConstraints.CENTER;
			constraintsPanel1.weightx = 1.0;
			constraintsPanel1.weighty = 3.0;
			getContentsPane().add(getPanel1(), constraintsPanel1);

			// The text area has no fill set, so it keeps its preferred size of 5 rows by 20
			// columns inside its cell.
			constraintsTextArea1.gridx = 1; constraintsTextArea1.gridy = 0;
			constraintsTextArea1.gridwidth = 1; constraintsTextArea1.gridheight = 1;
			constraintsTextArea1.anchor = java.awt.GridBagConstraints.CENTER;
			constraintsTextArea1.weightx = 1.0;
			constraintsTextArea1.weighty = 1.0;
			getContentsPane().add(getTextArea1(), constraintsTextArea1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane;
}
private DateChooseCanvas getDateChooseCanvas1() {
	if (ivjDateChooseCanvas1 == null) {
		try {
			ivjDateChooseCanvas1 = new ctag.calendar.DateChooseCanvas();
			ivjDateChooseCanvas1.setName("DateChooseCanvas1");
			ivjDateChooseCanvas1.setBackground(java.awt.Color.lightGray);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDateChooseCanvas1;
}
private Panel getPanel1() {
	GridBagConstraints constraintsDateChooseCanvas1 = new java.awt.GridBagConstraints();
	GridBagConstraints constraintsWeekDaysSelector1 = new java.awt.GridBagConstraints();
	if (ivjPanel1 == null) {
		try {
			// As in getContentsPane, the field is set first so the getPanel1 calls below return
			// this panel.
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			ivjPanel1.setLayout(new java.awt.GridBagLayout());

			constraintsDateChooseCanvas1.gridx = 0; constraintsDateChooseCanvas1.gridy = 0;
			constraintsDateChooseCanvas1.gridwidth = 1; constraintsDateChooseCanvas1.gridheight = 1;
			constraintsDateChooseCanvas1.fill = java.awt.GridBagConstraints.BOTH;
			constraintsDateChooseCanvas1.anchor = java.awt.GridBagConstraints.CENTER;
			constraintsDateChooseCanvas1.weightx = 1.0;
			// The selector's weighty is 0 and it fills only horizontally, so the canvas takes all
			// extra height.
			constraintsDateChooseCanvas1.weighty = 2.0;
			getPanel1().add(getDateChooseCanvas1(), constraintsDateChooseCanvas1);

			constraintsWeekDaysSelector1.gridx = 0; constraintsWeekDaysSelector1.gridy = 1;
			constraintsWeekDaysSelector1.gridwidth = 1; constraintsWeekDaysSelector1.gridheight = 1;
			constraintsWeekDaysSelector1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsWeekDaysSelector1.anchor = java.awt.GridBagConstraints.CENTER;
			constraintsWeekDaysSelector1.weightx = 1.0;
			constraintsWeekDaysSelector1.weighty = 0.0;
			getPanel1().add(getWeekDaysSelector1(), constraintsWeekDaysSelector1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel1;
}
private java.awt.TextArea getTextArea1() {
	if (ivjTextArea1 == null) {
		try {
			ivjTextArea1 = new java.awt.TextArea(5, 20);
			ivjTextArea1.setName("TextArea1");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextArea1;
}
private WeekDaysSelector getWeekDaysSelector1() {
	if (ivjWeekDaysSelector1 == null) {
		try {
			ivjWeekDaysSelector1 = new ctag.calendar.WeekDaysSelector();
			ivjWeekDaysSelector1.setName("WeekDaysSelector1");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWeekDaysSelector1;
}
private void handleException(Throwable exception) {
}
private void initConnections() { 
	// The frame listens to its own window events, which is how windowClosing below gets to dispose
	// it.
	this.addWindowListener(this);
}
private void initialize() {
	setName("TestFranme");
	setLayout(new java.awt.BorderLayout());
	setSize(588, 445);
	add(getContentsPane(), "Center");
	initConnections();
}
public TestFranme(String title) {
	super(title);
	initialize();
}
public static void main(String[] args) {

	try {
		TestFranme aTestFranme;
		aTestFranme = new TestFranme();
		try {
			Class aCloserClass;
			aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			// Attaches a window closer class found by name, constructed with this frame; if it is
			// absent or fails, the error is ignored and the frame's own listener still handles
			// closing.
			aCloserClass.getConstructor(new Class[] {java.awt.Window.class}).newInstance(new Object[] {aTestFranme});
		} catch (Throwable exc) {
		}
		aTestFranme.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Frame");
		exception.printStackTrace(System.out);
	}
}
public TestFranme() {
	super();
	initialize();
}
/**
 * This and the other empty handlers exist only because WindowListener requires them.
 */
public void windowActivated(WindowEvent arg1) {
}
public void windowClosed(WindowEvent arg1) {
}
public void windowClosing(WindowEvent arg1) {
	// Only close requests from this frame trigger disposal.
	if (arg1.getSource() == TestFranme.this)
		connEtoC1(arg1);
}
public void windowDeactivated(WindowEvent arg1) {
}
public void windowDeiconified(WindowEvent arg1) {
}
public void windowIconified(WindowEvent arg1) {
}
public void windowOpened(WindowEvent arg1) {
}
}
