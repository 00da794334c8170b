/*
 * Both defaults forward to each other, so overriding either one serves calls made to both.
 */
package icons;

/**
 * Told when the search text of a menu's search field changed; textChanged and scheduleSearch are
 * the same step, and a listener implements one of them.
 */
public interface SearchListener {

	default void textChanged(String text) {
		scheduleSearch(text);
	}

	default void scheduleSearch(String text) {
		textChanged(text);
	}
}
