/*
 * Unchanging holder of an attached file's path and description; getName derives the file name from
 * the path each time it is called.
 */
package icons;

import java.io.File;

/**
 * A file attached to a model element (a reference of type file): its path and description. Step
 * tables collect the images attached to their steps (see {@link AttachmentCollector}).
 */
public class Attachment {
	private final String path;
	private final String description;

	public Attachment(String path, String description) {
		this.path = path;
		this.description = description;
	}

	public String getPath() {
		return path;
	}

	/** The file name of the path. */
	public String getName() {
		// For example, a path of docs/img/step1.png yields step1.png.
		return new File(path).getName();
	}

	public String getDescription() {
		return description;
	}
}
