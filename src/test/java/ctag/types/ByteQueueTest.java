/*
 * Checks a fixed-capacity ByteQueue for first-in-first-out order across wraparound, its exceptions
 * when full or empty, and an ObjectQueue's order and null on empty.
 */
package ctag.types;

import static org.junit.Assert.*;

import java.io.IOException;

import org.junit.Test;

public class ByteQueueTest {

	@Test
	public void queuesBytesAndObjects() throws IOException {
		// Capacity 3: after 1 and 2 in, 1 out, and 3 and 4 in, the queue holds 2, 3 and 4 and is
		// full.
		ByteQueue q = new ByteQueue(3);
		q.inque((byte) 1);
		q.inque((byte) 2);
		assertEquals(1, q.enque());
		q.inque((byte) 3);
		q.inque((byte) 4);
		assertEquals(3, q.bytesAvailable());
		try {
			// A fourth byte on a full queue must throw IOException.
			q.inque((byte) 5);
			fail();
		} catch (IOException e) {
		}
		assertEquals(2, q.enque());
		assertEquals(3, q.enque());
		assertEquals(4, q.enque());
		assertEquals(0, q.bytesAvailable());
		assertTrue(q.flush());
		try {
			// Taking from an empty queue throws instead of returning a value.
			q.enque();
			fail();
		} catch (IOException e) {
		}

		ObjectQueue o = new ObjectQueue().add("a").add("b");
		assertEquals(2, o.getElements());
		assertEquals("a", o.remove());
		assertEquals("b", o.remove());
		// An empty ObjectQueue returns null.
		assertNull(o.remove());
		assertEquals("c", o.add("c").remove());
		assertEquals(0, o.getElements());
	}
}
