/*
 * Implements BaseSerialPort on the javax.comm API. open() finds the port by name, opens it, keeps
 * its input and output streams, and sets 8 data bits, one stop bit and no parity at the current
 * baud rate. Reads and writes then go through those streams behind checkIfOpen. serialPort is
 * public, so callers can register javax.comm event listeners on it. getPortNames lists the serial
 * ports javax.comm reports instead of a fixed list.
 */
package ctag.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.comm.CommPortIdentifier;
import javax.comm.NoSuchPortException;
import javax.comm.PortInUseException;
import javax.comm.SerialPort;
import javax.comm.UnsupportedCommOperationException;

public class SimpleSerialPortx extends BaseSerialPort
{
			//===================================================================
	public SerialPort serialPort; 
	/**
	 * Streams taken from serialPort in open(); dataAvailable, readByte and writeData use them.
	 */
	OutputStream outputStream;
	InputStream inputStream;

	
	public void changeBaud(int newBaud) throws IOException
	{
		checkIfOpen();
		if(this.baud != newBaud)
		{
			try { 
				// The frame format is fixed here and the protocol field plays no part. When the
				// rate is unchanged, no driver call is made.
				serialPort.setSerialPortParams(newBaud,
						SerialPort.DATABITS_8,
						SerialPort.STOPBITS_1,
						SerialPort.PARITY_NONE); 
			}catch (UnsupportedCommOperationException fce) {
				throw new IOException("Error setting baud rate !!!" + name);
			} 
			
		}
		this.baud = newBaud;
	}
	//==================================================================-
	private void checkIfOpen() throws IOException
	{
		// Repeated here because the superclass's check is private.
		if(!isOpen) throw new IOException("Port not open !!!"+  port);
	}
	
	//===================================================================-
	public void close() throws IOException
	{
		// The port is closed before its streams.
		serialPort.close();
		inputStream.close();
		outputStream.close();
		isOpen = false;
	}
	//==================================================================-
	public int dataAvailable() throws IOException
	{
		// The count comes from the port's input stream, and readData stops once it reports zero.
		return inputStream.available();
	}
	//==================================================================-
	public void flush() throws IOException
	{

	}

	//==================================================================-
	/*
	* string SimpleSerialPortx.getName ()
	*/
	public String getName()
	{
		return name;
	}
	//===================================================================-
	/**
	 * @return java.lang.String[]
	 */
	public static String[] getPortNames()
	{

		Vector vecPorts = new Vector();
		
		
		Enumeration enumPorts = CommPortIdentifier.getPortIdentifiers();
		while (enumPorts.hasMoreElements()) 
		{
			CommPortIdentifier ci = (CommPortIdentifier)enumPorts.nextElement();
			// Only serial ports are listed; when there are none the result is an empty array.
			if (ci.getPortType() == CommPortIdentifier.PORT_SERIAL)
			        vecPorts.addElement(ci.getName());
		}
		String[] arrPorts = new String[vecPorts.size()];
		vecPorts.copyInto(arrPorts);
		return arrPorts;
	}

	//===================================================================
	/*
	* string SimpleSerialPortx.getVersion ()
	*/
	public String getVersion()
	{
		return "Class: " + "0.1"; 
	}
	//===================================================================
	/* 
	* boolean SimpleSerialPortx.isOpen();
	*/
	public boolean isOpen()
	{
		return isOpen;
	}
	//===================================================================
	/**
	 * SimpleSerialPortx constructor - port name taken from the settings
	 * 
	 * baud - Konstante wie z.B. B9600
	 */
	public SimpleSerialPortx(int baud) throws IOException
	{
		super(baud);
	}
//===================================================================
	/**
	 * SimpleSerialPortx constructor.
	 *
	 *  name - Portname COM1..COM240
	 *  baud - Konstante wie z.B. B9600
	 */
	public SimpleSerialPortx (String name, int baud) throws IOException 
	{
		super (name, baud);
	}
	//===================================================================
	public void open() throws IOException
	{ 
        /* at least one port must exist */
        if ( !CommPortIdentifier.getPortIdentifiers().hasMoreElements() )
			throw new IOException("Port not found !!!" + port);
		
        // The lookup uses the full name, e.g. "COM1", not the parsed port number; the number
        // appears only in the no-ports message.
        CommPortIdentifier portId;

		/* get the matching portIdentifier*/

		try { portId = CommPortIdentifier.getPortIdentifier(name);
		} catch ( NoSuchPortException nspe){ 
			// NoSuchPortException becomes an IOException to fit the abstract open() signature.
			throw new IOException("Error, no such port " + name);
		}
		/* open the com port */
		try { serialPort = (SerialPort) portId.open("JPD", 2000);}
			catch (PortInUseException piue) { 
				// PortInUseException is raised when another owner keeps the port past the 2000 ms
				// timeout given to open; it is rethrown as an IOException.
				throw new IOException("Error opening port " + name + " - Port in use!");
				}

		/*get the input /outputstream */
		outputStream = serialPort.getOutputStream();
		inputStream = serialPort.getInputStream();
		/** set the baudrate for starters*/

		try { 
			// If the driver rejects the parameters, the port is closed before the IOException so a
			// failed open does not keep it held.
			serialPort.setSerialPortParams(baud,
				SerialPort.DATABITS_8,
				SerialPort.STOPBITS_1,
				SerialPort.PARITY_NONE); 
		}
				catch (UnsupportedCommOperationException fce) { 
					serialPort.close();
					throw new IOException("Error setting baud rate !!!" + name);
					}

		// Prints the settings the driver reports to standard output.
		System.out.println("DataBits: " + serialPort.getDataBits());
		System.out.println("Parity: " + serialPort.getParity());
		System.out.println("StopBits: " + serialPort.getStopBits());

		isOpen = true;
	}
	//===================================================================
	/*
	* Read a data - Byte
	*/
	public byte readByte() throws IOException
	{
		checkIfOpen();
        // read() returns 0..255, or -1 at end of stream; the cast keeps only the low eight bits.
        return (byte)(inputStream.read() & 0xFF);
	}
	//===================================================================
	/**
	* Reads all available bytes into dest.
	* @exception java.io.IOException
	*/
	public void readData(byte[] dest) throws IOException 
	{ 
		int count = 0;
		// Stops when dest is full or nothing more is available; the number of bytes read is not
		// returned.
		while(count < dest.length && dataAvailable() >0)
		{
			dest[count++] = readByte();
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
	* string SimpleSerialPortx.toString ()
	*/
	public String toString()
	{
		return " [ " + "CtagSerialPort " + name + " ]"; 
	}
	//===================================================================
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
	public void writeData(byte[] dataOut)throws IOException
	{
		checkIfOpen();
		// The whole array goes to the port's output stream in one write.
		outputStream.write(dataOut);
	}
	/**
	* Directly writes the string.
	*/
	public void writeString(String wrt) throws IOException
	{
		writeData(wrt.getBytes());
	}
	
}
