/*
 * Base for values streamed through a DataStream: subclasses size, write, read and print
 * themselves. By default, equality and hashing depend only on the class, and toString prints with
 * indent 1.
 */
package icons;

/**
 * A value that writes itself to and reads itself from a {@link DataStream}, and describes itself
 * as text. Values of the same class are equal unless a subclass compares more.
 */
public abstract class SerializableValue {

	/** The name of the value's type, as shown in dumps. */
	public String getValueTypeName() {
		return getClass().getSimpleName();
	}

	/** The number of units {@link #write} puts in the stream. */
	public abstract int getSerializedSize(DataStream w);

	public abstract void write(DataStream w);

	public abstract void read(DataStream r);

	/** Appends the type name, and with a positive indent the fields, to the buffer. */
	public abstract void appendTo(StringBuffer sb, int indent);

	@Override
	public boolean equals(Object o) {
		// Requires the exact same class rather than instanceof, so an instance of a subclass never
		// equals an instance of its parent.
		return o != null && o.getClass() == getClass();
	}

	@Override
	public int hashCode() {
		// Consistent with equals: all instances of one class share one hash, which subclasses that
		// compare fields should refine.
		return getClass().hashCode();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Indent 1 is positive, so the text includes the fields as well as the type name.
		appendTo(sb, 1);
		return sb.toString();
	}
}
