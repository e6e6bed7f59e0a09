/*
 * Stand-in for javax.comm (Sun's Java Communications API), which no registry serves:
 * only the members that ctag calls. Once notifyOnDataAvailable(true) is called, a thread
 * watches the device file and tells the listener when new bytes have arrived since its last look.
 */
package javax.comm;

import java.io.IOException;
import java.util.TooManyListenersException;

public class SerialPort extends CommPort implements Runnable
{
	public static final int DATABITS_8 = 8;
	public static final int STOPBITS_1 = 1;
	public static final int PARITY_NONE = 0;
	private int baud, dataBits = DATABITS_8, stopBits = STOPBITS_1, parity = PARITY_NONE;
	private SerialPortEventListener listener;
	private Thread watcher;

	SerialPort(String name, String file)
	{
		super(name, file);
	}
	public void setSerialPortParams(int baud, int dataBits, int stopBits, int parity) throws UnsupportedCommOperationException
	{
		if (baud <= 0)
			throw new UnsupportedCommOperationException("baud rate " + baud);
		this.baud = baud;
		this.dataBits = dataBits;
		this.stopBits = stopBits;
		this.parity = parity;
	}
	public int getDataBits()
	{
		return dataBits;
	}
	public int getStopBits()
	{
		return stopBits;
	}
	public int getParity()
	{
		return parity;
	}
	public void addEventListener(SerialPortEventListener l) throws TooManyListenersException
	{
		if (listener != null)
			throw new TooManyListenersException();
		listener = l;
	}
	public synchronized void notifyOnDataAvailable(boolean enable)
	{
		if (enable && watcher == null)
		{
			watcher = new Thread(this, "javax.comm " + name);
			watcher.setDaemon(true);
			watcher.start();
		}
		else if (!enable)
			watcher = null;
	}
	public void close()
	{
		watcher = null;
		super.close();
	}
	public void run()
	{
		long seen = 0;
		try {
			while (watcher == Thread.currentThread())
			{
				long n = bytesRead + getInputStream().available();
				if (n > seen && listener != null)
					listener.serialEvent(new SerialPortEvent(this, SerialPortEvent.DATA_AVAILABLE));
				seen = n;
				Thread.sleep(20);
			}
		} catch (Exception e) {
		}
	}
}
