/*
 * Objects are sized, then encoded, or decoded from the same coder; appendTo renders them for
 * reading and clone copies them.
 */
package icons;

/**
 * A piece of a coded movie file that knows its own binary form: it sizes itself, writes itself to
 * a {@link BitCoder} and reads itself back. computeLength must run before encode, because
 * containers write the sizes it gives before the contents.
 */
public interface CodedObject extends Cloneable {

    /** The number of bytes encode will write. */
    int computeLength(BitCoder coder);

    void encode(BitCoder coder);

    void decode(BitCoder coder);

    /** Writes a readable form; an indent of 0 gives the name only, more gives the contents. */
    void appendTo(StringBuffer buffer, int indent);

    /**
     * Widens Cloneable into a public copy method, so a coded object can be duplicated through this
     * interface.
     */
    Object clone();
}
