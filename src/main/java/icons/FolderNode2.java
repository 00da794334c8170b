/*
 * Mirrors a directory on disk as a tree of FileEntry2 nodes: addChild and removeChild keep each
 * entry's parent link in step with the child lists, and reload rebuilds the whole subtree from
 * listFiles, recursing into subfolders.
 */
package icons;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A folder in the file tree of a project file: its entries are the files and folders in it on
 * disk, read again by {@link #reload()}.
 */
public class FolderNode2 extends FileEntry2 {
	private final List<FileEntry2> children = new ArrayList<FileEntry2>();

	public FolderNode2(File file) {
		super(file);
	}

	public FileEntry2[] getChildren() {
		// Returns a copy, so callers such as reload can remove children while walking it.
		return children.toArray(new FileEntry2[children.size()]);
	}

	public int getChildCount() {
		return children.size();
	}

	public void addChild(FileEntry2 child) {
		if (child != null && !children.contains(child)) {
			// An entry belongs to one folder only: it is taken out of its old parent first, which
			// clears its old parent link before the new one is set.
			if (child.getParent() != null) {
				child.getParent().removeChild(child);
			}
			children.add(child);
			child.setParent(this);
		}
	}

	public void removeChild(FileEntry2 child) {
		if (children.remove(child)) {
			child.setParent(null);
		}
	}

	/** The entry of the name directly in this folder, or null. */
	public FileEntry2 findChild(String name) {
		for (FileEntry2 child : children) {
			if (child.getFile() != null && child.getFile().getName().equals(name)) {
				return child;
			}
		}
		return null;
	}

	/** Reads the folder's entries from disk again (sub-folders too), sorted by name. */
	public void reload() {
		for (FileEntry2 child : getChildren()) {
			removeChild(child);
		}
		File dir = getFile();
		File[] files = dir == null ? null : dir.listFiles();
		// listFiles gives null for a missing path, a non-directory or a read error, and the folder
		// is then left empty.
		if (files == null) {
			return;
		}
		// File sorts by path name, so entries come in name order; whether case matters depends on
		// the platform.
		Arrays.sort(files);
		for (File f : files) {
			if (f.isDirectory()) {
				FolderNode2 folder = new FolderNode2(f);
				addChild(folder);
				folder.reload();
			} else {
				addChild(new FileEntry2(f));
			}
		}
	}
}
