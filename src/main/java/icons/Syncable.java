/*
 * Single-method contract for objects that pull a current value into their own state.
 */
package icons;

/**
 * Something that copies a current value into its own state when asked.
 */
public interface Syncable {

	void sync();
}
