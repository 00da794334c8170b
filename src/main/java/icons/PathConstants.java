/*
 * Holds path constants of the running platform; the private constructor stops instances.
 */
package icons;

import java.io.File;

/** Parts of file paths on this system. */
public final class PathConstants {
	/** The separator of the folders of a path. */
	public static final String SEPARATOR = File.separator;

	private PathConstants() {
	}
}
