/*
 * Checks that List walks from the newest appended element to the oldest, returns null past the
 * end, and returns null after clear.
 */
package ctag.types;

import static org.junit.Assert.*;

import org.junit.Test;

public class ListTest {

	@Test
	public void walksNewestFirstAndClears() {
		List list = new List();
		list.append("a");
		list.append("b");
		list.append("c");
		// getFirst returns the most recently appended element, and getNext then walks to older
		// ones.
		assertEquals("c", list.getFirst());
		assertEquals("b", list.getNext());
		assertEquals("a", list.getNext());
		assertNull(list.getNext());
		list.clear();
		assertNull(list.getFirst());
		assertNull(list.getNext());
	}
}
