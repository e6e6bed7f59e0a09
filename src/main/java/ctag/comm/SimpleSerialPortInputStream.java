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
		port.readData(b);
		return b.length;
	} 
	public int read(byte[] b, int off, int len) throws IOException 
	{
		port.readData(b,off,len);
		return len;
	} 
	public int read() throws IOException 
	{
		int rchar = (int)port.readByte() & 0x000000FF ;
		return rchar;
		
	}
}
