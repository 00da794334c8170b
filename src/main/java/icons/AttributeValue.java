/*
 * Wraps one object, possibly null, in an immutable value whose equality, hash code and text all
 * come from that object.
 */
package icons;

/**
 * The value of a document attribute (the value a {@link Section} keeps under an
 * {@link AttributeKey}, or the flag a block is added to a page with). Two values are equal when
 * they hold equal objects.
 */
public final class AttributeValue {

    private final Object value;

    public AttributeValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AttributeValue)) {
            return false;
        }
        Object other = ((AttributeValue) o).value;
        // Two null values are equal; a null and a non-null value are not.
        return value == null ? other == null : value.equals(other);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
