/*
 * Immutable name and path pair; DictionaryHelper opens the word file at getPath.
 */
package icons;

/** A user dictionary the spell checker knows: its name and file path. */
class DictionaryEntry {
	private final String name;
	private final String path;

	DictionaryEntry(String name, String path) {
		this.name = name;
		this.path = path;
	}

	String getName() {
		return name;
	}

	String getPath() {
		return path;
	}
}
