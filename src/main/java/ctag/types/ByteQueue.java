package ctag.types;

import java.io.IOException;

public class ByteQueue {

    private byte[] myBuffer;
    private int bufferSize;
    private int bufferReadPos  = 0;
    private int bufferWritePos = 0;

    /**
     * Boolean for whether the buffer is empty. Defaults to true
     */

    private boolean empty = true;

    /**
     * Checks if the buffer is full.
     * @return True if the buffer is full.
     */
    private boolean bufferIsFull() {
        if ((bufferReadPos == bufferWritePos) && (!empty)) {
            return true;
        }
        return false;
    } // end bufferIsFull();

    /**
     * Returns the number of bytes available for reading in the buffer.
     * @return Number of bytes available for reading
     */
    public int bytesAvailable() {
        
        if (bufferWritePos < bufferReadPos || bufferIsFull()) {
            return bufferSize - (bufferReadPos - bufferWritePos);
        }else {
            return bufferWritePos - bufferReadPos;
        }
        
    } // end bytesAvailable()

    /**
     * Reads 1 byte from the buffer.
     * @return    The byte read from the buffer
     * @exception IOException if the buffer is "empty".
     */
    public byte enque() throws IOException {

        byte byteRead;

        if (!empty) {

            byteRead = myBuffer[bufferReadPos];
            bufferReadPos++;

            // Wrap around the buffer.
            if (bufferReadPos == bufferSize) {
                bufferReadPos = 0;
            }

            // Has the buffer just been emptied?
            if (bufferReadPos == bufferWritePos) {
                empty = true;
            }
            return byteRead;
        }else{
            throw new IOException("Read-ERROR: Buffer is empty.");
        }
    } // end enque()

    /**
     * Checks whether the buffer is empty; the buffer is not changed.
     * @return True if the buffer is empty
     */
    public boolean flush() {
        if (empty) {
            return true;
        }
        return false;
    } // end flush()

    private void initBuffer() {
        myBuffer = new byte[bufferSize];
    } // end initBuffer()

    /**
     * Write 1 byte to the buffer.
     * @param  b the byte to be written to the buffer
     * @exception IOException if the buffer is full.
     */
    public void inque( byte b ) throws IOException {
        
        if (bufferIsFull()) {
            throw new IOException("Write-ERROR: Buffer is full.");
        }else{
            myBuffer[bufferWritePos] = b;
            bufferWritePos++;

            // Wrap around the buffer
            if (bufferWritePos == bufferSize){
                bufferWritePos = 0;
            }
            empty = false;
        }
    } // end inque()

    /**
     * Constructor - sets the size of the buffer to <strong>bufferSize</strong> and initializes the buffer.
     * @param bufferSize    The size of the buffer
     */
    public ByteQueue( int bufferSize ) {
        this.bufferSize = bufferSize;
        initBuffer();
    } // end constructor

    /**
     * Constructor - sets the size of the buffer to 512 and initializes the buffer.
     */
    public ByteQueue(){
    	bufferSize = 512;
        initBuffer();
    } // end constructor
    
}
