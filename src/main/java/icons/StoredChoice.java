/*
 * Immutable pair of a chosen name and its position in the stored key/value array.
 */
package icons;

/**
 * A choice remembered in the user settings: the chosen item's name and its index in the stored
 * key/value array (so it can be overwritten in place).
 */
class StoredChoice {
	final String value;
	final int index;

	StoredChoice(String value, int index) {
		this.value = value;
		this.index = index;
	}
}
