// Stand-in for the native-call library's loader API (com.jniwrapper), which no registry serves:
// finds and loads a native library by name.
package com.jniwrapper;

import java.io.File;

public interface LibraryLoader {
	/** The file of the named library, or null if it cannot be found. */
	File findLibrary(String name);

	void loadLibrary(String name);
}
