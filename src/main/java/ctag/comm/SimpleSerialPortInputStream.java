/*
 * Adapts a SimpleSerialPort to InputStream by polling the port for available bytes.
 */
package ctag.comm;

import java.io.IOException;
import java.io.InputStream;

/**
 * Java library for accessing serial ports
 *
 * SSP Inputstream
 */
public class SimpleSerialPortInputStream extends InputStream
{
	/** SSP InputStream */
	SimpleSerialPort port = null;
	public int available() throws IOException
	{
		return port.dataAvailable();
	}
	SimpleSerialPortInputStream(SimpleSerialPort port)
	{
		super();
		this.port = port; 
	}
	public int read(byte[] b) throws IOException
	{
		return read(b, 0, b.length);
	} 
	public int read(byte[] b, int off, int len) throws IOException 
	{
		// Waits, checking every 10 ms, until at least one byte is available; a len of 0 returns 0
		// at once.
		while (len > 0 && port.dataAvailable() == 0)
		{
			try
			{
				Thread.sleep(10);
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
				throw new java.io.InterruptedIOException("[read()] interrupted on port " + port.getPortNum());
			}
		}
		int n = Math.min(port.dataAvailable(), len);
		port.readData(b,off,n);
		return n;
	} 
	public int read() throws IOException 
	{
		// Masks the signed byte to 0..255, e.g. -1 becomes 255.
		return (int)port.readByte() & 0x000000FF ;
		
	}
}
