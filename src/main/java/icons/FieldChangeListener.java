/*
 * Callback that FieldBinderBase calls after each refresh of a field.
 */
package icons;

/**
 * Hears that the value of an input field changed.
 */
interface FieldChangeListener {

	void fieldChanged();
}
