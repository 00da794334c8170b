/*
 * Lets code take the underlying value from a wrapper without knowing its concrete class.
 */
package icons;

/**
 * An entry that stands for a value (e.g. a list item that wraps the model element it shows).
 */
public interface ValueHolder {
	Object getValue();
}
