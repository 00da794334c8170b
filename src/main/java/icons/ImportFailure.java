package icons;

import java.io.File;

/**
 * Import failure class.
 */
public abstract class ImportFailure {

	/** Model file */
	private File file;

	/**
	 * Sets file.
	 * @param file File
	 */
	public void setFile(File file) {
		this.file = file;
	}

	/**
	 * Gets file.
	 * @return File
	 */
	public File getFile() {
		return file;
	}

	/**
	 * Returns full path of the imported file.
	 * @return String
	 */
	public String getPath() {
		// setFile must be called first. The canonical path is preferred; if resolving it throws,
		// the absolute path is returned instead.
		String path = getFile().getAbsolutePath();
		try {
			path = getFile().getCanonicalPath();
		} catch (Throwable any) {
		}
		return path;
	}

	/** Cause of the failure */
	private Throwable cause;

	/**
	 * Sets cause of the failure.
	 * @param cause Throwable
	 */
	public void setCause(Throwable cause) {
		this.cause = cause;
	}

	/**
	 * Returns cause of the failure.
	 * @return Throwable
	 */
	public Throwable getCause() {
		return cause;
	}

	/**
	 * Returns the textual representation of the failure.
	 * To be implemented by subclasses.
	 */
	public abstract String getMessage();

}
