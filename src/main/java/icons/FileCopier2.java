/*
 * Copies one file over any existing target and carries its attributes, such as the modification
 * time, along; an I/O error is logged and gives false instead of being thrown.
 */
package icons;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Copies a file, keeping its time stamp; a failure is logged and answered with false. */
public class FileCopier2 {
	private FileCopier2() {
	}

	public static boolean copy(File source, File target) {
		try {
			Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING,
					StandardCopyOption.COPY_ATTRIBUTES);
			return true;
		} catch (IOException e) {
			ErrorLogger.logException(e);
			return false;
		}
	}
}
