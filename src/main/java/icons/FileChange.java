/*
 * Base of the model changes that concern one stored file; the file is known by its url, which
 * toString also shows.
 */
package icons;

/** A change of a file of the project's file store, named by its url. */
public abstract class FileChange extends ModelChange {
	private final String url;

	protected FileChange(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public String toString() {
		return getClass().getSimpleName() + ": " + url;
	}
}
