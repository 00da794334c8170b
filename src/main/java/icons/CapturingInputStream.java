/*
 * Passes reads through unchanged while keeping a copy of every byte read, so a caller can hash
 * exactly what was consumed so far.
 */
package icons;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

class CapturingInputStream extends FilterInputStream {
    private ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

    public CapturingInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        int b = super.read();

        // -1 marks end of stream and is not a data byte, so it is not recorded.
        if(b != -1) {
            byteArrayOutputStream.write(b);
        }

        return b;
    }

    @Override
    public int read(byte[] bs, int offset, int len) throws IOException {
        int n = super.read(bs, offset, len);
        // Only a positive count copies bytes; -1 at end of stream and a zero-length read record
        // nothing.
        if (n > 0) {
            byteArrayOutputStream.write(bs, offset, n);
        }
        return n;
    }

    /**
     * Returns a new array of all bytes read so far; reads made later are not in it.
     */
    public byte[] getCapturedBytes() {
        return byteArrayOutputStream.toByteArray();
    }
}
