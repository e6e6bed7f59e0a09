/*
 * Checks that ByteBuffer builds messages from numbers, dates and strings and reads them back by
 * offset. It also covers searching, cutting, a CRC-16, growth on writes past the end, and string
 * encoding under a changed code page.
 */
package ctag.types;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class ByteBufferTest {

	@Test
	public void buildsAndReadsMessages() {
		Date when = new Date(2021, 3, 1, 12, 30);
		ByteBuffer b = new ByteBuffer(1).appendByte(0x7E).appendShort(-2).appendInt(0x12345678).appendLong(-3L)
				.appendDate(when).appendString("HELLO").appendString("ID", 4);
		// 29 bytes = 1 byte + 2 short + 4 int + 8 long + 4 date + "HELLO" and its 0 (6) + "ID"
		// padded to 4.
		assertEquals(29, b.getLength());
		assertEquals(0x7E, b.getByte(0));
		assertEquals(-2, b.getShort(1));
		assertEquals(0x12345678, b.getInt(3));
		assertEquals(-3L, b.getLong(7));
		assertEquals(when.getTimeInMillis(), b.getDate(15).getTimeInMillis());
		assertEquals("HELLO", b.getString(19));
		assertEquals("ID", b.getString(25, 4));
		assertEquals(19, b.findFirst("HELLO".getBytes()));
		// The short and the string at offset 3 make bytes 1 to 5 spell HELLO, so the short is
		// stored high byte first.
		b.setShort(1, 0x4845).setString(3, "LLO");
		assertEquals(1, b.findFirst("HELLO".getBytes()));
		assertEquals(19, b.findLast("HELLO".getBytes()));
		// Dropping the first 19 bytes leaves the 10 bytes from "HELLO" on.
		b.cutFirst(19);
		assertArrayEquals("HELLO\0ID\0\0".getBytes(), b.getData());
		assertEquals((short) 0x31C3, new ByteBuffer(1).appendData("123456789".getBytes()).crc16(0, 9));
	}

	@Test
	public void stringsStopAtTheEndAndSetsGrow() {
		ByteBuffer b = new ByteBuffer(1).appendString("ABC", 3);
		b.reset().appendString("AB", 2);
		assertEquals("AB", b.getString(0));
		// A length past the end stops at the end of the data.
		assertEquals("AB", b.getString(0, 10));
		byte[] x = new byte[ByteBuffer.PAGESIZE];
		Arrays.fill(x, (byte) 'x');
		// Without a terminating 0, the string runs to the end of the data: PAGESIZE characters.
		assertEquals(ByteBuffer.PAGESIZE, new ByteBuffer(1).appendData(x).getString(0).length());
		// Writing at 3000 on a small buffer grows it.
		ByteBuffer g = new ByteBuffer(1).setData(3000, "YZ".getBytes());
		assertEquals("YZ", g.getString(3000));
		g.setBuffer(7000, g.getBuffer(3000, 2));
		// 7000 + 2 copied bytes = 7002.
		assertEquals(7002, g.getLength());
		assertEquals("YZ", g.getString(7000, 2));
		ByteBuffer.setCodePage("UTF-8");
		try {
			ByteBuffer u = new ByteBuffer(1).appendString("Grüße").appendString("né", 4);
			assertEquals("Grüße", u.getString(0));
			assertEquals("né", u.getString(8, 4));
			// In UTF-8, "Grüße" takes 7 bytes plus its 0, so "né" starts at 8. Its 3 bytes are
			// padded to 4, giving 12.
			assertEquals(12, u.getLength());
		} finally {
			// Resets the code page so later tests read single-byte strings.
			ByteBuffer.setCodePage("8859_1");
		}
	}
}
