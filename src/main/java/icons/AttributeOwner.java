/*
 * getAttributes is only another name for getValueHolders, so implementations supply just that one
 * method.
 */
package icons;

/**
 * A change record that owns attribute changes (value holders, each a {@link TimeRange} with its
 * name, old and new value) besides its list property changes.
 */
public interface AttributeOwner extends ModelHolder {

	/** The attribute changes, in the order they were added (never null). */
	TimeRange[] getValueHolders();

	/** The attribute changes are the value holders. */
	default TimeRange[] getAttributes() {
		return getValueHolders();
	}
}
