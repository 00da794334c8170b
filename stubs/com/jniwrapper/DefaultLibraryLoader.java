// Stand-in for the native-call library's loader API (com.jniwrapper), which no registry serves:
// the loader that looks in java.library.path.
package com.jniwrapper;

import java.io.File;

public class DefaultLibraryLoader implements LibraryLoader {
	private static final DefaultLibraryLoader INSTANCE = new DefaultLibraryLoader();

	public static DefaultLibraryLoader getInstance() {
		return INSTANCE;
	}

	/** Looks for the platform's file name of the library in each java.library.path entry. */
	public File findLibrary(String name) {
		String fileName = System.mapLibraryName(name);
		for (String dir : System.getProperty("java.library.path", "").split(File.pathSeparator)) {
			File file = new File(dir, fileName);
			if (dir.length() > 0 && file.isFile()) {
				return file;
			}
		}
		return null;
	}

	public void loadLibrary(String name) {
		System.loadLibrary(name);
	}
}
