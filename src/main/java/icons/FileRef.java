/*
 * Pairs a project file with the model URI of an element in it; getUrl turns the file into a file:
 * URI string for use in links.
 */
package icons;

import java.io.File;

/**
 * A reference into another project file: the file (named on the comment line of a model link)
 * and the model URI of what it points to there.
 */
public class FileRef {

	private final File file;
	private final String uri;

	public FileRef(File file, String uri) {
		this.file = file;
		this.uri = uri;
	}

	public File getFile() {
		return file;
	}

	public String getUri() {
		return uri;
	}

	/** The address of the file for a link. */
	public String getUrl() {
		return file.toURI().toString();
	}
}
