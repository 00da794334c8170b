/*
 * Base of the identifier-bearing records of a coded movie file. computeLength must run before
 * encode, since encode writes whatever length holds. encode and decode write or read the header
 * and identifier, then open the body with coder.beginRecord. Subclasses code the rest of the body
 * and close it with endRecord. Equality and hash code use only type and identifier.
 */
package icons;

/**
 * A record of a coded movie file that defines an object (a shape, a button, ...) under an
 * identifier, which other records use to refer to it. Its binary form is a header (the record
 * type in the upper ten bits of a 16-bit word and the body length in the lower six, or 0x3F and
 * a 32-bit length for bodies of 63 bytes or more) followed by the body, which starts with the
 * 16-bit identifier. length is the body length in bytes: computeLength sets it to the identifier's
 * 2 bytes and subclasses add their own fields.
 */
public abstract class DefinitionRecord implements CodedObject {

    /**
     * Six bits of length: a header whose low six bits are all set signals that a 32-bit length
     * follows.
     */
    private static final int SHORT_LENGTH_LIMIT = 0x3F;

    private int type;
    private int identifier;
    /**
     * 0 until computeLength, decode or the copy constructor sets it.
     */
    protected int length;

    protected DefinitionRecord(int type, int identifier) {
        this.type = type;
        this.identifier = identifier;
    }

    protected DefinitionRecord(DefinitionRecord other) {
        this.type = other.type;
        this.identifier = other.identifier;
        // The copy takes the length as well, so it can be encoded without computing it again.
        this.length = other.length;
    }

    public int getType() {
        return type;
    }

    public int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    /** The body length in bytes, as last computed or decoded. */
    public int getLength() {
        return length;
    }

    /** The record's name, used in printed forms and coding errors. */
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public int computeLength(BitCoder coder) {
        length = 2;
        return length;
    }

    /** Writes the header and the identifier; the body must follow and end with coder.endRecord. */
    @Override
    public void encode(BitCoder coder) {
        // A length of 63 or more takes the long form. For type 2 and length 10, the short header
        // is (2 << 6) | 10 = 138.
        if (length >= SHORT_LENGTH_LIMIT) {
            coder.writeWord((type << 6) | SHORT_LENGTH_LIMIT, 2);
            coder.writeWord(length, 4);
        } else {
            coder.writeWord((type << 6) | length, 2);
        }
        // Called after the header, so the record's length is known when the identifier and body
        // are written.
        coder.beginRecord(length);
        coder.writeWord(identifier, 2);
    }

    /** Reads the header and the identifier; the body must follow and end with coder.endRecord. */
    @Override
    public void decode(BitCoder coder) {
        int header = coder.readWord(2, false);
        // For header 138, type is 138 >>> 6 = 2 and length is 138 & 0x3F = 10.
        type = header >>> 6;
        length = header & SHORT_LENGTH_LIMIT;
        if (length == SHORT_LENGTH_LIMIT) {
            length = coder.readWord(4, false);
        }
        coder.beginRecord(length);
        identifier = coder.readWord(2, false);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so a subclass's reference fields are shared
            // with the clone.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // The checked exception becomes an error, so callers of clone need not catch it.
            throw new InternalError(e.toString());
        }
    }

    /** Equal when the other is of the same class, with the same type and identifier. */
    @Override
    public boolean equals(Object other) {
        // The exact class must match, so records of different subclasses are never equal even with
        // the same type and identifier.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        DefinitionRecord o = (DefinitionRecord) other;
        return type == o.type && identifier == o.identifier;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals and ignores length, so equal records hash alike.
        return type * 31 + identifier;
    }

    @Override
    public void appendTo(StringBuffer buffer, int indent) {
        buffer.append(getName());
        // With indent 0 only the name is written; any positive indent adds the identifier, as in
        // "X: { identifier = 5; }" for a subclass named X.
        if (indent > 0) {
            buffer.append(": { identifier = ").append(identifier).append("; }");
        }
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Indent 1, so the printed form always includes the identifier.
        appendTo(buffer, 1);
        return buffer.toString();
    }
}
