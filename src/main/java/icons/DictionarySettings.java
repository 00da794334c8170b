/*
 * Of these, DictionaryHelper calls only getRecentEntries and getIgnoredWords, the latter only
 * after a dictionary yielded words.
 */
package icons;

import java.io.File;

/** What the spell checker reads of the user's settings: dictionaries, ignored words, recent files. */
interface DictionarySettings {
	DictionaryEntry[] getRecentEntries();

	void setRecentEntries(DictionaryEntry[] entries);

	File getSettingsFile();

	String[] getDictionaries();

	String[] getIgnoredWords();

	boolean isSpellCheckEnabled();
}
