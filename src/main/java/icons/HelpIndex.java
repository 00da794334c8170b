/*
 * Builds one shared index on the first getInstance, loading it once in the constructor; nothing
 * reloads it afterwards. Loading reads the help file as a jar archive when that path is a file,
 * and otherwise falls back to the class path resource. Validity is decided once, after loading.
 */
package icons;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * The index of the installed help: help page keys (table-of-contents paths and their anchors, see
 * HelpMapper) mapped to page URLs. It is read from "helpsupport/helpmapper.properties" in the
 * help file (see HelpFileLocator), or from the class path when there is no help file. An index
 * that can't be read, or that is empty, is not valid.
 */
public class HelpIndex {
	/** Where the index is in the help file (as DefaultHelpHandler reads it). */
	private static final String INDEX_PATH = "helpsupport/helpmapper.properties";

	private static HelpIndex instance;

	private final Properties pages = new Properties();
	private boolean valid;

	private HelpIndex() {
		load();
	}

	/**
	 * Synchronized so that two threads calling it first at the same time don't both load the
	 * index.
	 */
	public static synchronized HelpIndex getInstance() {
		if (instance == null) {
			instance = new HelpIndex();
		}
		return instance;
	}

	public boolean isValid() {
		return valid;
	}

	/** The URL of the page with the given key, or null when the index has no such page. */
	public String lookup(String key) {
		return key == null ? null : pages.getProperty(key);
	}

	/** The keys of the pages (table-of-contents paths), sorted. */
	public String[] getKeys() {
		java.util.TreeSet<String> keys = new java.util.TreeSet<String>(pages.stringPropertyNames());
		return keys.toArray(new String[keys.size()]);
	}

	private void load() {
		String path = INDEX_PATH;
		File helpFile = new File(HelpFileLocator.getInstance().getHelpFilePath());
		try {
			if (helpFile.isFile()) {
				JarFile jar = new JarFile(helpFile);
				try {
					ZipEntry entry = jar.getEntry(path);
					// A help file without the index entry leaves the properties empty, which marks
					// the index invalid instead of failing.
					if (entry != null) {
						read(jar.getInputStream(entry));
					}
				} finally {
					// Closed in finally so the archive is released even when reading fails.
					jar.close();
				}
			} else {
				InputStream in = HelpIndex.class.getClassLoader().getResourceAsStream(path);
				if (in != null) {
					read(in);
				}
			}
		} catch (IOException e) {
			ErrorLogger.error("Cannot read the help index of " + helpFile);
			ErrorLogger.debug(e);
			// Clearing drops any entries read before the failure, so a partly read index never
			// counts as valid.
			pages.clear();
		}
		valid = !pages.isEmpty();
	}

	private void read(InputStream in) throws IOException {
		try {
			pages.load(in);
		} finally {
			in.close();
		}
	}
}
