/*
 * Extends the AWT text area with a right-click popup menu that offers single-level undo, erase
 * all, import and export of a file, and a large-font toggle. The menu items are built lazily by
 * cached getters, and initConnections wires them to this object's listener methods. Each menu
 * action runs through an on* wrapper that prints any Throwable to standard output instead of
 * letting it propagate. A bare Enter key is swallowed and turned into an input-ready event for the
 * registered InputListeners, and focus then moves to the next component. Undo restores a snapshot
 * string that is taken by the text constructor, by setText and by Erase all.
 */
package ctag.input;

import ctag.config.Settings;

import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

public class TextArea extends java.awt.TextArea implements ActionListener, ItemListener, KeyListener, MouseListener {
	/**
	 * This is the only undo level. Typing, import and undo itself never update it, so Undo always
	 * returns to the text of the last setText call, erase, or constructor.
	 */
	String fieldUndoText = "";
	private java.awt.CheckboxMenuItem bigFontMenuItem = null;
	private FileDialog fileDialog = null;
	private MenuItem importMenuItem = null;
	private MenuItem exportMenuItem = null;
	private MenuItem separator1MenuItem = null;
	private MenuItem eraseMenuItem = null;
	private MenuItem undoMenuItem = null;
	private MenuItem separator2MenuItem = null;
	private PopupMenu popupMenu = null;
	/**
	 * Created on the first addInputListener call. While it is null, fireInputReady returns without
	 * doing anything.
	 */
	protected transient Vector aInputListener = null;
	


/**
 * Each getter returns the same cached item that the popup holds, so comparing by identity picks
 * out the right item.
 */
public void actionPerformed(ActionEvent e) {
	if (e.getSource() == getImportMenuItem()) onImport(e);
	if (e.getSource() == getExportMenuItem()) onExport(e);
	if (e.getSource() == getUndoMenuItem()) onUndo(e);
	if (e.getSource() == getEraseMenuItem()) onEraseAll(e);
}
public void addInputListener(InputListener l) {
	if (aInputListener == null) aInputListener = new Vector();
	aInputListener.addElement(l);
}
private void onMouseClicked(MouseEvent e) {
	try {
		processPopupMenu(e);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void onUndo(ActionEvent e) {
	try {
		doUndo();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void onKeyFilter(java.awt.event.KeyEvent keyEvent) {
	try {
		filterKeys(keyEvent);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void onImport(ActionEvent e) {
	try {
		doImport();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void onExport(ActionEvent e) {
	try {
		doExport();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void onBigFontToggled(java.awt.event.ItemEvent itemEvent) {
	try {
		toggleFont(getBigFontMenuItem().getState());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * The snapshot is taken before clearing so that Undo can bring the erased text back. super.setText
 * is used because this class's setText would overwrite the snapshot with the empty string.
 */
private void onEraseAll(ActionEvent e) {
	try {
		setUndoText(getText());
		super.setText(new String());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * show blocks until the modal dialog closes, and getFile is null if the user cancels. The path is
 * the directory joined directly to the file name. The whole text is written as bytes in the
 * platform default charset, replacing any existing file.
 */
public void doExport() {
	getFileDialog().setTitle("Filename to export to");
	getFileDialog().setMode(FileDialog.SAVE);
	getFileDialog().show();		// wait for input
	getFileDialog().dispose();
	// if we got something - write the file
	//
	if (getFileDialog().getFile() != null) {
		try (FileOutputStream outFile = new FileOutputStream(getFileDialog().getDirectory()+getFileDialog().getFile())) {
		outFile.write(getText().getBytes());
		} catch (java.io.IOException ioEX) {
			handleException(ioEX);
		}
	}
}
/**
 * The file is read into a buffer sized to the file's length and decoded with the default charset.
 * The result is inserted at the caret rather than replacing the text. The undo snapshot is left
 * unchanged, so a later Undo also drops the imported text.
 */
public void doImport() {
	getFileDialog().setTitle("Filename to import from");
	getFileDialog().setMode(FileDialog.LOAD);
	getFileDialog().show();		// wait for input
	getFileDialog().dispose();
	// if we got something - read the file
	//
	if (getFileDialog().getFile() != null) {
		File f = new File(getFileDialog().getDirectory()+getFileDialog().getFile());
		try (FileInputStream inFile = new FileInputStream(f)) {
		byte[] buf = new byte[(int)f.length()];
		inFile.read(buf);
		String fileText = new String(buf);
		insert(fileText,getCaretPosition());
		} catch (java.io.IOException ioEX) {
			handleException(ioEX);
		}
	}
}
public void doUndo() {
	// super.setText keeps the snapshot intact, so repeating Undo gives the same text each time.
	super.setText(getUndoText());
}
/**
 * Called from keyPressed. Only Enter with no modifier held is intercepted; for example,
 * Shift+Enter has nonzero modifiers and passes through. The event is consumed before listeners are
 * told, so the text area does not act on it further.
 */
public void filterKeys(java.awt.event.KeyEvent keyEvent) {
	if (keyEvent.getKeyChar() == '\n' &&
		keyEvent.getModifiers() == 0) {		// Just \n keypress?
		keyEvent.consume();
		fireInputReady(new InputEvent(this, InputEvent.VALUE_NOTCHANGED));
		transferFocus();			// Set focus on next component
	}
}
/**
 * Listeners are called on the calling thread in registration order, up to the count taken at the
 * start. Null entries are skipped.
 */
protected void fireInputReady(InputEvent event) {
	if (aInputListener == null) return;

	InputListener cL;

	int cnt= aInputListener.size();
	Object[] tempListeners = null;

	for (int i= 0; i < cnt; i++) {
		cL= (InputListener) aInputListener.elementAt(i);
		if (cL != null)
			cL.inputReady(event);
	}
}
/**
 * Return the BigFontMenuItem property value.
 * @return java.awt.CheckboxMenuItem
 */
private java.awt.CheckboxMenuItem getBigFontMenuItem() {
	// Each lazy getter builds its item once. If building throws, the error is printed and null is
	// returned, and the next call tries again.
	if (bigFontMenuItem == null) {
		try {
			bigFontMenuItem = new java.awt.CheckboxMenuItem();
			bigFontMenuItem.setLabel(Settings.getNLSString("BigFont"));
			bigFontMenuItem.setState(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return bigFontMenuItem;
}
/**
 * Return the FileDialog1 property value.
 * @return java.awt.FileDialog
 */
private FileDialog getFileDialog() {
	if (fileDialog == null) {
		try {
			// The dialog is owned by a new Frame that is never shown. One dialog serves both
			// import and export, so each caller sets the title and mode before showing it.
			fileDialog = new java.awt.FileDialog(new java.awt.Frame());
			fileDialog.setName("FileDialog1");
			fileDialog.setLayout(null);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return fileDialog;
}
/**
 * Return the ImportMenuItem property value.
 * @return java.awt.MenuItem
 */
private MenuItem getImportMenuItem() {
	if (importMenuItem == null) {
		try {
			importMenuItem = new MenuItem();
			importMenuItem.setShortcut(new MenuShortcut(KeyEvent.VK_I));
			importMenuItem.setLabel(Settings.getNLSString("Import"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return importMenuItem;
}
/**
 * Return the ExportMenuItem property value.
 * @return java.awt.MenuItem
 */
private MenuItem getExportMenuItem() {
	if (exportMenuItem == null) {
		try {
			exportMenuItem = new MenuItem();
			exportMenuItem.setShortcut(new MenuShortcut(KeyEvent.VK_ENTER));
			exportMenuItem.setLabel(Settings.getNLSString("Export"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return exportMenuItem;
}
/**
 * Return the Separator1MenuItem property value.
 * @return java.awt.MenuItem
 */
private MenuItem getSeparator1MenuItem() {
	if (separator1MenuItem == null) {
		try {
			separator1MenuItem = new MenuItem();
			separator1MenuItem.setLabel("-");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return separator1MenuItem;
}
/**
 * Return the EraseMenuItem property value.
 * @return java.awt.MenuItem
 */
private MenuItem getEraseMenuItem() {
	if (eraseMenuItem == null) {
		try {
			eraseMenuItem = new MenuItem();
			eraseMenuItem.setLabel(Settings.getNLSString("Erase all"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return eraseMenuItem;
}
/**
 * Return the UndoMenuItem property value.
 * @return java.awt.MenuItem
 */
private MenuItem getUndoMenuItem() {
	if (undoMenuItem == null) {
		try {
			undoMenuItem = new MenuItem();
			undoMenuItem.setLabel(Settings.getNLSString("Undo"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return undoMenuItem;
}
/**
 * Return the Separator2MenuItem property value.
 * @return java.awt.MenuItem
 */
private MenuItem getSeparator2MenuItem() {
	if (separator2MenuItem == null) {
		try {
			separator2MenuItem = new MenuItem();
			separator2MenuItem.setLabel("-");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return separator2MenuItem;
}
/**
 * Return the PopupMenu1 property value.
 * @return java.awt.PopupMenu
 */
private PopupMenu getPopupMenu() {
	// Items appear in this order: Undo, Erase all, separator, Import, Export, separator, Big font.
	// AWT draws a menu item labelled "-" as a separator line.
	if (popupMenu == null) {
		try {
			popupMenu = new PopupMenu();
			popupMenu.add(getUndoMenuItem());
			popupMenu.add(getEraseMenuItem());
			popupMenu.add(getSeparator1MenuItem());
			popupMenu.add(getImportMenuItem());
			popupMenu.add(getExportMenuItem());
			popupMenu.add(getSeparator2MenuItem());
			popupMenu.add(getBigFontMenuItem());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return popupMenu;
}
/**
 * Return the UndoText property value.
 * @return java.lang.String
 */
public String getUndoText() {
	// This is null only after setUndoText(null). In that case it is replaced by an empty string,
	// so callers never get null back.
	if (fieldUndoText == null) {
		try {
			fieldUndoText = new java.lang.String();
		} catch (java.lang.Throwable ivjExc) {
			System.err.println("Exception creating undoText property.");
		}
	}
	return fieldUndoText;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.out);
}
/**
 * Initializes connections
 */
private void initConnections() {
	// The getters create the menu items here, so their listeners are in place before the popup is
	// first built on a right click.
	this.addMouseListener(this);
	getImportMenuItem().addActionListener(this);
	getExportMenuItem().addActionListener(this);
	getBigFontMenuItem().addItemListener(this);
	getUndoMenuItem().addActionListener(this);
	this.addKeyListener(this);
	getEraseMenuItem().addActionListener(this);
}
/**
 * Initializes the receiver
 */
private void initialize() {
	setName("TextArea");
	setSize(150, 150);
	initConnections();
}
public void itemStateChanged(java.awt.event.ItemEvent e) {
	if (e.getSource() == getBigFontMenuItem()) onBigFontToggled(e);
}
public void keyPressed(java.awt.event.KeyEvent e) {
	if (e.getSource() == this) onKeyFilter(e);
}
public void keyReleased(KeyEvent e) {
}
public void keyTyped(KeyEvent e) {
}
/**
 * The initial text becomes the undo snapshot. The no-argument constructor leaves the snapshot as
 * "".
 */
public TextArea(String text, int rows, int columns, int scrollbars) {
	super(text, rows, columns, scrollbars);
	setUndoText(text);
		initialize();
}
/**
 * Starts the application.
 * @param args java.lang.String[] An array of command-line arguments
 */
public static void main(java.lang.String[] args){
	try {
		Frame frame;
		try {
			Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			frame = (Frame) aFrameClass.newInstance();
		} catch (Throwable exc) {
			frame = new java.awt.Frame();
		}
		TextArea aTextArea;
		aTextArea = new TextArea();
		frame.add("Center", aTextArea);
		frame.setSize(aTextArea.getSize());
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of ctag.input.TextArea");
		exception.printStackTrace(System.out);
	}
}
public void mouseClicked(MouseEvent e) {
	if(e.getSource() == this) onMouseClicked(e);
	
}
public void mouseEntered(MouseEvent e) {
}
public void mouseExited(MouseEvent e) {
}
public void mousePressed(MouseEvent e) {
}
public void mouseReleased(MouseEvent e) {
}

private void processPopupMenu(MouseEvent e) {
	// If it is a 'right' mouseclick get popup menu and show it
	//
	if (e == null) return;
	// A right click is detected by BUTTON3_MASK. The popup is added to the clicked component
	// before show, because PopupMenu.show needs the menu to sit in the origin component's
	// hierarchy.
	if ((e.getModifiers() & java.awt.event.InputEvent.BUTTON3_MASK) != 0) {
		Component cc = e.getComponent();
		if (cc != null) {
			cc.add(getPopupMenu());
			getPopupMenu().show(cc,e.getX(),e.getY());
		}
	}
}
public void removeInputListener(InputListener l) {
	if (aInputListener != null) aInputListener.removeElement(l);
}
/**
 * Every programmatic text change also becomes the new undo snapshot.
 */
public synchronized void setText(String text) {
	super.setText(text);
	setUndoText(text);
}
/**
 * Set the UndoText property value.
 * @param undoText java.lang.String
 */
public void setUndoText(String undoText) {
	fieldUndoText = undoText;
}
public void toggleFont(boolean state) {
	// Checked gives a 20-point plain dialog font, and unchecked gives 12-point.
	if (state) 
		setFont(new Font("dialog",Font.PLAIN,20));
	else
		setFont(new Font("dialog",Font.PLAIN,12));
}
public TextArea() {
	super();
		initialize();
}
}
