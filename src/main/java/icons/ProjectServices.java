/*
 * Gives views a per-project store of the element and diagram records held in the project's file,
 * together with an index over that store. getDataStore rebuilds both whenever the file's
 * modification time changes. It reads a JSON project file first, falls back to opening the file as
 * a store file, and ends with an empty store when neither works. Both public methods lock the same
 * object, so the store and the index are always rebuilt together.
 */
package icons;

import java.io.File;
import java.io.IOException;

/**
 * Services a project offers to the views working on it, such as the index of the element records
 * stored in its file.
 */
public class ProjectServices {

	private final Project project;

	/**
	 * Store of the records read from the file; it is replaced whenever the file changes.
	 */
	private Transaction store;

	/**
	 * Index over the current store; getDataStore rebuilds it at the same time as the store.
	 */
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
		// Called only for its refresh side effect, so the index returned always belongs to the
		// current store.
		getDataStore();
		return elementIndex;
	}

	/**
	 * The records stored in the project's file (opened read-only), read again whenever the file
	 * has changed since; an empty store for a project not yet saved or whose file can't be read.
	 */
	public synchronized Transaction getDataStore() {
		File file = project.getFile();
		// A project with no file yet, or whose path is not a regular file, gets stamp 0, which
		// means "nothing to read".
		long stamp = file != null && file.isFile() ? file.lastModified() : 0L;
		// The store is reloaded when the stamp differs from the one recorded, for example when the
		// file is saved again and its time goes from 1000 to 2000, or when the file disappears and
		// the stamp drops to 0.
		if (store == null || stamp != indexedAt) {
			// The old store is dropped first so that a failed read never leaves stale records in
			// place.
			store = null;
			if (stamp != 0L) {
				try {
					// The JSON format is tried first; a null result means the file is not such a
					// project, and it is then opened as a store file.
					store = readProjectFile(file);
					if (store == null) {
						store = Transaction.open(file, true, false);
					}
				} catch (IOException e) {
					// An IOException is printed and the method carries on, falling through to the
					// empty store below.
					e.printStackTrace();
				}
			}
			if (store == null) {
				store = new Transaction();
			}
			// The index is always rebuilt with the store, even when the store is the empty one.
			elementIndex = new ElementIndex(store);
			// The stamp is recorded even after a failed read, so an unreadable file is not read
			// again until it changes.
			indexedAt = stamp;
		}
		return store;
	}

	/**
	 * The records of a project file written by {@link Project#save} (JSON): its elements, each
	 * under its parent, and its diagrams, in a store kept in memory. Null for a file that holds no
	 * such project (a store file).
	 */
	private static Transaction readProjectFile(File file) throws IOException {
		JsonObject json;
		try {
			// A parse error means the file is not JSON, so null is returned and the caller opens
			// the file as a store file instead.
			json = Project.read(file);
		} catch (JsonParseException e) {
			return null;
		}
		if (json == null) {
			return null;
		}
		Transaction store = new Transaction();
		// Top-level elements get a null parent id; addElements recurses so that each nested
		// element records its parent's id.
		addElements(store, json.getChildren(), null);
		JsonValue diagrams = json.get(Project.DIAGRAMS_MEMBER);
		// A diagrams member that is missing or is not an array is ignored, and entries that are
		// not objects are skipped.
		if (diagrams != null && diagrams.getValue() instanceof Object[]) {
			for (Object record : (Object[]) diagrams.getValue()) {
				if (record instanceof JsonObject) {
					JsonObject diagram = (JsonObject) record;
					store.diagrams().put(new DiagramRecord(diagram.getId(), diagram.getType(), diagram.getName(), diagram.toString()));
				}
			}
		}
		return store;
	}

	private static void addElements(Transaction store, JsonValue records, String parentId) {
		if (records != null && records.getValue() instanceof Object[]) {
			for (Object record : (Object[]) records.getValue()) {
				if (record instanceof JsonObject) {
					JsonObject element = (JsonObject) record;
					store.elements().put(new ElementRecord(element.getId(), element.getType(), element.getName(), parentId, element.toString()));
					// The recursion goes as deep as the elements are nested in the JSON.
					addElements(store, element.getChildren(), element.getId());
				}
			}
		}
	}
}
