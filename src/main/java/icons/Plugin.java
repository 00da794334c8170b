/*
 * Wraps one plug-in folder and its parsed description Properties. load reads plugin.properties and
 * builds the Plugin, whose constructor parses the ribbon at once; the id and name fall back to the
 * folder name. Classes come from one URLClassLoader per plug-in, created on the first
 * getClassLoader call and reused by every createInstance.
 */
package icons;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * An installed plug-in: a folder under the plugins folder holding a {@code plugin.properties}
 * description, its classes (a {@code classes} folder and/or jars) and its icons.
 * <p>
 * The description names the plug-in ({@code id}, {@code name}), optionally its main class
 * ({@code class}, created when the plug-in is activated) and its ribbon: {@code ribbon.bands}
 * lists band keys; {@code band.KEY.items} lists the band's items, each a button key or one of
 * {@code separator}, {@code spacer}, {@code placeholder}; a button key names
 * {@code button.KEY.label}, {@code .tooltip}, {@code .largeIcon}, {@code .smallIcon} (paths in
 * the plug-in folder) and {@code .action} (an ActionListener class of the plug-in).
 */
public class Plugin {
	public static final String DESCRIPTION_FILE = "plugin.properties";

	private final File directory;
	private final Properties description;
	private PluginRibbon ribbon;
	private ClassLoader classLoader;

	public Plugin(File directory, Properties description) {
		this.directory = directory;
		this.description = description;
		this.ribbon = PluginRibbon.read(this, description);
	}

	/** Reads the plug-in described in that folder. */
	public static Plugin load(File directory) throws IOException {
		Properties properties = new Properties();
		// A missing description file throws FileNotFoundException, an IOException, which
		// propagates from load.
		InputStream in = new FileInputStream(new File(directory, DESCRIPTION_FILE));
		try {
			properties.load(in);
		} finally {
			in.close();
		}
		return new Plugin(directory, properties);
	}

	public String getId() {
		// With no id entry, a folder named "charts" gives the id "charts"; with no name entry
		// either, the name is also "charts".
		return description.getProperty("id", directory.getName());
	}

	public String getName() {
		return description.getProperty("name", getId());
	}

	public String getProperty(String key) {
		return description.getProperty(key);
	}

	/** The name of the class created on activation, or null when the plug-in has none. */
	public String getMainClassName() {
		String name = description.getProperty("class");
		// A blank or missing class entry counts as none; otherwise surrounding spaces are dropped.
		return name == null || name.trim().length() == 0 ? null : name.trim();
	}

	public File getDirectory() {
		return directory;
	}

	/** The ribbon described for this plug-in, or null when it describes none. */
	public PluginRibbon getRibbon() {
		return ribbon;
	}

	/** A file of the plug-in, given by a path relative to its folder. */
	public File resolve(String path) {
		File file = new File(path);
		// Absolute paths are used as given; a relative one such as "icons/run.png" resolves
		// against the plug-in folder.
		return file.isAbsolute() ? file : new File(directory, path);
	}

	/** Loads the plug-in's classes from its classes folder and jars. */
	public synchronized ClassLoader getClassLoader() {
		if (classLoader == null) {
			List<URL> urls = new ArrayList<URL>();
			try {
				File classes = new File(directory, "classes");
				if (classes.isDirectory()) {
					urls.add(classes.toURI().toURL());
				}
				// Only jars lying directly in the folder are added, not those in subfolders;
				// listFiles gives null when the folder cannot be listed.
				File[] files = directory.listFiles();
				if (files != null) {
					for (File file : files) {
						if (file.getName().endsWith(".jar")) {
							urls.add(file.toURI().toURL());
						}
					}
				}
			} catch (MalformedURLException e) {
				ErrorLogger.logError(e);
			}
			// The program's own loader is the parent, so plug-in classes can see the program's
			// classes, and under default delegation the parent's versions are found first.
			classLoader = new URLClassLoader(urls.toArray(new URL[urls.size()]), Plugin.class.getClassLoader());
		}
		return classLoader;
	}

	/** Creates an object of the named plug-in class with its no-argument constructor. */
	public Object createInstance(String className) throws Exception {
		try {
			return Class.forName(className, true, getClassLoader()).getDeclaredConstructor().newInstance();
		} catch (LinkageError e) {
			// a class that fails to load or initialise is an error of the plug-in, not of the program
			throw new Exception(e);
		}
	}

	@Override
	public String toString() {
		return getName();
	}
}
