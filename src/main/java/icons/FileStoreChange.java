/*
 * Records one adding or removing of a stored file as an undo step. The constructor decides which
 * by whether the file exists yet, so it must run before the change is made. undo and prepareRedo
 * call drop and restore in opposite order, and the kept content moves between the store and this
 * object.
 */
package icons;

import java.util.HashSet;

/**
 * Undo step for a file added to or removed from a file store, recorded just before the change:
 * when the file exists then, it is being removed (its content is kept so undo puts it back),
 * else it is being added (undo takes it out again, keeping its content for redo).
 */
public class FileStoreChange extends UndoItemBase implements TrackedItem {
	private final FileStore store;
	private final String name;
	private final boolean removal;
	private byte[] content;

	public FileStoreChange(FileStore store, String name) {
		this.store = store;
		this.name = name;
		FileEntry entry = store.getEntry(name);
		removal = entry != null;
		if (removal) {
			content = entry.getContent();
		}
	}

	public String getName() {
		return name;
	}

	/** Whether the step removed the file (else it added it). */
	public boolean isRemoval() {
		return removal;
	}

	public void undo() {
		if (removal) {
			restore();
		} else {
			drop();
		}
	}

	/** The file was put back or taken out in undo; nothing is left to finish. */
	public void finishUndo() {
	}

	public void prepareRedo() {
		if (removal) {
			drop();
		} else {
			restore();
		}
	}

	/** The file was changed again in prepareRedo; nothing is left to finish. */
	public void finishRedo() {
	}

	/** Takes the file out, keeping its content. */
	private void drop() {
		FileEntry entry = store.getEntry(name);
		if (entry != null) {
			// The content is saved just before removal, so an added file that is undone and then
			// redone comes back with the bytes it had when undone.
			content = entry.getContent();
			store.removeEntry(entry);
		}
	}

	/** Puts the file back with the kept content. */
	private void restore() {
		FileEntry entry = store.getEntry(name);
		if (entry == null) {
			entry = store.createEntry(name);
		}
		// An existing entry gets its content overwritten with the kept bytes; with no kept content
		// it is left as it is.
		if (entry != null && content != null) {
			entry.setContent(content);
		}
	}

	public void collectItemsInto(HashSet collection) {
		collection.add((removal ? "Remove file " : "Add file ") + name);
	}

	public void dispose() {
		// Lets go of the kept bytes.
		content = null;
	}
}
