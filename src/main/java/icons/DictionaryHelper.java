/*
 * Collects the trimmed, non-blank lines of one or all configured dictionary files into a single
 * list. It appends the ignored words once any dictionary word was found, and then replaces the
 * checker's word list with the result. Missing files are skipped and read errors are logged, so a
 * broken dictionary only leaves its own words out.
 */
package icons;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads the words of the user dictionaries (text files, one word a line) into a spell checker,
 * with the ignored words of the settings.
 */
final class DictionaryHelper {

	private DictionaryHelper() {
	}

	/**
	 * Makes the user dictionary at the given index of the settings' dictionaries the one checked
	 * against; an index out of range leaves the checker as it is.
	 */
	static void setDictionary(SpellChecker checker, byte index) {
		DictionarySettings settings = new DictionarySettingsAdapter();
		DictionaryEntry[] entries = settings.getRecentEntries();
		// Negative indexes, and indexes past the end such as 3 with three entries, return before
		// the checker is touched.
		if (index < 0 || index >= entries.length) {
			return;
		}
		load(checker, settings, new DictionaryEntry[] {entries[index]});
	}

	/** Makes all user dictionaries of the settings the ones checked against. */
	static void loadAll(SpellChecker checker, DictionarySettings settings) {
		load(checker, settings, settings.getRecentEntries());
	}

	private static void load(SpellChecker checker, DictionarySettings settings, DictionaryEntry[] entries) {
		List<String> words = new ArrayList<String>();
		for (DictionaryEntry entry : entries) {
			readWords(new File(entry.getPath()), words);
		}
		// Ignored words count only beside a dictionary; alone they would mark every other word.
		if (!words.isEmpty()) {
			words.addAll(Arrays.asList(settings.getIgnoredWords()));
		}
		// Always runs, even with an empty list, so dictionaries that yield no words leave the
		// checker with no words at all.
		checker.setWords(words);
	}

	private static void readWords(File file, List<String> words) {
		if (!file.isFile()) {
			return;
		}
		// Read as UTF-8 whatever the platform charset; try-with-resources closes the stream on
		// errors too.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
			for (String line; (line = reader.readLine()) != null;) {
				line = line.trim();
				if (line.length() > 0) {
					words.add(line);
				}
			}
		} catch (IOException e) {
			ErrorLogger.logError(e);
		}
	}
}
