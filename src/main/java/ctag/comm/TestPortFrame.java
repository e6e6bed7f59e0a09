package ctag.comm;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.comm.SerialPortEvent;
import javax.comm.SerialPortEventListener;

/**
 * Test window that opens COM1 at 9600 baud and changes its label when a port event arrives.
 */
public class TestPortFrame extends Frame implements WindowListener, SerialPortEventListener  {
	private Panel ivjContentsPane = null;
	private Label ivjStatusLabel = null;
	SimpleSerialPortx port;
/**
 * connEtoC1:  (TestPortFrame.window.windowClosing(java.awt.event.WindowEvent) --> TestPortFrame.dispose()V)
 * @param arg1 java.awt.event.WindowEvent
 */
private void connEtoC1(WindowEvent arg1) {
	try {
		// The frame is disposed first; the port is closed only if it was created.
		this.dispose();
		if (port != null)
			port.close();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the ContentsPane property value.
 * @return java.awt.Panel
 */
private Panel getContentsPane() {
	if (ivjContentsPane == null) {
		try {
			ivjContentsPane = new Panel();
			ivjContentsPane.setName("ContentsPane");
			ivjContentsPane.setLayout(null);
			// ivjContentsPane is already assigned, so this nested call returns it rather than
			// building again.
			getContentsPane().add(getStatusLabel(), getStatusLabel().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane;
}
/**
 * Return the StatusLabel property value.
 * @return java.awt.Label
 */
private Label getStatusLabel() {
	if (ivjStatusLabel == null) {
		try {
			ivjStatusLabel = new Label();
			ivjStatusLabel.setName("StatusLabel");
			ivjStatusLabel.setText("waiting for data...");
			// The pane has a null layout, so these bounds are absolute.
			ivjStatusLabel.setBounds(85,49,282,24);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStatusLabel;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes connections
 */
private void initConnections() {
	this.addWindowListener(this);
}
/**
 * Initializes the class.
 */
private void initialize() {
	try {
		// Failures are only printed and the frame still opens. If construction fails, port stays
		// null.
		port = new SimpleSerialPortx("COM1",BaseSerialPort.B9600);
		// javax.comm allows one event listener per port.
		port.serialPort.addEventListener(this);
		// Without this, no data-available events are delivered.
		port.serialPort.notifyOnDataAvailable(true);
		
	} catch (Exception e) {
		e.printStackTrace();
	}
	setName("TestPortFrame");
	setLayout(new BorderLayout());
	setSize(426, 240);
	add(getContentsPane(), "Center");
	initConnections();
}
/**
 * Frame1 constructor comment.
 * @param title java.lang.String
 */
public TestPortFrame(String title) {
	super(title);
	initialize();
}
/**
 * Starts the part to test it.  The part is shown in a window.
 */
public static void main(java.lang.String[] args) {
	try {
		Frame frame;
		frame = new TestPortFrame();
			try {
				// Optional helper loaded by name; if missing, windowClosing still disposes the
				// frame.
				Class cl = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
				Class[] paramsClasses = new Class[1];
				paramsClasses[0] = Window.class;
				java.lang.reflect.Constructor cons = cl.getConstructor( paramsClasses);
				Object[] arg = new Object[1];
				arg[0] = frame;
				Object obj = cons.newInstance(arg);
			} catch (Throwable e) {
			// Error creating the window closer, continue without it
		};
		frame.setVisible(true);
	}
	catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Frame");
		exception.printStackTrace(System.out);
	}
}
//	Print the event type and show the notification in the status label
//
public void serialEvent( SerialPortEvent event )
{
	// The event type is printed as its integer code.
	System.out.println(event.eventType);
	getStatusLabel().setText("Event get!");
}

public void windowActivated(WindowEvent arg1) {
}
public void windowClosed(WindowEvent arg1) {
}
/**
 * Disposes the frame and closes its serial port when it is closed.
 * @param arg1 java.awt.event.WindowEvent
 */
public void windowClosing(WindowEvent arg1) {
	// Reacts only to this frame's own closing.
	if (arg1.getSource() == TestPortFrame.this)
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
/**
 * Creates a TestPortFrame instance and initializes it.
 */
public TestPortFrame() {
  // Untitled frame; the port is opened in initialize().
  initialize();
}
}
