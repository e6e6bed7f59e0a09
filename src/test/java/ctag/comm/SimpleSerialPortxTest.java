package ctag.comm;

import static org.junit.Assert.*;

import ctag.Gui;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SimpleSerialPortxTest {
	private Process socat;
	private File b;

	/** Starts socat with the pty pair dir/A and dir/B and names A as COM1. */
	static Process socat(File dir) throws Exception {
		// socat links the two pty ends: bytes written to one are read from the other.
		File a = new File(dir, "A"), b = new File(dir, "B");
		dir.mkdirs();
		// Old links are deleted first so the exists() wait sees the ones made by this socat.
		a.delete();
		b.delete();
		Process p = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + a, "pty,raw,echo=0,link=" + b)
			.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		Gui.waitFor(() -> a.exists() && b.exists());
		System.setProperty("javax.comm.ports", "COM1=" + a);
		return p;
	}

	static void stop(Process socat) throws Exception {
		// The mapping is a JVM-wide property, so it is cleared for the tests that follow.
		System.clearProperty("javax.comm.ports");
		socat.destroy();
		// Waits for socat to exit so the next setUp starts from a stopped process.
		socat.waitFor();
	}

	/**
	 * Lets I/O calls that throw checked exceptions be used inside waitFor conditions.
	 */
	static boolean is(Callable<Boolean> c) {
		try { return c.call(); } catch (Exception e) { throw new RuntimeException(e); }
	}

	@Before
	public void setUp() throws Exception {
		File dir = new File("target/pty-x").getAbsoluteFile();
		socat = socat(dir);
		b = new File(dir, "B");
	}

	@After
	public void tearDown() throws Exception {
		stop(socat);
	}

	@Test
	public void exchangesBytesWithDevice() throws Exception {
		assertArrayEquals(new String[] {"COM1"}, SimpleSerialPortx.getPortNames());
		SimpleSerialPortx port = new SimpleSerialPortx("COM1", SimpleSerialPortx.B9600);
		try (InputStream inB = new FileInputStream(b); FileOutputStream outB = new FileOutputStream(b)) {
			port.writeString("ab");
			port.writeByte((byte) 'c');
			port.writeData(new byte[] {1, (byte) 0xFF});
			// Delivery through the pty is asynchronous, so the test waits for all 5 bytes.
			Gui.waitFor(() -> is(() -> inB.available() == 5));
			byte[] got = new byte[5];
			assertEquals(5, inB.read(got));
			assertArrayEquals(new byte[] {'a', 'b', 'c', 1, (byte) 0xFF}, got);

			port.changeBaud(SimpleSerialPortx.B19200);
			assertThrows(IOException.class, () -> port.changeBaud(0));
			// A rejected baud rate leaves the previous one in place.
			assertEquals(SimpleSerialPortx.B19200, port.baud);
			outB.write(new byte[] {(byte) 0xFE, 'x', 'y'});
			Gui.waitFor(() -> is(() -> port.dataAvailable() == 3));
			assertEquals((byte) 0xFE, port.readByte());
			byte[] dest = new byte[4];
			port.readData(dest);
			// readData fills only what is available; the rest of dest stays 0.
			assertArrayEquals(new byte[] {'x', 'y', 0, 0}, dest);
			assertEquals(0, port.dataAvailable());
		} finally {
			port.close();
		}
		assertThrows(IOException.class, () -> new SimpleSerialPortx("COM9", SimpleSerialPortx.B9600));
	}

	@Test
	public void replyWithinOnePollIsSignalled() throws Exception {
		SimpleSerialPortx port = new SimpleSerialPortx("COM1", SimpleSerialPortx.B9600);
		int[] events = {0};
		try (FileOutputStream outB = new FileOutputStream(b)) {
			port.serialPort.addEventListener(e -> {
				events[0]++;
				try {
					port.readData(new byte[8]);
					if (events[0] == 1) {
						outB.write("pong".getBytes());
						Gui.waitFor(() -> is(() -> port.dataAvailable() >= 4));
					}
				} catch (Exception x) {
					throw new RuntimeException(x);
				}
			});
			port.serialPort.notifyOnDataAvailable(true);
			outB.write("ping".getBytes());
			Gui.waitFor(() -> events[0] == 2);
			// The second event's readData must have drained "pong".
			assertEquals(0, port.dataAvailable());
		} finally {
			port.close();
		}
	}

	@Test
	public void missingDeviceIsNoPort() throws Exception {
		File missing = new File(b.getParentFile(), "missing");
		// The entry is appended to the COM1 mapping. A name mapped to a missing device is not
		// listed, cannot be opened, and must not create the file.
		System.setProperty("javax.comm.ports", System.getProperty("javax.comm.ports") + ",COM2=" + missing);
		assertArrayEquals(new String[] {"COM1"}, SimpleSerialPortx.getPortNames());
		IOException e = assertThrows(IOException.class, () -> new SimpleSerialPortx("COM2", SimpleSerialPortx.B9600));
		assertEquals("Error, no such port COM2", e.getMessage());
		assertFalse(missing.exists());
	}
}
