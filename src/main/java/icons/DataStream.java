/*
 * Growable byte buffer with a write end (length) and a separate read cursor (position), holding
 * integers of a chosen byte count, high byte first. Writes append past length, reads consume from
 * position up to length, and toByteArray returns only the bytes written. The flags array is copied
 * at creation and is public, so a value's writer and reader can pick the same layout from it.
 */
package icons;

import java.util.Arrays;

/**
 * A byte stream that serializable values write to and read from: integers of a given number of
 * bytes (high byte first), and format flags that writer and reader share, since a value's layout
 * may depend on them.
 */
public class DataStream {
	/** The format flags; a value reads them to choose its layout. */
	public final int[] flags;
	private byte[] data;
	private int length;
	private int position;

	/** An empty stream to write to, with the given flags. */
	public DataStream(int[] flags) {
		this(new byte[0], flags);
	}

	/** A stream that reads the bytes (and may be appended to), with the given flags. */
	public DataStream(byte[] bytes, int[] flags) {
		// Both arrays are cloned, so later changes to the caller's arrays never reach the stream.
		this.flags = flags.clone();
		this.data = bytes.clone();
		this.length = bytes.length;
	}

	/** Appends the low size bytes of the value, high byte first. */
	public void writeInt(int value, int size) {
		// The buffer grows to at least twice its size plus 16, so repeated small writes rarely
		// copy. For example, an empty buffer and a 2-byte write grow to 16 bytes.
		if (length + size > data.length) {
			data = Arrays.copyOf(data, Math.max(length + size, data.length * 2 + 16));
		}
		for (int i = size - 1; i >= 0; i--) {
			// Bytes are taken from the highest requested one down. Writing 0x1234 with size 2
			// appends 0x12 then 0x34, and any bytes above size are dropped.
			data[length++] = (byte) (value >>> (8 * i));
		}
	}

	/**
	 * Reads an integer of size bytes, high byte first; a signed one takes the sign of its high
	 * bit.
	 * @throws IllegalStateException when fewer than size bytes are left
	 */
	public int readInt(int size, boolean signed) {
		if (position + size > length) {
			throw new IllegalStateException("End of data stream");
		}
		int value = 0;
		for (int i = 0; i < size; i++) {
			// The 0xFF mask stops Java's signed byte from spreading ones into the high bits of
			// value.
			value = (value << 8) | (data[position++] & 0xFF);
		}
		// Size 4 already fills the int, so only shorter values need sign extension.
		if (signed && size < 4) {
			int shift = 32 - 8 * size;
			// This shifts the top byte up to bit 31 and back with an arithmetic shift, which
			// copies its sign. For example, one byte 0xFF reads as -1 when signed and 255 when
			// not.
			value = (value << shift) >> shift;
		}
		return value;
	}

	/** The bytes written so far. */
	public byte[] toByteArray() {
		return Arrays.copyOf(data, length);
	}
}
