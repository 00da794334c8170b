/*
 * Wraps a java.io.File made absolute by forPath before it is stored, so two LocalFile objects
 * built from the same relative path in the same working directory compare equal and hash alike,
 * and toString gives that absolute path.
 */
package icons;

import java.io.File;

/** A file of the local file system, as file trees hand it to drags and copies. */
public class LocalFile {

	private final File file;

	private LocalFile(File file) {
		this.file = file;
	}

	/** The local file at the path (made absolute). */
	public static LocalFile forPath(String path) {
		return new LocalFile(new File(path).getAbsoluteFile());
	}

	public File getFile() {
		return file;
	}

	public String getPath() {
		return file.getPath();
	}

	public boolean exists() {
		return file.exists();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof LocalFile && ((LocalFile) o).file.equals(file);
	}

	@Override
	public int hashCode() {
		return file.hashCode();
	}

	@Override
	public String toString() {
		return file.getPath();
	}
}
