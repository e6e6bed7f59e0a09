/*
 * Stand-in for javax.comm (Sun's Java Communications API), which no registry serves:
 * only the members that ctag calls. The streams read and write the port's device file;
 * the input stream counts the bytes read through it.
 */
package javax.comm;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class CommPort
{
	protected String name;
	protected String file;
	protected InputStream in;
	protected OutputStream out;
	protected volatile long bytesRead;

	CommPort(String name, String file)
	{
		this.name = name;
		this.file = file;
	}
	public synchronized InputStream getInputStream() throws IOException
	{
		if (in == null)
			in = new FilterInputStream(new FileInputStream(file)) {
				public int read(byte[] b, int off, int len) throws IOException
				{
					int n = super.read(b, off, len);
					bytesRead += Math.max(n, 0);
					return n;
				}
				public int read() throws IOException
				{
					int b = super.read();
					bytesRead += b < 0 ? 0 : 1;
					return b;
				}
			};
		return in;
	}
	public synchronized OutputStream getOutputStream() throws IOException
	{
		if (out == null)
			out = new FileOutputStream(file);
		return out;
	}
	public void close()
	{
		CommPortIdentifier.openPorts.remove(name);
		try {
			if (in != null) in.close();
			if (out != null) out.close();
		} catch (IOException e) {
		}
	}
}
