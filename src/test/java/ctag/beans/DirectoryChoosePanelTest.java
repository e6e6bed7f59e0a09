/*
 * Exercises the directory-browsing panel end to end: it builds a throwaway tree under target,
 * shows the panel in a frame through Gui, and drives its list and text field with posted Enter key
 * events. It checks the shown path, the listed entries and the "path" property events. The static
 * helpers named, choose and runMain are also used by the other bean and config tests.
 */
package ctag.beans;

import static org.junit.Assert.*;

import ctag.Gui;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.List;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class DirectoryChoosePanelTest {

	/**
	 * Depth-first search by component name; returns the first match in getComponents order,
	 * descending into containers, or null when no component has the name.
	 */
	public static Component named(Container c, String name) {
		for (Component k : c.getComponents()) {
			Component m = name.equals(k.getName()) ? k : k instanceof Container ? named((Container) k, name) : null;
			if (m != null) return m;
		}
		return null;
	}

	/** Runs a main, waits until it shows the bean (or a frame around it) and closes its windows. */
	public static void runMain(Class<?> type, Runnable main) throws Exception {
		// main runs on its own thread so a blocking main cannot stall the test; the window is then
		// found by polling Window.getWindows until a showing one is of the given type or holds it
		// as its first child.
		new Thread(main).start();
		Window[] w = new Window[1];
		Gui.waitFor(() -> {
			for (Window m : Window.getWindows())
				if (m.isShowing() && (type.isInstance(m) || m.getComponentCount() > 0 && type.isInstance(m.getComponent(0)))) w[0] = m;
			return w[0] != null;
		});
		w[0].dispose();
		// The owner is disposed too, so a dialog's parent frame does not stay open.
		if (w[0].getOwner() != null) w[0].getOwner().dispose();
	}

	/**
	 * Selects the entry by its text on the event thread, then presses Enter on the list to open
	 * it.
	 */
	static void choose(List l, String item) throws Exception {
		Gui.onEdt(() -> { l.select(Arrays.asList(l.getItems()).indexOf(item)); return null; });
		Gui.key(l, KeyEvent.VK_ENTER, '\n', 0);
	}

	@Test
	public void browsesDirectories() throws Exception {
		// nanoTime gives each run a fresh directory under target.
		File tree = new File("target/dcp" + System.nanoTime()).getAbsoluteFile();
		new File(tree, "alpha/deep").mkdirs();
		new File(tree, "b").mkdirs();
		new File(tree, "file.txt").createNewFile();
		DirectoryChoosePanel p = new DirectoryChoosePanel();
		ArrayList<Object> events = new ArrayList<>();
		p.addPropertyChangeListener(e -> { if (e.getPropertyName().equals("path")) events.add(e.getNewValue()); });
		Frame f = Gui.show(p, 300, 400);
		try {
			TextField tf = (TextField) p.getComponent(0);
			List l = (List) p.getComponent(1);
			p.setPath(tree);
			assertEquals(tree.getPath(), tf.getText());
			String[] items = l.getItems();
			// Only the entries after the first are sorted, because ".." must come first and the
			// listing order is not fixed; file.txt must not be listed.
			Arrays.sort(items, 1, items.length);
			assertEquals(Arrays.asList("..", "alpha", "b"), Arrays.asList(items));
			assertEquals(Arrays.asList(tree), events);
			choose(l, "alpha");
			assertEquals(new File(tree, "alpha"), p.getPath());
			assertEquals(Arrays.asList("..", "deep"), Arrays.asList(l.getItems()));
			// The list does not follow the file system by itself; only refresh() picks up the new
			// directory.
			new File(tree, "alpha/new").mkdir();
			assertFalse(Arrays.asList(l.getItems()).contains("new"));
			p.refresh();
			assertTrue(Arrays.asList(l.getItems()).contains("new"));
			choose(l, "..");
			assertEquals(tree, p.getPath());
			choose(l, "b");
			assertEquals(new File(tree, "b"), p.getPath());
			// Walks up from tree/b one level per "..", checking each parent, until the root is
			// reached.
			for (File d = p.getPath(); d.getParentFile() != null; d = d.getParentFile()) {
				choose(l, "..");
				assertEquals(d.getParentFile(), p.getPath());
			}
			// One more ".." at the top must leave the path on the first file-system root.
			choose(l, "..");
			assertEquals(File.listRoots()[0], p.getPath());
			// Typing a path into the text field and pressing Enter also sets the path and fires a
			// path event.
			Gui.onEdt(() -> { tf.setText(new File(tree, "alpha").getPath()); return null; });
			Gui.key(tf, KeyEvent.VK_ENTER, '\n', 0);
			assertEquals(new File(tree, "alpha"), p.getPath());
			assertEquals(new File(tree, "alpha"), events.get(events.size() - 1));
		} finally {
			f.dispose();
		}
		runMain(DirectoryChoosePanel.class, () -> DirectoryChoosePanel.main(null));
	}
}
