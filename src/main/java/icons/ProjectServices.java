package icons;

import java.io.File;
import java.io.IOException;

/**
 * Services a project offers to the views working on it, such as the index of the element records
 * stored in its file.
 */
public class ProjectServices {

	private final Project project;

	private Transaction store;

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
		getDataStore();
		return elementIndex;
	}

	/**
	 * The records stored in the project's file (opened read-only), read again whenever the file
	 * has changed since; an empty store for a project not yet saved or whose file can't be read.
	 */
	public synchronized Transaction getDataStore() {
		File file = project.getFile();
		long stamp = file != null && file.isFile() ? file.lastModified() : 0L;
		if (store == null || stamp != indexedAt) {
			store = null;
			if (stamp != 0L) {
				try {
					store = Transaction.open(file, true, false);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (store == null) {
				store = new Transaction();
			}
			elementIndex = new ElementIndex(store);
			indexedAt = stamp;
		}
		return store;
	}
}
