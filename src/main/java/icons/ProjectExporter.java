/*
 * Turns the addresses held by references into links or absolute paths, resolving relative ones
 * against the folder of the saved project file.
 */
package icons;

import java.io.File;

/**
 * The export of a project in progress (kept by a report's context under
 * "env_project_exporter_output"): resolves the addresses that references hold.
 */
public class ProjectExporter {

	private final File projectFile;

	/** The export of the project saved in the file (null for an unsaved project). */
	public ProjectExporter(File projectFile) {
		this.projectFile = projectFile;
	}

	/**
	 * The address as a link or file path: URLs (with a scheme) and absolute paths as they are,
	 * relative paths resolved against the project file's folder.
	 */
	public String resolveUrl(String address) {
		if (address == null || address.matches("^[A-Za-z][A-Za-z0-9+.-]+:.*") && !new File(address).isAbsolute()) {
			return address;
		}
		File file = new File(address);
		// For example, "img/a.png" with the project file /work/model becomes /work/img/a.png.
		// Without a saved project, getAbsolutePath resolves it against the working directory.
		if (!file.isAbsolute() && projectFile != null && projectFile.getParentFile() != null) {
			file = new File(projectFile.getParentFile(), address);
		}
		return file.getAbsolutePath();
	}
}
