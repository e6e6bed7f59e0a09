package ctag.comm;

import ctag.config.Settings;

import java.io.IOException;

/**
 * Java library for accessing serial ports
 */
public abstract class BaseSerialPort 
{

	/** 
	* This is the name of the port string. This should be an item in the String list
	*/
	protected String name; 
	/**
	* Port number (0 for com1).
	*/
	protected int port;
	/**
	* File or COM port handle
	*/
	protected long handle;
	/**
	* The transfer speed constants.
	*/
	public static final int B9600 	= 9600;	
	public static final int B19200	= 19200;
	/**
	 * Despite its name, this constant is 38400.
	 */
	public static final int B37800	= 38400;
	/**
	* Speed to which the port has been set 
	*/ 
	protected int baud = B9600;
	protected boolean isOpen = false; 
	/**
	 * Passed to the native open in SimpleSerialPort. SimpleSerialPortx does not read it and always
	 * sets 8 data bits, 1 stop bit and no parity.
	 */
	protected String protocol = "N81";
	/**
	* is available or not. 
	*/
	public static boolean isAvailable = true;
	
	/**
	 * Fixed list returned as is by getPortNames.
	 */
	static String[] ports =  {	"com1",
								"com2",
								"com3",
								"com4"	};			
	public abstract void changeBaud(int newBaud) throws IOException ;
	/** 
	* Check the open status of the com port
	**/
	private void checkIfOpen() throws IOException{
		if(!isOpen) throw new IOException("Port not open !!!"+  port);
	}
	public abstract void close() throws IOException ;
	public abstract int dataAvailable() throws IOException;
	public abstract void flush() throws IOException ;
	//===================================================================
	/*
	* string BaseSerialPort.getName ()
	*/
	public String getName()
	{
		return name;
	}
	//===================================================================
	/**
	 * @return java.lang.String[]
	 */
	public static String[] getPortNames()
	{
		return ports;
	}

	//===================================================================
	/*
	* int BaseSerialPort.getPortNum ()
	*/
	public int getPortNum()
	{
		return port;
	}
	//===================================================================
	/*
	* string BaseSerialPort.getVersion ()
	*/
	public String getVersion()
	{
		return "Class: " + "0.1"; 
	}
	//===================================================================
	/* 
	* boolean BaseSerialPort.isOpen();
	*/
	public boolean isOpen()
	{
		return this.isOpen;
	}
	//===================================================================
	/**
	 * BaseSerialPort constructor - port name taken from the settings
	 */
	public BaseSerialPort(int baud) throws IOException
	{
		super();
		this.baud = baud;
		this.name = Settings.getSerialPort();
		// Drops the first three characters and keeps the digits. The leading "0" makes a
		// digit-free name parse as 0 before the -1, so "COM3" gives 2 and "COM" gives -1.
		this.port = Integer.parseInt("0" + name.substring(3).replaceAll("\\D", "")) - 1;
		/* open the port */
		isOpen = false;
		// open() is called from this constructor, so subclass field initializers run only after it
		// returns. isOpen becomes true only if open() does not throw.
		open() ;
		isOpen = true;
	}
	//===================================================================
	/**
	 * BaseSerialPort constructor.
	 *
	 *  name - Portname COM1..COM240
	 *  baud - Konstante wie z.B. B9600
	 */
	public BaseSerialPort (String name, int baud) throws IOException 
	{
		super ();
		this.baud = baud;
		this.name = name;
		/* calc the port Number */
		this.port = Integer.parseInt("0" + this.name.substring(3).replaceAll("\\D", "")) - 1;
		/* open the port */
		isOpen = false;
		open() ;
		isOpen = true;
	}
	public abstract void open() throws IOException ;
	public abstract byte readByte() throws IOException;
	/**
	* Reads all available bytes into dest.
	* @exception java.io.IOException
	*/
	public void readData(byte[] dest) throws IOException 
	{ 
		int count = 0;
		// Stops at the first moment nothing is pending and does not wait; the unfilled tail of
		// dest is left untouched.
		while(count < dest.length && dataAvailable() >0)
		{
			dest[count++] = readByte();
		}
	}
	public void setBaud(int baud)
	{
		this.baud = baud;
	}
	/**
	 * The name is fixed at construction; this setter does nothing.
	 */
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
	* string BaseSerialPort.toString ()
	*/
	public String toString()
	{
		return " [ " + "CtagSerialPort " + name + " ]"; 
	}
	public void writeByte(byte data) throws IOException
	{
		checkIfOpen();
		byte[] outData = new byte[1];
		outData[0] = data;
		writeData(outData);
	}
	/**
	* Writes a byte array with off=0 len=dataSize.
	*/
	public abstract void writeData(byte[] dataOut)throws IOException;
	/**
	* Directly writes the string.
	*/
	public void writeString(String wrt) throws IOException
	{
		writeData(wrt.getBytes());
	}
	
} /* BaseSerialPort */
