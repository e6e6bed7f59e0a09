/*
 * Drives the file selector dialog against a small tree under target. It checks that the file table
 * starts on the working directory, navigates with the directory list, checks names, sizes and
 * dates in the table columns, and confirms the OK and cancel results. It also switches directory
 * while a large listing is still being read and checks that no listing thread died.
 */
package ctag.beans;

import static ctag.beans.DirectoryChoosePanelTest.named;
import static org.junit.Assert.*;

import ctag.Gui;
import ctag.input.CListBox;
import java.awt.Frame;
import java.awt.List;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;
import org.junit.Test;

public class FileSelectorTest {

	/**
	 * Collects the text of column c for every row; the tests read names from column 0, sizes from
	 * 1 and dates from 2.
	 */
	static ArrayList<String> column(CListBox b, int c) {
		ArrayList<String> r = new ArrayList<>();
		for (int i = 0; i < b.getItemCount(); i++) r.add(b.getItem(i).getColoum(c).text);
		return r;
	}

	/**
	 * Opens a new selector on its own thread, so a blocking setVisible does not stall the test,
	 * and returns once it is showing.
	 */
	static FileSelector open(Frame owner) throws Exception {
		FileSelector fs = new FileSelector(owner);
		new Thread(() -> fs.setVisible(true)).start();
		Gui.waitFor(fs::isShowing);
		Gui.sync();
		return fs;
	}

	@Test
	public void choosesFile() throws Exception {
		File dir = new File("target/fs" + System.nanoTime());
		new File(dir, "sub").mkdirs();
		try (FileWriter w = new FileWriter(new File(dir, "a.txt"))) { w.write("abc"); }
		try (FileWriter w = new FileWriter(new File(dir, "bb.txt"))) { w.write("0123456789"); }
		Frame owner = new Frame();
		FileSelector fs = open(owner);
		try {
			CListBox box = (CListBox) named(fs, "CListBox");
			// The table first lists only the plain files of the working directory; sets make the
			// comparison independent of order.
			TreeSet<String> start = new TreeSet<>(Arrays.asList(new File(".").getAbsoluteFile().list((d, n) -> new File(d, n).isFile())));
			// Polled, because the table is filled after the dialog shows.
			Gui.waitFor(() -> start.equals(new TreeSet<>(column(box, 0))));
			List l = (List) named(fs, "List");
			// dir is relative, so "target" and then its own name lead from the working directory
			// to the test tree.
			DirectoryChoosePanelTest.choose(l, "target");
			DirectoryChoosePanelTest.choose(l, dir.getName());
			Gui.waitFor(() -> new TreeSet<>(column(box, 0)).equals(new TreeSet<>(Arrays.asList("a.txt", "bb.txt"))));
			int b = column(box, 0).indexOf("bb.txt");
			// With b the row of bb.txt, 1 - b is the row of a.txt; the sizes are the byte counts
			// written, 3 and 10.
			assertEquals(Arrays.asList("3", "10"), Arrays.asList(column(box, 1).get(1 - b), column(box, 1).get(b)));
			assertEquals(new ctag.types.Date(new File(dir, "bb.txt").lastModified()).asNlsString(), column(box, 2).get(b));
			box.select(b);
			Gui.click(named(fs, "OkButton"), 5, 5, 1);
			Gui.waitFor(() -> !fs.isShowing());
			assertTrue(fs.getOkChoosed());
			// The path comes back absolute even though dir was built relative.
			assertEquals(dir.getAbsoluteFile(), fs.getPath());
			assertEquals("bb.txt", fs.getFileName());
			FileSelector fs2 = open(owner);
			CListBox box2 = (CListBox) named(fs2, "CListBox");
			File many = new File(dir, "sub");
			// 500 empty files make the listing of sub long enough for the next directory change to
			// arrive while it is still running.
			for (int i = 0; i < 500; i++) new File(many, "f" + i).createNewFile();
			Thread.UncaughtExceptionHandler h = Thread.getDefaultUncaughtExceptionHandler();
			ArrayList<Throwable> died = new ArrayList<>();
			// Collects exceptions that end a FileThreads thread; the former handler is put back in
			// finally.
			Thread.setDefaultUncaughtExceptionHandler((t, e) -> { if (t instanceof FileSelector.FileThreads) died.add(e); });
			try { // a new directory while the last one is still being listed
				fs2.directoryChoosePanel_Path(many.getAbsoluteFile());
				fs2.directoryChoosePanel_Path(dir.getAbsoluteFile());
				// Waits until no FileThreads thread is alive; the table must then hold only the
				// second directory's files.
				Gui.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof FileSelector.FileThreads));
			} finally {
				Thread.setDefaultUncaughtExceptionHandler(h);
			}
			assertEquals(new ArrayList<>(), died);
			assertEquals(new TreeSet<>(Arrays.asList("a.txt", "bb.txt")), new TreeSet<>(column(box2, 0)));
			Gui.click(named(fs2, "OkButton"), 5, 5, 1);
			Gui.waitFor(() -> !fs2.isShowing());
			assertTrue(fs2.getOkChoosed());
			// OK with no file picked gives a null file name but still counts as OK.
			assertNull(fs2.getFileName());
			FileSelector fs3 = open(owner);
			Gui.click(named(fs3, "Button2"), 5, 5, 1);
			Gui.waitFor(() -> !fs3.isShowing());
			assertFalse(fs3.getOkChoosed());
		} finally {
			fs.dispose();
			owner.dispose();
		}
		DirectoryChoosePanelTest.runMain(FileSelector.class, () -> FileSelector.main(null));
	}
}
