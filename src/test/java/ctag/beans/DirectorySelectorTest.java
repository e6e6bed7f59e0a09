/*
 * Drives the directory selector dialog: it sets the path, opens the dialog on a separate thread,
 * makes a subdirectory with the New button, picks it and confirms with OK. It then checks that
 * cancel leaves nothing selected and which title each further constructor gives.
 */
package ctag.beans;

import static ctag.beans.DirectoryChoosePanelTest.named;
import static org.junit.Assert.*;

import ctag.Gui;
import java.awt.Frame;
import java.awt.List;
import java.awt.TextField;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class DirectorySelectorTest {

	@Test
	public void choosesAndMakesDirectories() throws Exception {
		File dir = new File("target/ds" + System.nanoTime()).getAbsoluteFile();
		dir.mkdirs();
		Frame owner = new Frame();
		DirectorySelector ds = new DirectorySelector(owner);
		ArrayList<String> events = new ArrayList<>();
		// Records only path and selected events, as name=value, so their order can be checked.
		ds.addPropertyChangeListener(e -> { if (e.getPropertyName().matches("path|selected")) events.add(e.getPropertyName() + "=" + e.getNewValue()); });
		try {
			ds.setPath(dir);
			// setVisible runs on its own thread so a blocking setVisible does not stall the test.
			new Thread(() -> ds.setVisible(true)).start();
			Gui.waitFor(ds::isShowing);
			Gui.sync();
			TextField name = (TextField) named(ds, "TextField1");
			Gui.onEdt(() -> { name.setText("made"); return null; });
			Gui.click(named(ds, "NewButton"), 5, 5, 1);
			assertTrue(new File(dir, "made").isDirectory());
			// Making the directory clears the name field.
			assertEquals("", name.getText());
			List l = (List) named(ds, "List");
			DirectoryChoosePanelTest.choose(l, "made");
			Gui.click(named(ds, "OkButton"), 5, 5, 1);
			Gui.waitFor(() -> !ds.isShowing());
			assertTrue(ds.getSelected());
			assertEquals(new File(dir, "made"), ds.getPath());
			// Only one path event is expected: setPath fires it, while picking "made" in the
			// dialog and pressing OK add just selected=true.
			assertEquals(Arrays.asList("path=" + dir, "selected=true"), events);
			new Thread(() -> ds.setVisible(true)).start();
			Gui.waitFor(ds::isShowing);
			Gui.sync();
			// Reopening resets the selected flag to false.
			assertFalse(ds.getSelected());
			Gui.click(named(ds, "Button2"), 5, 5, 1);
			Gui.waitFor(() -> !ds.isShowing());
			assertFalse(ds.getSelected());
			DirectorySelector[] others = { new DirectorySelector(owner, "Pick"), new DirectorySelector(owner, "Pick", true), new DirectorySelector(owner, true) };
			for (DirectorySelector d : others) {
				new Thread(() -> d.setVisible(true)).start();
				Gui.waitFor(d::isShowing);
				Gui.sync();
				// The third constructor, given no title, falls back to the default title.
				assertEquals(d == others[2] ? "Select a Directory" : "Pick", d.getTitle());
				Gui.click(named(d, "Button2"), 5, 5, 1);
				Gui.waitFor(() -> !d.isShowing());
			}
		} finally {
			ds.dispose();
			owner.dispose();
		}
		DirectoryChoosePanelTest.runMain(DirectorySelector.class, () -> DirectorySelector.main(null));
	}
}
