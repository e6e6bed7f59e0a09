/*
 * Checks a SimpleSerialPort whose written bytes come back on its own input side, through
 * writeString and readData and through its streams. It covers partial reads, a stream read that
 * waits for a later write, and the port number taken from the name. The last test runs
 * getPortNames in a fresh JVM with only the compiled classes on the class path and expects it to
 * print null.
 */
package ctag.comm;

import static org.junit.Assert.*;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import org.junit.Test;

public class SimpleSerialPortTest {

	@Test
	public void givesWrittenBytesBack() throws Exception {
		SimpleSerialPort port = new SimpleSerialPort("COM2", SimpleSerialPort.B9600);
		try {
			port.writeString("abc");
			port.flush();
			assertEquals(3, port.dataAvailable());
			byte[] dest = new byte[4];
			// dest has room for 4 bytes but only 3 are waiting; readData takes those 3.
			port.readData(dest);
			assertEquals("abc", new String(dest, 0, 3));
			assertEquals(0, port.dataAvailable());

			port.changeBaud(SimpleSerialPort.B19200);
			port.getOutputStream().write("defg".getBytes());
			InputStream in = port.getInputStream();
			byte[] buf = new byte[8];
			// Reads 3 of the 4 bytes into buf[1..3], leaving g for the next read into buf[0].
			assertEquals(3, in.read(buf, 1, 3));
			assertEquals(1, in.read(buf));
			assertEquals('g', buf[0]);
			port.writeString("hi");
			assertEquals(2, in.read(buf, 4, 4));
			// buf now holds g, then def, then hi.
			assertEquals("gdefhi", new String(buf, 0, 6));
			port.writeByte((byte) 0xFF);
			// read() returns 0xFF as 255, not as a negative byte.
			assertEquals(0xFF, in.read());
			assertEquals(0, in.available());
		} finally {
			port.close();
		}
	}

	@Test
	public void readsWhatFitsAndWaitsForData() throws Exception {
		SimpleSerialPort one = new SimpleSerialPort("COM1", SimpleSerialPort.B9600);
		SimpleSerialPort port = new SimpleSerialPort("COM11", SimpleSerialPort.B9600);
		try {
			// COM11 gives port number 10, counting from zero.
			assertEquals(10, port.getPortNum());
			port.writeString("abcdef");
			byte[] dest = new byte[4];
			port.readData(dest);
			assertEquals("abcd", new String(dest));
			assertEquals(2, port.dataAvailable());
			// This second readData takes the 2 remaining bytes, so the next stream read has to
			// wait for the z the other thread writes 200 ms later.
			port.readData(dest);
			new Thread(() -> {
				try {
					Thread.sleep(200);
					port.writeString("z");
				} catch (Exception e) {
				}
			}).start();
			assertEquals(1, port.getInputStream().read(dest));
			assertEquals('z', dest[0]);
		} finally {
			port.close();
			one.close();
		}
	}

	@Test
	public void listsNoPortsWithoutDriver() throws Exception {
		File src = new File("target/NoDriver.java");
		Files.writeString(src.toPath(), "class NoDriver { public static void main(String[] a) {"
			+ " System.out.print(ctag.comm.SimpleSerialPort.getPortNames()); } }");
		// Runs the source file directly with the java launcher, so no separate compile step is
		// needed.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes", src.getPath())
			.redirectErrorStream(true).start();
		assertEquals("null", new String(p.getInputStream().readAllBytes()));
		assertEquals(0, p.waitFor());
	}
}
