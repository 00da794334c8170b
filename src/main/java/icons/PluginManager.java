/*
 * Locates the installed plug-ins and loads them once. getInstance picks the plugins folder, and
 * getPlugins scans its subfolders, loading each one that has a description file. The loaded list
 * is cached under the manager's lock, and getPlugin searches it by id. Plug-ins installed after
 * the first scan are not seen until a new manager is made.
 */
package icons;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Finds the installed plug-ins: every folder under the plugins folder that holds a plug-in
 * description. The plugins folder is the one named by the system property "plugins.dir", else
 * "plugins" in the user's application folder. With none installed there are no plug-ins.
 */
public class PluginManager {
	/**
	 * Created on first use by getInstance; the folder it reads is fixed from then on.
	 */
	private static PluginManager instance;

	private final File pluginsFolder;
	/**
	 * Null until the first getPlugins call, then the cached list of loaded plug-ins.
	 */
	private List<Plugin> plugins;

	public PluginManager(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	public static synchronized PluginManager getInstance() {
		if (instance == null) {
			String dir = System.getProperty("plugins.dir");
			// An empty "plugins.dir" counts as unset, so the application-folder default is used.
			instance = new PluginManager(dir != null && dir.length() > 0 ? new File(dir) : FileNameBuilder.getDirectory("plugins"));
		}
		return instance;
	}

	public File getPluginsFolder() {
		return pluginsFolder;
	}

	/** The installed plug-ins, read once, in folder-name order. */
	public synchronized Iterator<Plugin> getPlugins() {
		if (plugins == null) {
			plugins = new ArrayList<Plugin>();
			// listFiles returns null when the folder is missing or is not a directory, which
			// leaves the list empty.
			File[] dirs = pluginsFolder.listFiles();
			if (dirs != null) {
				// Sorting by pathname gives the folder-name order, so for a duplicate id getPlugin
				// finds the first folder's plug-in.
				Arrays.sort(dirs);
				for (File dir : dirs) {
					if (new File(dir, Plugin.DESCRIPTION_FILE).isFile()) {
						try {
							plugins.add(Plugin.load(dir));
						} catch (Exception e) {
							// an unreadable plug-in is left out; the others still load
							ErrorLogger.logError(e);
						}
					}
				}
			}
		}
		return Collections.unmodifiableList(plugins).iterator();
	}

	/** The installed plug-in of that id, or null. */
	public Plugin getPlugin(String id) {
		// A linear search over the cached list; the scan itself runs only on the first call.
		for (Iterator<Plugin> it = getPlugins(); it.hasNext();) {
			Plugin plugin = it.next();
			if (plugin.getId().equals(id)) {
				return plugin;
			}
		}
		return null;
	}
}
