/*
 * Reads and writes the spell-check options through the SettingsStore keys, defaulting the enabled
 * flag to true and missing lists to empty arrays. Recent user dictionaries are stored as one
 * string each, with the name and the path joined by a tab, and getEntries splits them back into
 * records.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The spell-check settings, kept in spellcheck.properties of the application folder under the
 * names the spell checker listens to ("EnableSpellChecking", ...), with the dictionaries, the
 * ignored words and the user dictionaries opened last.
 */
public class SpellCheckSettings extends SettingsStore {
	public static final String FILE_NAME = "spellcheck.properties";

	public SpellCheckSettings() {
		super(FILE_NAME);
	}

	public boolean isEnabled() {
		return getBoolean("EnableSpellChecking", true);
	}

	public void setEnabled(boolean enabled) {
		setBoolean("EnableSpellChecking", enabled);
	}

	/** The names of the dictionaries checked against. */
	public String[] getDictionaries() {
		String[] dictionaries = getStrings("Dictionaries");
		// An absent key gives an empty array, so callers can loop without a null check.
		return dictionaries != null ? dictionaries : new String[0];
	}

	public String[] getIgnoredWords() {
		String[] words = getStrings("IgnoredWords");
		return words != null ? words : new String[0];
	}

	/** The user dictionaries opened last; null when none were recorded. */
	DictionaryRecord[] getEntries() {
		String[] lines = getStrings("RecentDictionaries");
		if (lines == null) {
			return null;
		}
		List<DictionaryRecord> records = new ArrayList<DictionaryRecord>();
		for (String line : lines) {
			// The split is at the first tab only, so a path may contain tabs: "Med\t/d/med.dic"
			// gives the name "Med" and the path "/d/med.dic". A line without a tab is dropped.
			int tab = line.indexOf('\t');
			if (tab >= 0) {
				records.add(new DictionaryRecord(line.substring(0, tab), line.substring(tab + 1)));
			}
		}
		return records.toArray(new DictionaryRecord[records.size()]);
	}

	void setEntries(DictionaryRecord[] records) {
		// A null array writes an empty list.
		String[] lines = new String[records == null ? 0 : records.length];
		for (int i = 0; i < lines.length; i++) {
			lines[i] = records[i].getName() + "\t" + records[i].getPath();
		}
		setStrings("RecentDictionaries", lines);
	}
}
