package ctag.types;

import java.io.UnsupportedEncodingException;

/**
 * Growable byte array with big-endian readers and writers. len counts the valid bytes and
 * data.length (getSize) is the allocated capacity. Capacity is always a multiple of PAGESIZE, and
 * len never exceeds it.
 */
public class ByteBuffer {

	/**
	 * this is an init page for the buffer, and it is used for entlarge of the buffer
	 */
	static public final int PAGESIZE = 2048;

	/**
	 * "8859_1" is Java's alias for ISO-8859-1, which encodes every supported char as one byte.
	 */
	private static String defaultCodePage = "8859_1";

	byte data[] = null;

	int len = 0;

	String fieldCodePage = defaultCodePage;

	/**
	 * appends a ByteBuffer to this Buffer. The buffer will be resized if neccessary.
	 */
	public ByteBuffer appendBuffer(ByteBuffer b) {
		if (b != null) {
			// Only b's valid bytes 0..b.len are copied, not its spare capacity.
			return appendData(b.data, 0, b.len);
		}
		return this;
	}

	/**
	 * appends a byte to this Buffer. The buffer will be resized if neccessary.
	 */
	public ByteBuffer appendByte(byte b) {
		// One page always holds a single byte, even for a buffer built with zero pages.
		if (len == getSize())
			grow(1);
		data[len] = b;
		len++;
		return this;
	}
	public ByteBuffer appendByte(int b) {
		if (len == getSize())
			grow(1);
		// Only the low 8 bits are stored, so 0x1FF becomes 0xFF.
		data[len] = (byte)(b&0xFF);
		len++;
		return this;
	}

	/**
	 * appends a byte array to this Buffer. The buffer will be resized if neccessary.
	 */
	public ByteBuffer appendData(byte b[], int ofs, int anzbytes)
	    throws ArrayIndexOutOfBoundsException {
		if (b != null) {
			if (len + anzbytes > getSize()) {
				// Growing by anzbytes/PAGESIZE+1 pages always adds more than anzbytes; 3000 bytes
				// add 2 pages (4096). A bad ofs or anzbytes leaves the exception thrown by
				// System.arraycopy.
				grow(anzbytes / PAGESIZE + 1);
			}
			System.arraycopy(b, ofs, data, len, anzbytes);
			len += anzbytes;
		}
		return this;
	}

	/**
	 * appends a byte array to this Buffer. The buffer will be resized if neccessary.
	 */
	public ByteBuffer appendData(byte b[])
	    throws ArrayIndexOutOfBoundsException {
		if (b != null)
			return appendData(b, 0, b.length);
		return this;
	}
	/**
	 * appends a Date to this Buffer. The buffer will be resized if neccessary.
	 */
	public ByteBuffer appendDate(Date date) {
		// Stored as whole seconds in 4 bytes, so milliseconds are lost; getDate reads the value
		// back.
		appendInt((int)(date.getTimeAsLong()/1000));
		return this;
	}

	/**
	 * writes a 32 bit integer to the buffer
	 */
	public ByteBuffer appendInt(int v)
	{
		// A single page is enough here because PAGESIZE is far larger than the 4 bytes written.
		if (len+4>getSize())
			grow(1);
		// Big-endian: 0x11223344 is written as 11 22 33 44.
		data[len]=(byte)((v >> 24) & 0xFF);
		data[len+1]=(byte)((v >> 16) & 0xFF);
		data[len+2]=(byte)((v >> 8) & 0xFF);
		data[len+3]=(byte)((v) & 0xFF);
		len+=4;
		return this;
	}
	/**
	 * writes a 64 bit long to the buffer
	 */
	public ByteBuffer appendLong(long v)
	{
		if (len+8>getSize())
			grow(1);
		data[len]=(byte)((v >> 56) & 0xFF);
		data[len+1]=(byte)((v >> 48) & 0xFF);
		data[len+2]=(byte)((v >> 40) & 0xFF);
		data[len+3]=(byte)((v >> 32) & 0xFF);
		data[len+4]=(byte)((v >> 24) & 0xFF);
		data[len+5]=(byte)((v >> 16) & 0xFF);
		data[len+6]=(byte)((v >> 8) & 0xFF);
		data[len+7]=(byte)((v) & 0xFF);
		len+=8;
		return this;
	}

	/**
	 * writes a 16 bit word to this buffer
	 */
	public ByteBuffer appendShort(int v)
	{
		if (len+2>getSize())
			grow(1);
		// Only the low 16 bits of v are written, so 0x12345 gives 23 45.
		data[len]=(byte)((v >> 8) & 0xFF);
		data[len+1]=(byte)(v & 0xFF);
		len+=2;
		return this;
	}
	
	/**
	 * writes a 16 bit word to this buffer
	 */
	public ByteBuffer appendShort(short v)
	{
		if (len+2>getSize())
			grow(1);
		data[len]=(byte)((v >> 8) & 0xFF);
		data[len+1]=(byte)(v & 0xFF);
		len+=2;
		return this;
	}

	/**
	 * appends a String to this Buffer. The buffer will be resized if neccessary.
	 */
	public ByteBuffer appendString(final String s, final int ml) {
		byte[] b;
		try {
			// Exactly ml bytes are written. Longer encodings are cut and shorter ones padded with
			// 0, so "AB" with ml 4 gives 41 42 00 00. No terminator is added when the encoding is
			// ml bytes or longer, and a cut can split a multi-byte character.
			b = s.getBytes(fieldCodePage);
		} catch (UnsupportedEncodingException e) {
			// An unknown code page falls back to the platform default charset.
			b = s.getBytes();
		}
		int l = ml;
		if (l > b.length)
			l = b.length;
		appendData(b, 0, l);
		if (ml > b.length) {
			for (int i = b.length;
				i < ml; i++)
				appendByte((byte) 0);

		}
		return this;
	}

	/**
	 * appends a String to this Buffer.. The buffer will be resized if neccessary. The String will have a trailing \0Byte .
	 */
	public ByteBuffer appendString(final String s) {
		try {
			// Writes the full encoding followed by one 0 byte, so getString(pos) reads it back.
			appendString(s, s.getBytes(fieldCodePage).length);
		} catch (UnsupportedEncodingException e) {
			appendString(s, s.getBytes().length);
		}
		appendByte((byte) 0);
		return this;
	}

	/**
	 * writes a 24 bit pre-word to the buffer
	 */
	public ByteBuffer appendTreble(int v)
	{
		if (len+3>getSize())
			grow(1);
		data[len]=(byte)((v >> 16) & 0xFF);
		data[len+1]=(byte)((v >> 8) & 0xFF);
		data[len+2]=(byte)(v & 0xFF);
		len+=3;
		return this;
	}

	/**
	 * clears Bytes in the Array to \0
	 */
	public ByteBuffer clearBytes(int s, int l)
	{
		// Zeroes s..s+l-1 inside the valid range. len stays the same, and an l of 0 changes
		// nothing.
		if (s+l>len)
			throw new ArrayIndexOutOfBoundsException(
				"[clearBytes()] Out of Bounds!  this.len="
					+ len
					+ ";  to len="
					+ (s + l));

		l--;
		while (l >= 0) {
			data[s + l] = (byte) 0;
			l--;
		}
		return this;
	}

	/**
	 * Generates the CRC16 checksum. It uses the Poly 0x1021 and Seed 0.
	 *
	 */

	public short crc16(int s, int len){
	    if (s+len>this.len)
            throw new ArrayIndexOutOfBoundsException(
                "[crc16()] Out of Bounds!  this.len="
                    + this.len
                    + ";  to len="
                    + (s + len));
	    // Bits are taken most significant first with no final XOR, which are the CRC-16/XMODEM
	    // parameters; "123456789" gives 0x31C3. Bits above 16 build up in crc but never feed back
	    // into the low 16, so the final mask is enough.
	    int crc=0;
	    int curr=s;
	    final int POLY=0x1021;
	    while(--len>=0) {
	        crc^=((getByte(curr++))&0xFF)<<8;
	        for (int j=0; j<8; j++ ) {
	            if ((crc&0x8000)!=0) {
	                crc=((crc<<1)^POLY);
	                }
	            else {
	                crc<<=1;
	                }
	            }
	        }
    
	    return (short)(crc&0xFFFF);

	    }

	
	
	/**
	 * Schneidet alle Bytes vor pos ab. Alle nachfolgenden Daten werden nach nach vorne geschoben.
	 * @param pos
	 * @return
	 */
	public ByteBuffer cutFirst(int pos)
	{
		// System.arraycopy handles overlapping ranges within one array. Capacity is kept, and
		// bytes past the new len are left as they were.
		if (pos>=len)
			this.len=0;
		else
		{
			System.arraycopy(data,pos,data,0,len-pos);
			len-=pos;
		}
		return this;
	}

	/**
	 * Dumps out this Buffer.
	 */
	public void dumpOut(int pos,int rangelength)
	{
	    int j=0;
	    // Prints two hex digits per byte, 16 per line. Output stops at len even if rangelength
	    // reaches further.
	    for (int i=pos;i<pos+rangelength && i<getLength();i++) {
	        int b=getByte(i)&0xFF;
	        if (b<16)
	        System.out.print("0"+Integer.toHexString(b)+" ");
	    else
	        System.out.print(Integer.toHexString(b)+" ");
	        if (++j>15) {
	            j=0;
	            System.out.println("");
	            }
	        }
		System.out.println("");
	}

	public void dumpOut()
	{
	    int j=0;
	    for (int i=0;i<getLength();i++) {
	        int b=getByte(i)&0xFF;
	        if (b<16)
	        System.out.print("0"+Integer.toHexString(b)+" ");
	    else
	        System.out.print(Integer.toHexString(b)+" ");
	        if (++j>15) {
	            j=0;
	            System.out.println("");
	            }
	        }
		System.out.println("");
	}

	/**
	 * Ermittelt den ersten Offset, bei dem die uebergebenen Daten zum ersten mal vorkommen,
	 * bzw. -1 wenn die Daten nicht gefunden werden koennen
	 * @param smBuff der gesuchte Teilstring
	 * @return offset innerhalb des ByteBuffers
	 */
	public int findFirst(byte[] smBuff){
	    // An empty pattern matches at 0, and a null pattern throws NullPointerException.
	    final int subBuffLen= smBuff.length;
	    int i=0,j;
	    while (i<=len-subBuffLen){
	        j=0;
	        while (j<subBuffLen && data[i+j] == smBuff[j]){
	            j++;
	        }
	        if (j==subBuffLen){
	            // Treffer
	            return i;
	        }
	        i++;
	    }
	    return -1;    //nicht gefunden
	}

	/**
	 * Ermittelt den letzten Offset, bei dem die uebergebenen Daten vorkommen.
	 * @param smBuff der gesuchte Teilstring
	 * @return offset innerhalb des ByteBuffers oder -1 wen die Daten nicht gefunden werden konnten
	 */
	public int findLast(byte[] smBuff){
	    // Searches backwards from the last possible start. An empty pattern matches at len.
	    int i=this.len-smBuff.length;
	    int j;
	    while (i>=0){
	        j=0;
	        while (j<smBuff.length && data[i+j] == smBuff[j]){
	            j++;
	        }
	        if (j==smBuff.length){
	            return i;
	        }
	        i--;
	    }
	    return -1;
	}



	/**
	 * creates a new Buffer with a copy of a subpart of this Buffer.
	 */
	public ByteBuffer getBuffer(int pos, int bytes)
		throws ArrayIndexOutOfBoundsException {
		if (pos + bytes > this.len)
			throw new ArrayIndexOutOfBoundsException(
				"[getData()] Out of Bounds!  this.len="
					+ this.len
					+ ";  to len="
					+ (pos + bytes));
		// The copy gets bytes/PAGESIZE+1 pages, so it always has spare room; 2048 bytes give 2
		// pages.
		ByteBuffer b = new ByteBuffer(bytes / PAGESIZE + 1);
		System.arraycopy(data, pos, b.data, 0, bytes);
		b.len = bytes;
		return b;

	}

	/**
	 * creates a new Buffer with a copy of this Buffer.
	 */
	public ByteBuffer getBuffer() {
		// getPages() is one more than the allocated page count, so the copy is one page larger
		// than this buffer.
		ByteBuffer b = new ByteBuffer(getPages());
		System.arraycopy(data, 0, b.data, 0, len);
		b.len = this.len;
		return b;

	}

	/**
	 * returns a byte at the specified position of this array.
	 */
	public byte getByte(int pos) throws ArrayIndexOutOfBoundsException {
		// Only the upper bound is checked; a negative pos fails in the array access.
		if (pos + 1 > len)
			throw new ArrayIndexOutOfBoundsException(
				"[getByte()] Index out of Bounds!");
		return data[pos];
	}

	/**
	 * returns this array as a byte array.
	 */
	public byte[] getData()
		throws ArrayIndexOutOfBoundsException {
		byte[] b = new byte[len];
		System.arraycopy(data, 0, b, 0, len);
		return b;

	}

	/**
	 * returns a part of this array as a byte array.
	 */
	public byte[] getData(int fromPos)
		throws ArrayIndexOutOfBoundsException {
		if (fromPos > this.len) {
			throw new ArrayIndexOutOfBoundsException(
				"[getData()] Out of Bounds!");
		}
		// A fromPos equal to len yields an empty array.
		byte[] b = new byte[getLength() - fromPos];
		System.arraycopy(data, fromPos, b, 0, b.length);
		return b;

	}

	/**
	 * returns a part of this array as a byte array.
	 */
	public byte[] getData(int fromPos, int l)
		throws ArrayIndexOutOfBoundsException {
		if (fromPos + l > this.len) {
			throw new ArrayIndexOutOfBoundsException(
				"[getData()] Out of Bounds!");
		}
		byte[] b = new byte[l];
		System.arraycopy(data, fromPos, b, 0, b.length);
		return b;

	}

	/**
	 * returns a Date at the specified position of this array.
	 */
	public Date getDate(int pos) {
		// The L makes the product a long, since an int product would overflow past about 2147483
		// seconds. The stored int is signed, so values at or above 2^31 read back as negative
		// seconds.
		return new Date(getInt(pos)*1000L);
	}
	/**
	 * returns a 32 bit integer at the specified position of this array.
	 */
	public int getInt(int pos) throws ArrayIndexOutOfBoundsException {
		// Big-endian and signed: bytes FF FF FF FE give -2.
		if (pos + 4 > len)
			throw new ArrayIndexOutOfBoundsException(
				"[getInt()] Index out of Bounds!");
		return ((data[pos]&0xFF) << 24)
			| ((data[pos + 1]&0xFF) << 16)
			| ((data[pos + 2]&0xFF) << 8)
			| (data[pos + 3]&0xFF);
	}

	/**
	 * get the LENGTH of this buffer. This is not the same as getSize()
	 */
	public int getLength() {
		return len;
	}
	/**
	 * returns a long at the specified position of this array.
	 */
	public long getLong(int pos) throws ArrayIndexOutOfBoundsException {
		if (pos + 8 > len)
			throw new ArrayIndexOutOfBoundsException(
				"[getLong()] Index out of Bounds!");
		
		return 	((long)(data[pos] &   0xFF) << 56) |
				((long)(data[pos+1] & 0xFF) << 48) |
				((long)(data[pos+2] & 0xFF) << 40) |
				((long)(data[pos+3] & 0xFF) << 32) |
				((long)(data[pos+4] & 0xFF) << 24) |
				((long)(data[pos+5] & 0xFF) << 16) |
				((long)(data[pos+6] & 0xFF) << 8) |
				((long)(data[pos+7] & 0xFF));

	}

	/**
	 * returns the number of memory-pages that is allocated for this array.
	 */
	public int getPages() {
		// Always one more than data.length/PAGESIZE, so 2048 allocated bytes report 2 pages.
		return (data.length / PAGESIZE) + 1;
	}

	/**
	 * returns a 16 bit word at the specified position of this array.
	 */
	public short getShort(int pos) throws ArrayIndexOutOfBoundsException {
		if (pos + 2 > len)
			throw new ArrayIndexOutOfBoundsException(
				"[getShort()] Index out of Bounds!");
		// The result is signed: FF FF gives -1, and masking with 0xFFFF yields 65535.
		return (short) (((data[pos]&0xFF) << 8) | ((data[pos + 1])&0xFF));
	}

	/**
	 * returns this current size of this buffer. This is not the same as getLength()
	 */
	public int getSize() {
		return data.length;
	}

	/**
	 * returns a String at the specified position of this array in the specified codepage.
	 */
	public String getString(int pos, int length) {
		// Reads up to the first 0 byte, length bytes or len, whichever comes first. The 0 itself
		// is not included.
		int l = 0;
		//Get length
		while (((pos + l < this.len) && (l < length))
			&& (data[pos + l] != 0))
			l++;
		String s;
		try {
			s = new String(data, pos, l, fieldCodePage);
		} catch (UnsupportedEncodingException e) {
			s = new String(data, pos, l);
		}
		return s;

	}
	public String getString(int pos) {
		int l = 0;
		//Get length
		while (((pos + l) < this.len) && (data[pos + l] != 0))
			l++;
		String s;
		try {
			s = new String(data, pos, l, fieldCodePage);
		} catch (UnsupportedEncodingException e) {
			s = new String(data, pos, l);
		}
		return s;

	}
	
	/**
	 * returns a 24 bit pre-word at the specified position of this array.
	 */
	public int getTreble(int pos) throws ArrayIndexOutOfBoundsException {
		if (pos + 3 > len)
			throw new ArrayIndexOutOfBoundsException(
				"[getTreble()] Index out of Bounds!");
		
		// Unsigned, in the range 0 to 0xFFFFFF.
		return 	((data[pos]&0xFF) << 16) |
				((data[pos+1]&0xFF) << 8) |
				((data[pos+2]&0xFF) );
	}

	/**
	 * enlarges the internal buffer by c memory-pages.
	 */
	public ByteBuffer grow(int c) {
		// The whole old array is copied, including bytes past len, so they survive.
		byte[] b = new byte[data.length + (c * PAGESIZE)];
		System.arraycopy(data, 0, b, 0, data.length);
		data = b;

		return this;
	}

	/**
	 * Creates a new ByteBuffer instance.
	 * The inital Buffer will have a capacity of c*PAGESIZE and a length of 0.
	 */
	public ByteBuffer(final int c) {
		super();
		// A c of 0 gives an empty array, and the append methods grow it on first write.
		this.data = new byte[PAGESIZE * c];
		len = 0;
		// The code page is fixed per buffer at construction, so a later setCodePage does not
		// change it.
		fieldCodePage = defaultCodePage;
	}


	/**
	 * Sets the length of the Bytearray to 0.
	 */
	public ByteBuffer reset() {
		// Capacity and old bytes are kept, not zeroed.
		len = 0;

		return this;
	}

	/**
	 * sets a buffer to the specified position of this array.
	 * this array will be resized, if neccessary. The size of
	 * this array ist only initialized by the size of the last
	 * entry in this array.
	 */
	public ByteBuffer setBuffer(int pos, ByteBuffer b)
		throws ArrayIndexOutOfBoundsException {
		//Check Array: resize if neccessary
		if (pos + b.getLength() > data.length)
			grow((pos + b.getLength() - data.length) / PAGESIZE + 1);
		// Capacity now covers pos+b.len; with capacity 2048, pos 2000 and 100 bytes, the shortfall
		// of 52 added one page. Bytes between the old len and pos are not cleared and become part
		// of the valid range.
		System.arraycopy(b.data, 0, data, pos, b.getLength());
		//if this buffer is smaller, set len
		if (pos + b.getLength() > len)
			len = pos + b.getLength();
		return this;
	}

	/**
	 * sets a byte at the specified position of this array.
	 * Neither the buffer nor its length is changed.
	 */
	public ByteBuffer setByte(int pos, byte b) {
		// There is no check against len or capacity. A pos past len is written but stays outside
		// the valid range until len grows.
		data[pos] = b;
		return this;
	}

	/**
	 * sets the default codings for all ByteBuffer.
	 */
	final public static void setCodePage(final String codePage) {
		defaultCodePage = codePage;
	}

	/**
	 * sets a bytearray at the specified position of this array.
	 * this ByteBuffer will be resized, if neccessary. The size
	 * of this array ist only initialized by the size of the last
	 * entry in this array.
	 */
	public ByteBuffer setData(int pos, byte[] d)
		throws ArrayIndexOutOfBoundsException {
		//Check Array: resize if neccessary
		if (pos + d.length > data.length)
			grow((pos + d.length - data.length) / PAGESIZE + 1);
		// Bytes between the old len and pos are not cleared and become part of the valid range.
		System.arraycopy(d, 0, data, pos, d.length);
		//if this buffer is smaller, set len
		if (pos + d.length > len)
			len = pos + d.length;
		return this;
	}
	/**
	 * sets a Int at the specified position of this array.
	 * The buffer is not resized; the length is extended if
	 * the value is written past the current end.
	 */
	public ByteBuffer setInt(int pos, int v)
	{
		// pos+4 must not exceed getSize(). Otherwise the array access throws, possibly after the
		// first bytes were written.
		data[pos]=(byte)((v >> 24) & 0xFF);
		data[pos+1]=(byte)((v >> 16) & 0xFF);
		data[pos+2]=(byte)((v >> 8) & 0xFF);
		data[pos+3]=(byte)((v) & 0xFF);
		if (pos+4>len)
			len=pos+4;
		return this;	
	}

	/**
	 * sets a 16 bit word at the specified position of this array.
	 * The buffer is not resized; the length is extended if
	 * the value is written past the current end.
	 */
	public ByteBuffer setShort(int pos, int v) {
		data[pos] = (byte) ((v >> 8) & 0xFF);
		data[pos + 1] = (byte) (v & 0xFF);
		if (pos + 2 > len)
			len = pos + 2;
		return this;
	}
	/**
	 * sets a 16 bit word at the specified position of this array.
	 * The buffer is not resized; the length is extended if
	 * the value is written past the current end.
	 */
	public ByteBuffer setShort(int pos, short v) {
		data[pos] = (byte) ((v >> 8) & 0xFF);
		data[pos + 1] = (byte) (v & 0xFF);
		if (pos + 2 > len)
			len = pos + 2;
		return this;
	}

	/**
	 * sets a String at the specified position of this array.
	 * this ByteBuffer will be resized, if neccessary. The size
	 * of this array ist only initialized by the size of the last
	 * entry in this array.
	 */
	public ByteBuffer setString(int pos, String s)
		throws ArrayIndexOutOfBoundsException {
		//Get the bytes from the String
		try {
			// Unlike appendString(String), no terminating 0 is written.
			setData(pos, s.getBytes(fieldCodePage));
		} catch (UnsupportedEncodingException e) {
			setData(pos, s.getBytes());
		}
		return this;
	}

	/**
	 * sets a 24 bit pre-word at the specified position of this array.
	 * The buffer is not resized; the length is extended if
	 * the value is written past the current end.
	 */
	public ByteBuffer setTreble(int pos, int v) {
		data[pos] = (byte) ((v >> 16) & 0xFF);
		data[pos + 1] = (byte) ((v >> 8) & 0xFF);
		data[pos + 2] = (byte) (v & 0xFF);
		if (pos + 3 > len)
			len = pos + 3;
		return this;
	}

	/**
	 * returns a short description with the length and the allocated size.
	 */
	public String toString() {
		return "[ByteArray; len: "
			+ len
			+ ";datalen: "
			+ data.length
			+ "]";
	}

}
