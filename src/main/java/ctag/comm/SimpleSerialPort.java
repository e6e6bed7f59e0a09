/*
 * Implements BaseSerialPort on native methods from the ctagSSP library. Loading that library in
 * the static block sets the shared isAvailable flag, which getPortNames checks. The inherited
 * constructors derive the port number from the name and call open(), which passes port, baud and
 * protocol to Nopen. Reads and writes then go through native calls behind checkIfOpen.
 * getInputStream and getOutputStream wrap this object, so stream traffic ends in the same native
 * methods.
 */
package ctag.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Java library for accessing serial ports
 */

public class SimpleSerialPort extends  BaseSerialPort
{



	private native void 		NchangeBaud    	(int baudRate) 		throws IOException;
	private native void 		Nclose         	()                 	throws IOException;
	private native int 			NdataAvailable 	()       		throws IOException;
	private native int 			NdataWaiting 	()       		throws IOException;
	private static native String 		NgetVersion ();
	private native void 		Nopen          	(int port, int baud, String protocol)
																	throws IOException;
	private native byte []		NreadAvailableBytes	()			throws IOException;
	private native byte			NreadByte		()				throws IOException;
	private native void 		NwriteData    	(byte out[]) 		throws IOException;
	
	
	/**
	 * A missing library does not stop the class from loading: isAvailable is cleared instead, and
	 * a later native call throws UnsatisfiedLinkError.
	 */
	static
	{			
		try 
		{

			System.loadLibrary("ctagSSP");

	        isAvailable = true;
		} 
		catch (java.lang.UnsatisfiedLinkError ule) 
		{
			isAvailable = false;
		}
	}	

	//===================================================================
	public void changeBaud(int baud) throws IOException
	{
		checkIfOpen();
		// The native rate change runs only when the rate differs; the field is updated either way.
		if(this.baud != baud)
		{
			NchangeBaud(baud);
		}
		this.baud = baud;
	}

	//==================================================================-
	/** 
	* Check the open status of the com port
	**/
	private void checkIfOpen() throws IOException
	{
		// Repeated here because the superclass's check is private.
		if(!isOpen) throw new IOException("Port not open !!!"+  port);
	}

	//===================================================================
	public void close() throws IOException
	{
		Nclose();
		isOpen = false;
	}

	//===================================================================
	/**
	 * amount of bytes available on the port
	 */
	public int dataAvailable() throws IOException
	{
		int ret = NdataAvailable();
		// The native side reports failure as -1, which becomes an IOException naming the port
		// number.
		if (ret == -1)
			throw new IOException("[dataAvailable()] Error reading port " + port);			
		return ret;
	}
	//===================================================================
	/**
	 * flush the port
	 */
	public void flush() throws IOException
	{
		// Polls every 100 ms until no output is waiting. An interrupt restores the thread's flag
		// and ends the wait with InterruptedIOException.
		while (NdataWaiting() > 0)
		{
			try
			{
				Thread.sleep(100);
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
				throw new java.io.InterruptedIOException("[flush()] interrupted on port " + port);
			}
		}
	}

	//===================================================================
	/*
	* Return an input stream for reading from this serial port.
	*/
	public InputStream getInputStream() throws IOException
	{
		return new SimpleSerialPortInputStream(this);
	}
	//===================================================================
	/*
	* string SimpleSerialPort.getName ()
	*/
	public String getName()
	{
		return name;
	}
	//===================================================================
	/*
	* Return an output stream for writing to this serial port.
	*/
	public OutputStream getOutputStream() throws IOException
	{
		return new SimpleSerialPortOutputStream(this);
	}
	//===================================================================
	/**
	 * @return java.lang.String[]
	 */
	public static String[] getPortNames()
	{
		// Returns null, not an empty array, when the native library did not load.
		if(isAvailable) 
			return ports;
		else
			return null;
	}

	//===================================================================
	/*
	* string SimpleSerialPort.getVersion ()
	*/
	public String getVersion()
	{
		return "Class: " + "0.1" + "; DLL: " + NgetVersion(); 
	}
	//===================================================================
	/* 
	* boolean SimpleSerialPort.isOpen();
	*/
	public boolean isOpen()
	{
		return isOpen;
	}
	//===================================================================
	/**
	 * SimpleSerialPort constructor - port name taken from the settings
	 * 
	 * baud - Konstante wie z.B. B9600
	 */
	public SimpleSerialPort(int baud) throws IOException
	{
		super(baud);
	}
	//===================================================================
	/**
	 * SimpleSerialPort constructor.
	 *
	 *  name - Portname COM1..COM240
	 *  baud - Konstante wie z.B. B9600
	 */
	public SimpleSerialPort (String name, int baud) throws IOException 
	{
		// The superclass keeps the digits after the first three characters and subtracts one, e.g.
		// "COM3" gives 3 - 1 = 2, then calls open().
		super (name, baud);
		}
	//===================================================================
	public void open() throws IOException
	{
		// baud and protocol are read here, so setBaud and setProtocol only take effect on a later
		// open; protocol starts as "N81".
		Nopen(port,baud,protocol);
		isOpen = true;
	}
	//===================================================================
	public byte readByte() throws IOException
	{
		checkIfOpen();
		return NreadByte();
	}
		
	//===================================================================
	public void readData(byte dest[], int off, int len) throws IOException
	{
		// Reads at most the bytes available now, capped by len, without waiting; e.g. with 5
		// available and len 3 it fills dest[off..off+2]. No count is returned, so callers work out
		// the same minimum themselves.
		int dataAvail = Math.min(dataAvailable(), len);
		for(int i=0;i<dataAvail;i++)
		{
			dest[off + i] = readByte();
		}
	}
	//===================================================================
	/**
	* Reads all available bytes into dest.
	* @exception java.io.IOException
	*/
	public void readData(byte[] dest) throws IOException 
	{ 
		// Same as above with off 0 and len dest.length; entries past the bytes read keep their old
		// values.
		int dataAvail = Math.min(dataAvailable(), dest.length);
		for(int i=0;i<dataAvail;i++)
		{
			dest[i] = readByte();
		}
	}
	public void setBaud(int baud)
	{
		this.baud = baud;
	}
	public void setName(String name)
	{
		// 	not available out here
	}
	public void setProtocol(String protocolString)
	{
		this.protocol = protocolString;
	}
	//===================================================================
	/*
	* string SimpleSerialPort.toString ()
	*/
	public String toString()
	{
		return " [ " + "CtagSerialPort " + name + " ]"; 
	}
	//===================================================================
	public void writeByte(byte b) throws IOException
	{
		checkIfOpen();
		byte[] outData = new byte[1];
		outData[0] = b;
		writeData(outData);
	}
	/**
	* Writes a byte array with off=0 len=dataSize.
	*/
	public void writeData(byte[] dataOut)throws IOException
	{
		// Every write, including those from writeByte and writeString, reaches the native layer
		// only after this open check.
		checkIfOpen();
		NwriteData(dataOut);
	}
	//===================================================================
	/**
	* Directly writes the string.
	*/
	public void writeString(String wrt) throws IOException
	{
		writeData(wrt.getBytes());
	}
	
} /* SimpleSerialPort */
