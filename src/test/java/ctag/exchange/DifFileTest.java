/*
 * Writes two rows through DifFile and compares the whole file with the expected DIF text. That
 * text is a header of TABLE, VECTORS, TUPLES and DATA entries, then one block per row from BOT to
 * -1,0, then EOD.
 */
package ctag.exchange;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DifFileTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesRows() throws Exception {
		Vector rows = new Vector();
		for (int i = 1; i <= 2; i++) {
			final int n = i;
			// Each row is a lambda that maps column c to a cell: column 0 is numeric n*1.5 (1.5,
			// then 3.0), and any other column is a string "row"+n.
			rows.add((DifEntry) c -> c == 0 ? new DifDataColoum(DifDataColoum.NUMERIC_DATA, String.valueOf(n * 1.5))
					: new DifDataColoum(DifDataColoum.STRING_DATA, "row" + n));
		}
		File f = new File(tmp.getRoot(), "out.dif");
		DifFile dif = new DifFile(f.getPath(), 2);
		dif.setTitle("Sales");
		dif.writeData(rows);
		// Numeric cells appear as "0,value" followed by V, and string cells as "1,0" followed by
		// the quoted text.
		assertEquals("TABLE\n0,1\n\"Sales\"\nVECTORS\n0,2\n\"\"\nTUPLES\n0,2\n\"\"\nDATA\n0,0\n\"\"\n-1,0\n"
				+ "BOT\n0,1.5\nV\n1,0\n\"row1\"\n-1,0\nBOT\n0,3.0\nV\n1,0\n\"row2\"\n-1,0\nEOD\n",
				new String(Files.readAllBytes(f.toPath())));
	}
}
