/*
 * Gives one shared entry point for icons, image files and resource streams. The four icon methods
 * all pass the path unchanged to IconLoader.load, and the two extra stream methods just call
 * openResource. openResource tries the class path and then a file under the install root's
 * "resources" folder, which it opens through loadInputStreamFromPath; paths that do not lead to a
 * readable file give null.
 */
package icons;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.ImageIcon;

import app.InstallLocation;

/**
 * Reads the program's resources: icons (see IconLoader) and files looked up on the class path
 * first and then in the install's "resources" folder. A resource found in neither gives null.
 */
public class ResourceLoader {
	/**
	 * Created eagerly when the class loads; the private constructor keeps getInstance the only way
	 * to reach it.
	 */
	private static final ResourceLoader instance = new ResourceLoader();

	private ResourceLoader() {
	}

	public static ResourceLoader getInstance() {
		return instance;
	}

	public ImageIcon getIcon(String path) {
		return IconLoader.load(path);
	}

	public ImageIcon loadIcon(String path) {
		return IconLoader.load(path);
	}

	public ImageIcon load(String path) {
		return IconLoader.load(path);
	}

	public ImageIcon loadImage(String path) {
		return IconLoader.load(path);
	}

	/** An image file given by its full path; null when it can't be read. */
	public ImageIcon loadImageFromPath(String absolutePath) {
		File file = new File(absolutePath);
		// Directories and missing paths give null; otherwise the ImageIcon is built from the
		// absolute path.
		return file.isFile() ? new ImageIcon(file.getAbsolutePath()) : null;
	}

	/** The named resource: from the class path, else from the install's resources folder. */
	public InputStream openResource(String name) {
		// ClassLoader resource names take no leading slash, so "/img/a.png" is looked up as
		// "img/a.png".
		String path = name.startsWith("/") ? name.substring(1) : name;
		InputStream in = ResourceLoader.class.getClassLoader().getResourceAsStream(path);
		if (in != null) {
			return in;
		}
		// The root is joined to "resources" with no separator added, so this relies on getRoot
		// ending with one.
		File file = new File(InstallLocation.getRoot() + "resources", path);
		return file.isFile() ? loadInputStreamFromPath(file.getAbsolutePath()) : null;
	}

	public InputStream getResourceStream(String name) {
		return openResource(name);
	}

	public InputStream loadInputStream(String name) {
		return openResource(name);
	}

	/** A file given by its full path; null (logged) when it can't be opened. */
	public InputStream loadInputStreamFromPath(String absolutePath) {
		try {
			// The caller owns the returned stream and must close it.
			return new FileInputStream(absolutePath);
		}
		catch (IOException e) {
			ErrorLogger.logWarning(e);
			return null;
		}
	}
}
