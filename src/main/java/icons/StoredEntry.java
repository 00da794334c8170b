/*
 * Immutable pair of a name and a file path, each set once in the constructor without checks.
 */
package icons;

/**
 * An entry kept in the user's settings: a name and the path of the file it stands for.
 */
public class StoredEntry {

	private final String name;

	private final String path;

	public StoredEntry(String name, String path) {
		this.name = name;
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}
}
