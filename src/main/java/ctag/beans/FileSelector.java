package ctag.beans;

import ctag.input.CListBox;
import ctag.input.CListBoxColoum;
import ctag.input.CListBoxColoumItem;
import ctag.input.DefaultCListBoxItem;
import ctag.input.buttons.CancelButton;
import ctag.input.buttons.DoneButton;
import ctag.types.Date;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FilenameFilter;

/**
 * Select a File.
 */
public class FileSelector extends Dialog implements ActionListener, WindowListener, PropertyChangeListener {
	private Panel ivjContentsPane = null;
	private CancelButton ivjButton2 = null;
	private Panel ivjPanel1 = null;
	private FlowLayout ivjPanel1FlowLayout = null;
	private CListBox ivjCListBox = null;
	private DirectoryChoosePanel ivjDirectoryChoosePanel = null;
	private FilenameFilter ff = new FilenameFilter(){
		public boolean accept(File dir,String name){
			return new File(dir,name).isFile();
		}
	};
	private FileThreads ft = null;
	private boolean okChoosed = false;
	private DoneButton ivjOkButton = null;

/**
 * Invoked when an action occurs.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getOkButton()) 
		connEtoC3(e);
	if (e.getSource() == getButton2()) 
		connEtoM1(e);
}
/**
 * connEtoC1:  (FileSelector.this.windowClosing(java.awt.event.WindowEvent) --> FileSelector.dispose()V)
 * @param arg1 java.awt.event.WindowEvent
 */
private void connEtoC1(java.awt.event.WindowEvent arg1) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (DirectoryChoosePanel.property.path --> FileSelector.directoryChoosePanel_Path(Ljava.io.File;)V)
 * @param arg1 java.beans.PropertyChangeEvent
 */
private void connEtoC2(java.beans.PropertyChangeEvent arg1) {
	try {
		this.directoryChoosePanel_Path(getDirectoryChoosePanel().getPath());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (OkButton.action.actionPerformed(java.awt.event.ActionEvent) --> FileSelector.okButton_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		this.okButton_ActionPerformed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM1:  (Button2.action.actionPerformed(java.awt.event.ActionEvent) --> FileSelector.dispose()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoM1(java.awt.event.ActionEvent arg1) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Lists the files of the chosen directory, filled in by a background thread.
 */
public void directoryChoosePanel_Path(File path) {
	// File.list returns null when the path is not a readable directory, and the fill thread copes
	// with that null. The filter drops subdirectories, so only regular files are listed.
	String[] fn = path.list(ff);
	// An earlier fill must end before the next starts, or two threads would add rows to the same
	// list box. Joining waits for the item being added and blocks the calling thread until then.
	if (ft != null && ft.isAlive()){
		ft.stopped = true;
		// The interrupt flag is restored, and the new fill still starts.
		try { ft.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
	}
	ft = new FileThreads(this,getCListBox(),fn,path);
	ft.start();
}
/**
 * Return the Button2 property value.
 * @return ctag.input.buttons.CancelButton
 */
private CancelButton getButton2() {
	if (ivjButton2 == null) {
		try {
			ivjButton2 = new ctag.input.buttons.CancelButton();
			ivjButton2.setName("Button2");
			ivjButton2.setLabel("Button2");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton2;
}
/**
 * Return the CListBox property value.
 * @return ctag.input.CListBox
 */
private CListBox getCListBox() {
	if (ivjCListBox == null) {
		try {
			ivjCListBox = new ctag.input.CListBox();
			ivjCListBox.setName("CListBox");
			ivjCListBox.addColoum(new CListBoxColoum("FileName",3));
			ivjCListBox.addColoum(new CListBoxColoum("Size",1));
			ivjCListBox.addColoum(new CListBoxColoum("Date",1));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCListBox;
}
/**
 * Return the ContentsPane property value.
 * @return java.awt.Panel
 */
private Panel getContentsPane() {
	if (ivjContentsPane == null) {
		try {
			ivjContentsPane = new java.awt.Panel();
			ivjContentsPane.setName("ContentsPane");
			ivjContentsPane.setLayout(new BorderLayout());
			// The field is already set, so these calls return it and do not recurse.
			getContentsPane().add(getDirectoryChoosePanel(), "West");
			getContentsPane().add(getCListBox(), "Center");
			getContentsPane().add(getPanel1(), "South");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane;
}
/**
 * Return the DirectoryChoosePanel property value.
 * @return ctag.beans.DirectoryChoosePanel
 */
private DirectoryChoosePanel getDirectoryChoosePanel() {
	if (ivjDirectoryChoosePanel == null) {
		try {
			ivjDirectoryChoosePanel = new DirectoryChoosePanel();
			ivjDirectoryChoosePanel.setName("DirectoryChoosePanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDirectoryChoosePanel;
}
/**
 * Returns the name of the selected file, or null if none is selected.
 */
public String getFileName() {
	// Only the bare file name is returned; combine it with getPath() for the full file.
	FileItem fi = (FileItem)getCListBox().getSelectedItem();
	return fi == null ? null : fi.ctName;
}
/**
 * Return the OkButton property value.
 * @return ctag.input.buttons.DoneButton
 */
private DoneButton getOkButton() {
	if (ivjOkButton == null) {
		try {
			ivjOkButton = new ctag.input.buttons.DoneButton();
			ivjOkButton.setName("OkButton");
			ivjOkButton.setLabel("Button1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOkButton;
}
/**
 * Returns whether the dialog was closed with the ok button.
 */
public boolean getOkChoosed() {
	return okChoosed;
}
/**
 * Return the Panel1FlowLayout property value.
 * @return java.awt.FlowLayout
 */
private FlowLayout getPanel1FlowLayout() {
	// The local shadows the field, so each call creates a new layout and the field stays null.
	java.awt.FlowLayout ivjPanel1FlowLayout = null;
	try {
		ivjPanel1FlowLayout = new java.awt.FlowLayout();
		ivjPanel1FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel1FlowLayout;
}
/**
 * Return the Panel1 property value.
 * @return java.awt.Panel
 */
private Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			ivjPanel1.setLayout(getPanel1FlowLayout());
			// The field is already set, so getPanel1() here returns the panel being built.
			getPanel1().add(getOkButton(), getOkButton().getName());
			ivjPanel1.add(getButton2());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel1;
}
/**
 * Returns the chosen directory.
 */
public File getPath() {
	return getDirectoryChoosePanel().getPath();
}
/**
 * Prints the exception's stack trace.
 */
private void handleException(Throwable ex) {
	ex.printStackTrace(System.out);
}
/**
 * Initializes connections
 */
private void initConnections() {
	/* Set the Event adapter  java.awt.event.WindowListener */

	this.addWindowListener(this);
	/* Set up listener for the property path changes */
	getDirectoryChoosePanel().addPropertyChangeListener(this);
	// Fills the list once for the starting directory, since no path change event fires for it.
	connEtoC2(null);
	/* Set the Event adapter  java.awt.event.ActionListener */
	getOkButton().addActionListener(this);
	/* Set the Event adapter  java.awt.event.ActionListener */
	getButton2().addActionListener(this);
}
/**
 * Initialize the class.
 */
private void initialize() {
	this.setName("FileSelector");
	this.setLayout(new BorderLayout());
	this.setSize(554, 453);
	// While modal, setVisible(true) blocks until dispose. okChoosed is then true only if the ok
	// button closed the dialog.
	this.setModal(true);
	this.add(getContentsPane(), "Center");
	this.initConnections();
}
/**
 * This constructor and the frame-only one leave the dialog modal.
 */
public FileSelector(Frame newOwner,String title){ //parent frame, title
	super(newOwner,title);
	initialize();
}
public FileSelector(Frame newOwner,String title,boolean modal){ //parent frame, title, modal
	super(newOwner,title,modal);
	initialize();
	// initialize always makes the dialog modal, so the constructor's modal argument is applied
	// again afterwards.
	setModal(modal);
}
public FileSelector(Frame newOwner){ //parent frame
	super(newOwner);
	initialize();
}
public FileSelector(Frame newOwner,boolean modal){ //parent frame, modal
	super(newOwner,modal);
	initialize();
	setModal(modal);
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		FileSelector aFileSelector;
		aFileSelector = new FileSelector(new Frame());
		aFileSelector.setModal(true);
		try {
			// The closer class is optional. Any failure to load it is ignored, and windowClosing
			// still disposes the dialog.
			Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			Class parmTypes[] = { java.awt.Window.class };
			Object parms[] = { aFileSelector};
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (java.lang.Throwable exc) {
		}
		aFileSelector.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Dialog");
		exception.printStackTrace(System.out);
	}
}
/**
 * Marks the choice as confirmed and closes the dialog.
 */
public void okButton_ActionPerformed() {
	this.okChoosed = true;
	this.dispose();
}
/**
 * Reacts to changes of the chosen directory.
 */
public void propertyChange(java.beans.PropertyChangeEvent e){
	// Other property changes of the panel are ignored.
	if (e.getSource() == getDirectoryChoosePanel() && e.getPropertyName().equals("path")){
		connEtoC2(e);
	}
}
/**
 * Sets whether the dialog was closed with the ok button.
 */
void setOkChoosed(boolean pOkChoosed) {
	this.okChoosed = pOkChoosed;
}
/**
 * Invoked when a window is activated.
 */
public void windowActivated(java.awt.event.WindowEvent e) {}
/**
 * Invoked when a window has been closed.
 */
public void windowClosed(java.awt.event.WindowEvent e) {}
/**
 * Invoked when a window is in the process of being closed.
 */
public void windowClosing(java.awt.event.WindowEvent e) {
	if (e.getSource() == this)
		connEtoC1(e);
}
/**
 * Invoked when a window is deactivated.
 */
public void windowDeactivated(java.awt.event.WindowEvent e) {}
/**
 * Invoked when a window is de-iconified.
 */
public void windowDeiconified(java.awt.event.WindowEvent e) {}
/**
 * Invoked when a window is iconified.
 */
public void windowIconified(java.awt.event.WindowEvent e) {}
/**
 * Invoked when a window has been opened.
 */
public void windowOpened(java.awt.event.WindowEvent e) {}



	static class FileThreads extends Thread {
		FileSelector owner;
		CListBox ctLb;
		String[] ctSa;
		File ctPath;
		/**
		 * Set by the event thread and read in the fill loop, so it must be volatile.
		 */
		volatile boolean stopped = false;
		FileThreads(FileSelector pOwner,CListBox pctLb,String[] pctSa,File pPath){
			owner = pOwner;
			ctLb = pctLb;
			ctSa = pctSa;
			ctPath = pPath;
		}
		public void run(){ //implement Thread
			// Updates stay off while rows are added. They are switched back on at the end even
			// when the fill is stopped early or the listing is null.
			ctLb.removeAll();
			ctLb.setUpdate(false);
			// the directory listing is null if the directory could not be read
			for (int i=0;ctSa != null && !stopped && i<ctSa.length;i++){
				File file = new File(ctPath,ctSa[i]);
				try {
					// FileItem is an inner class, so the static thread needs the owner to create
					// one. An exception on one file skips that row and the rest still load.
					ctLb.addListBoxItem(owner.new FileItem(ctSa[i],file.length(),new Date(file.lastModified())));
				} catch(Exception e){
				}
			}
			ctLb.setUpdate(true);
		}
	}
/**
 * Row shown in the list box. Columns 0 to 2 match the three columns added in getCListBox.
 */
class FileItem extends DefaultCListBoxItem {
	String ctName = "";
	long ctSize = 0;
	Date ctDate;
	FileItem(String pName,long pSize,Date pDate){
		ctName = pName;
		ctSize = pSize;
		ctDate = pDate;
	}
	public CListBoxColoumItem getColoum(int Index){
		switch (Index){
			case 0: return new CListBoxColoumItem(ctName);
			case 1: return new CListBoxColoumItem(String.valueOf(ctSize));
			case 2: return new CListBoxColoumItem(ctDate.asNlsString());
			// Indices past the third column get null.
			default: return null;
		}
	}
}
}
