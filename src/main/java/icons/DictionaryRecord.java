/*
 * Immutable name and path pair, shaped like DictionaryEntry but a separate type.
 */
package icons;

/** A user dictionary as the settings keep it: its name and file path. */
class DictionaryRecord {
	private final String name;
	private final String path;

	DictionaryRecord(String name, String path) {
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
