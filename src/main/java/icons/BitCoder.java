/*
 * Encodes and decodes a movie file's bytes through one bit pointer shared by both kinds of access.
 * Word and byte calls first round the pointer up to a byte boundary, while bit calls use it as it
 * is, so a bit field followed by a word leaves the rest of its last byte unused. Writing grows the
 * buffer as needed. Records are checked through a stack of expected end positions, so they nest
 * and must end innermost first.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads and writes the binary form of a movie file: whole little-endian words at byte
 * boundaries, and bit fields (most significant bit first) for packed structures. The pointer
 * counts bits from the start of the data. Records mark their extent with beginRecord/endRecord,
 * which checks that exactly the announced number of bytes was read or written. context holds
 * flags that nested objects read to learn which record they are coded in.
 */
public class BitCoder {

    /**
     * Read and written only by callers; the coder itself never touches it.
     */
    public final int[] context = new int[4];

    private byte[] data;
    private int pointer;
    /** Records in use, innermost last: the bit position each must end at. */
    private final ArrayList<Integer> recordEnds = new ArrayList<Integer>();

    /** A coder reading the given data. */
    public BitCoder(byte[] data) {
        this.data = data;
    }

    /** A coder writing into a buffer that starts with the given capacity in bytes and grows. */
    public BitCoder(int capacity) {
        // At least 16 bytes, so a zero or negative capacity still gives a buffer that doubling can
        // grow.
        this.data = new byte[Math.max(capacity, 16)];
    }

    /** The data written so far (up to the furthest byte the pointer reached), or the data read. */
    public byte[] getData() {
        return data;
    }

    /** The written bytes up to the pointer. */
    public byte[] toByteArray() {
        // Rounds a partly used last byte up: a pointer at bit 13 gives 2 bytes.
        return Arrays.copyOf(data, (pointer + 7) >>> 3);
    }

    public int getPointer() {
        return pointer;
    }

    public void setPointer(int bits) {
        pointer = bits;
    }

    /** Whether the pointer has reached the end of the data. */
    public boolean eof() {
        return pointer >= data.length << 3;
    }

    /** Moves the pointer to the next byte boundary (if not already on one). */
    public void alignToByte() {
        // Adding 7 and clearing the low three bits rounds up: 13 becomes 16, and 16 stays 16.
        pointer = (pointer + 7) & ~7;
    }

    /**
     * Reads a word of the given number of bytes, least significant byte first. A signed word is
     * sign-extended. Reading starts at the next byte boundary.
     */
    public int readWord(int numberOfBytes, boolean signed) {
        alignToByte();
        int index = pointer >>> 3;
        if (index + numberOfBytes > data.length) {
            throw new IllegalStateException("Read past the end of the data at byte " + index);
        }
        int value = 0;
        for (int i = 0; i < numberOfBytes; i++) {
            value |= (data[index + i] & 0xFF) << (i * 8);
        }
        pointer += numberOfBytes << 3;
        // Shifting the top byte up to bit 31 and back with an arithmetic shift copies its sign:
        // the bytes FF FF read as 65535 unsigned and -1 signed. A four-byte word already fills the
        // int, so its top bit is the sign either way.
        if (signed && numberOfBytes < 4) {
            int shift = 32 - numberOfBytes * 8;
            value = (value << shift) >> shift;
        }
        return value;
    }

    /** Reads a word as readWord does, leaving the pointer where it was. */
    public int peekWord(int numberOfBytes, boolean signed) {
        int saved = pointer;
        int value = readWord(numberOfBytes, signed);
        pointer = saved;
        return value;
    }

    /** Writes the low bytes of the value, least significant first, at the next byte boundary. */
    public void writeWord(int value, int numberOfBytes) {
        alignToByte();
        ensureCapacity(pointer + (numberOfBytes << 3));
        int index = pointer >>> 3;
        for (int i = 0; i < numberOfBytes; i++) {
            data[index + i] = (byte) (value >>> (i * 8));
        }
        pointer += numberOfBytes << 3;
    }

    /** Reads the given number of bytes at the next byte boundary. */
    public byte[] readBytes(int count) {
        alignToByte();
        int index = pointer >>> 3;
        if (count < 0 || index + count > data.length) {
            throw new IllegalStateException("Read past the end of the data at byte " + index);
        }
        pointer += count << 3;
        // Returns a copy, so changing it leaves the coder's data as it was.
        return Arrays.copyOfRange(data, index, index + count);
    }

    /** Writes the bytes unchanged at the next byte boundary. */
    public void writeBytes(byte[] bytes) {
        alignToByte();
        ensureCapacity(pointer + (bytes.length << 3));
        System.arraycopy(bytes, 0, data, pointer >>> 3, bytes.length);
        pointer += bytes.length << 3;
    }

    /** Reads a bit field of up to 32 bits, most significant bit first; a signed field is sign-extended. */
    public int readBits(int numberOfBits, boolean signed) {
        if (numberOfBits == 0) {
            return 0;
        }
        if (pointer + numberOfBits > data.length << 3) {
            throw new IllegalStateException("Read past the end of the data at bit " + pointer);
        }
        long value = 0;
        for (int i = 0; i < numberOfBits; i++, pointer++) {
            // Bit 7 of each byte comes first; the pointer's low three bits count from the top of
            // the byte.
            int bit = (data[pointer >>> 3] >>> (7 - (pointer & 7))) & 1;
            value = (value << 1) | bit;
        }
        // Example: the bits 101 read as a signed 3-bit field have the top bit set, so 5 becomes 5
        // - 8 = -3. A 32-bit field needs no adjustment, because the cast to int already gives the
        // sign.
        if (signed && numberOfBits < 32 && (value & (1L << (numberOfBits - 1))) != 0) {
            value -= 1L << numberOfBits;
        }
        return (int) value;
    }

    /** Writes the low bits of the value as a bit field, most significant bit first. */
    public void writeBits(int value, int numberOfBits) {
        ensureCapacity(pointer + numberOfBits);
        for (int i = numberOfBits - 1; i >= 0; i--, pointer++) {
            int index = pointer >>> 3;
            int mask = 1 << (7 - (pointer & 7));
            // Clearing bits as well as setting them means that bits written over earlier data
            // after setPointer are fully replaced.
            if (((value >>> i) & 1) != 0) {
                data[index] |= mask;
            } else {
                data[index] &= ~mask;
            }
        }
    }

    /** The number of bits a signed field needs to hold every value (at least 1). */
    public static int signedBits(int... values) {
        int bits = 1;
        for (int value : values) {
            // A negative value needs as many bits as its complement plus a sign bit, so ~value is
            // measured: 1 needs 2 bits, -1 needs 1, -2 needs 2, and 0 still gets the minimum of 1.
            int magnitude = value < 0 ? ~value : value;
            bits = Math.max(bits, 33 - Integer.numberOfLeadingZeros(magnitude));
        }
        return bits;
    }

    /** Announces that the record starting here takes the given number of bytes. */
    public void beginRecord(int lengthInBytes) {
        // The end is kept in bits: a record of 4 bytes begun at bit 24 must end at bit 56.
        recordEnds.add(Integer.valueOf(pointer + (lengthInBytes << 3)));
    }

    /**
     * Ends the innermost record: the pointer must be exactly where beginRecord said the record
     * ends. The name is the record's, for the message when it is not.
     */
    public void endRecord(String name) {
        if (recordEnds.isEmpty()) {
            throw new IllegalStateException(name + " ended without having begun");
        }
        // The record is removed before the check, so after a failed check the next endRecord
        // applies to the enclosing record.
        int end = recordEnds.remove(recordEnds.size() - 1).intValue();
        if (pointer != end) {
            int difference = (pointer - end) >> 3;
            throw new IllegalStateException(name + (difference > 0 ? " overran its length by " : " fell short of its length by ")
                    + Math.abs(difference) + " bytes");
        }
    }

    private void ensureCapacity(int bits) {
        int bytes = (bits + 7) >>> 3;
        if (bytes > data.length) {
            // Growing to at least double the old size means repeated small writes don't copy the
            // buffer each time.
            data = Arrays.copyOf(data, Math.max(bytes, data.length * 2));
        }
    }
}
