/*
 * Drives the TextArea popup menu under a German locale, checking its translated labels and each of
 * its actions. A toolkit-wide listener first catches a menu action to find the popup. Items are
 * then fired by dispatching events to them directly. Export and import go through real
 * FileDialogs, which are found among the open windows and answered by typing a full path into
 * their name field. The test also checks the big-font checkbox and that Enter notifies input
 * listeners once.
 */
package ctag.input;

import static org.junit.Assert.*;

import ctag.Gui;
import ctag.config.Settings;
import java.awt.*;
import java.awt.event.*;
import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;
import org.junit.Test;

public class TextAreaTest {

	/**
	 * Fires the item's action without opening the popup; the action command is the item's label.
	 */
	static void act(MenuItem item) {
		item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getLabel()));
	}

	/** Names the file in the FileDialog the item opens, after checking its mode, and presses Enter in its name field with the whole path, so the dialog's own directory can't race with it. */
	static void fileDialog(MenuItem item, int mode, File file) throws Exception {
		// The item is fired on its own thread, because showing the dialog may block the thread
		// that opened it until the dialog closes.
		new Thread(() -> act(item)).start();
		FileDialog[] fd = new FileDialog[1];
		Gui.waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof FileDialog && w.isShowing()) fd[0] = (FileDialog) w;
			return fd[0] != null;
		});
		// Waits until some text field in the dialog is no longer empty, which shows the dialog has
		// filled in its name field.
		Gui.waitFor(() -> Arrays.stream(fd[0].getComponents()).anyMatch(c -> c instanceof java.awt.TextField && !((java.awt.TextField) c).getText().isEmpty()));
		assertEquals(mode, fd[0].getMode());
		fd[0].setDirectory(file.getParent() + File.separator);
		fd[0].setFile(file.getName());
		// Finds the name field by the file name that setFile just put there, swaps in the full
		// path, and fires it as if Enter were pressed.
		for (Component c : fd[0].getComponents())
			if (c instanceof java.awt.TextField && ((java.awt.TextField) c).getText().equals(file.getName()))
				Gui.onEdt(() -> { ((java.awt.TextField) c).setText(file.getPath()); c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, file.getName())); return null; });
		Gui.waitFor(() -> !fd[0].isShowing());
	}

	@Test
	public void germanMenuUndoEraseExportImportFontAndEnter() throws Exception {
		Settings.setLocale(Locale.GERMANY);
		Settings.setDefaultResourceBundle("ctag.bundles.CtagBundle");
		Frame f = null;
		Vector<ActionEvent> menu = new Vector<>();
		// Catches every ActionEvent whose source is a MenuItem, from any component, so the popup
		// can be found from whichever item fired first.
		AWTEventListener l = e -> { if (e.getSource() instanceof MenuItem) menu.add((ActionEvent) e); };
		Toolkit.getDefaultToolkit().addAWTEventListener(l, AWTEvent.ACTION_EVENT_MASK);
		try {
			TextArea ta = new TextArea("Hallo", 5, 20, TextArea.SCROLLBARS_NONE);
			int[] ready = {0};
			ta.addInputListener(e -> ready[0]++);
			f = Gui.show(ta, 300, 200);
			Robot r = new Robot();
			Point p = ta.getLocationOnScreen();
			// Each pass right-clicks the area to open its popup, then clicks inside it to pick an
			// item. The loop stops at the first caught menu action or after 10 seconds.
			for (long end = System.currentTimeMillis() + 10000; menu.isEmpty() && System.currentTimeMillis() < end;) {
				r.mouseMove(p.x + 20, p.y + 20);
				r.mousePress(java.awt.event.InputEvent.BUTTON3_DOWN_MASK);
				r.mouseRelease(java.awt.event.InputEvent.BUTTON3_DOWN_MASK);
				r.waitForIdle();
				Gui.sync();
				Gui.robotClick(ta, 35, 28);
			}
			// The popup is the parent of the item that fired.
			PopupMenu pm = (PopupMenu) ((MenuItem) menu.get(0).getSource()).getParent();
			String[] labels = new String[pm.getItemCount()];
			for (int i = 0; i < labels.length; i++) labels[i] = pm.getItem(i).getLabel();
			// The separators sit at indexes 2 and 5, so the items are: undo 0, erase 1, import 3,
			// export 4 and big font 6.
			assertArrayEquals(new String[] {"Rückgängig", "Alles löschen", "-", "Importieren", "Exportieren", "-", "GroßeSchrift"}, labels);
			// Whatever item the loop's click picked, the text must be back at "Hallo" before the
			// edits below.
			Gui.waitFor(() -> ta.getText().equals("Hallo"));

			ta.append(" Welt");
			act(pm.getItem(1));
			assertEquals("", ta.getText());
			// Undo reverts the erase, bringing back the text as it was with " Welt" appended.
			act(pm.getItem(0));
			assertEquals("Hallo Welt", ta.getText());

			File file = new File("target", "TextAreaTest.txt").getAbsoluteFile();
			file.delete();
			fileDialog(pm.getItem(4), FileDialog.SAVE, file);
			// "Hallo Welt" is 10 single-byte characters, so a length of 10 means the export is
			// fully written.
			Gui.waitFor(() -> file.length() == 10);
			// The area is cleared first, so the text can only come back through the import.
			act(pm.getItem(1));
			fileDialog(pm.getItem(3), FileDialog.LOAD, file);
			Gui.waitFor(() -> ta.getText().equals("Hallo Welt"));

			CheckboxMenuItem big = (CheckboxMenuItem) pm.getItem(6);
			big.setState(true);
			// setState does not fire an ItemEvent by itself, so the event is dispatched by hand.
			big.dispatchEvent(new ItemEvent(big, ItemEvent.ITEM_STATE_CHANGED, big.getLabel(), ItemEvent.SELECTED));
			assertEquals(20, ta.getFont().getSize());

			Gui.key(ta, KeyEvent.VK_ENTER, '\n', 0);
			assertEquals(1, ready[0]);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(l);
			// Resets the locale to US and sets the same bundle again, so later tests get English
			// labels.
			Settings.setLocale(Locale.US);
			Settings.setDefaultResourceBundle("ctag.bundles.CtagBundle");
			if (f != null) f.dispose();
		}
	}
}
