package icons;

import java.io.File;

public class FileEntry2 {

	private FolderNode2 parent;
	private File file;
	
	/**
	 * Constructor.
	 * @param file
	 */
	public FileEntry2(File file) {
		this.file = file;
	}

	public FolderNode2 getParent() {
		return parent;
	}

	void setParent(FolderNode2 value) {
		parent = value;
	}
	
	/**
	 * Gets the root node of the tree.
	 * @return
	 */
	public FileEntry3 getRoot() {
		// A parentless entry is cast to FileEntry3, so the root of every tree must be one or a
		// ClassCastException follows.
		return (parent == null) ? (FileEntry3) this : parent.getRoot();
	}
	
	/**
	 * Gets the project file information.
	 * @return
	 */
	public ProjectFile getInfo() {
		FileEntry3 root = getRoot();
		// Only the root holds the project information; every entry delegates to it.
		return root.getInfo();
	}
	
	public String getName() {
		return file.getName();
	}
	
	public void setFile(File file) {
		this.file = file;
	}
	
	public File getFile() {
		return this.file;
	}
	
}
