/*
 * Project-loading policy that accepts a file only when it is a readable regular file with the
 * project extension.
 */
package icons;

import java.io.File;
import java.util.Locale;

/**
 * The default answers to the questions met while loading a project: a file is loaded only if it
 * is a readable project file.
 */
public class DefaultLoadProjectHandler {

	/** Whether the file is an existing, readable project file. */
	public boolean acceptsFile(File file) {
		// Lowercasing in the English locale keeps the suffix test independent of the default
		// locale's case rules. Directories and missing files fail isFile.
		return file != null && file.isFile() && file.canRead()
				&& file.getName().toLowerCase(Locale.ENGLISH).endsWith(Application3.PROJECT_EXTENSION);
	}
}
