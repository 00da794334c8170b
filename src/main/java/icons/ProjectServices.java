package icons;

import java.io.File;
import java.io.IOException;

/**
 * Services a project offers to the views working on it, such as the index of the element records
 * stored in its file.
 */
public class ProjectServices {

	private final Project project;

	private ElementIndex elementIndex;

	/** The modification time of the file the index was read from; 0 for none. */
	private long indexedAt;

	public ProjectServices(Project project) {
		this.project = project;
	}

	/**
	 * The index of the records stored in the project's file, read again whenever the file has
	 * changed since. A project not yet saved, or whose file can't be read, has an empty index.
	 */
	public synchronized ElementIndex getElementIndex() {
		File file = project.getFile();
		long stamp = file != null && file.isFile() ? file.lastModified() : 0L;
		if (elementIndex == null || stamp != indexedAt) {
			Transaction store = null;
			if (stamp != 0L) {
				try {
					store = Transaction.open(file, true, false);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			elementIndex = new ElementIndex(store != null ? store : new Transaction());
			indexedAt = stamp;
		}
		return elementIndex;
	}
}
