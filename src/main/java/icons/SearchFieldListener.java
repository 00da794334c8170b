/*
 * A single callback with the confirmed text; it is package-private, so only this package can
 * implement it.
 */
package icons;

/** Told of the text to search for when the user confirms a search field. */
interface SearchFieldListener {
	void onSearchText(String text);
}
