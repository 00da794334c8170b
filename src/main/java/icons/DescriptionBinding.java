/*
 * Value holder interface whose implementations supply only setValue and getValue. The description
 * default methods just delegate, so overriding setValue also changes what setDescription does.
 */
package icons;

/**
 * Holds the item whose description a window's description pane shows. setDescription and
 * getDescription are the same as setValue and getValue.
 */
public interface DescriptionBinding {
	void setValue(Object value);

	Object getValue();

	default void setDescription(Object description) {
		setValue(description);
	}

	default Object getDescription() {
		return getValue();
	}
}
