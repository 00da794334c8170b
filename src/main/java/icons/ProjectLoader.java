/*
 * Wraps Project.load so that any load failure becomes a false result.
 */
package icons;

import java.io.File;

/**
 * Loads a project file (as written by {@link Project#save(File)}) into a project.
 */
public class ProjectLoader {

	/** Reads the file into the project; false, with the error logged, when it cannot be read. */
	public static boolean load(Project project, File file, LoadOptions options) {
		try {
			project.load(file);
			return true;
		} catch (Exception e) {
			ErrorLogger.log(e);
			return false;
		}
	}
}
