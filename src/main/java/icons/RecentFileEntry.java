/*
 * A plain mutable holder of a display name and a file path; both start null until the setters are
 * called.
 */
package icons;

/**
 * A file the user used lately, as the editor bridge lists them (see EditorBridge.getDiagramEntries):
 * the name shown and the path of the file.
 */
public class RecentFileEntry {

	private String name;

	private String path;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
