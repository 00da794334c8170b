/*
 * Resolves the spell-check settings file through FileNameBuilder from the fixed name
 * SpellCheckSettings.FILE_NAME.
 */
package icons;

import java.io.File;

/** The files of the spell checker. */
class DictionaryFiles {
	private DictionaryFiles() {
	}

	/** The file the spell-check settings are kept in. */
	static File getSettingsFile() {
		return FileNameBuilder.getFile(SpellCheckSettings.FILE_NAME);
	}
}
