/*
 * Stand-in for javax.comm (Sun's Java Communications API), which no registry serves:
 * only the members that ctag calls.
 * Each port is a device file: COM1 to COM4 are /dev/ttyS0 to /dev/ttyS3, unless the
 * system property javax.comm.ports names the ports, e.g. "COM1=/tmp/com1,COM2=/dev/ttyUSB0".
 * A port whose device file does not exist is not there.
 */
package javax.comm;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class CommPortIdentifier
{
	public static final int PORT_SERIAL = 1;
	static Hashtable openPorts = new Hashtable();
	private String name;
	private String file;

	private CommPortIdentifier(String name, String file)
	{
		this.name = name;
		this.file = file;
	}
	public static Enumeration getPortIdentifiers()
	{
		Vector ids = new Vector();
		String ports = System.getProperty("javax.comm.ports", "COM1=/dev/ttyS0,COM2=/dev/ttyS1,COM3=/dev/ttyS2,COM4=/dev/ttyS3");
		StringTokenizer st = new StringTokenizer(ports, ",");
		while (st.hasMoreTokens())
		{
			String port = st.nextToken().trim();
			int eq = port.indexOf('=');
			if (eq > 0 && new File(port.substring(eq + 1).trim()).exists())
				ids.addElement(new CommPortIdentifier(port.substring(0, eq).trim(), port.substring(eq + 1).trim()));
		}
		return ids.elements();
	}
	public static CommPortIdentifier getPortIdentifier(String name) throws NoSuchPortException
	{
		Enumeration ids = getPortIdentifiers();
		while (ids.hasMoreElements())
		{
			CommPortIdentifier id = (CommPortIdentifier)ids.nextElement();
			if (id.name.equals(name))
				return id;
		}
		throw new NoSuchPortException(name);
	}
	public String getName()
	{
		return name;
	}
	public int getPortType()
	{
		return PORT_SERIAL;
	}
	public CommPort open(String appName, int timeout) throws PortInUseException
	{
		synchronized (openPorts)
		{
			if (openPorts.containsKey(name))
				throw new PortInUseException(name + " is in use by " + openPorts.get(name));
			openPorts.put(name, appName);
		}
		return new SerialPort(name, file);
	}
}
