package ctag.comm;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Java library for accessing serial ports
 *
 * SSP Output Stream
 */
public class SimpleSerialPortOutputStream extends OutputStream 
{
	/** SSP OutputStream */
	SimpleSerialPort port = null;
	SimpleSerialPortOutputStream(SimpleSerialPort port){
			this.port = port;
	}
	/**
	 * Each getOutputStream() call makes a new stream, so the lock covers only this stream object.
	 */
	public synchronized void write(byte[] dataOut)throws IOException
	{
		port.writeData(dataOut);
	}
	public synchronized void write(int b) throws IOException
	{
		// Only the low 8 bits are written, as OutputStream.write(int) specifies.
		port.writeByte((byte)(b & 0x000000FF));
	}
}
