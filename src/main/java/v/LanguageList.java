/*
 * Keeps the language names as one string array under "names", and each extension under the name
 * plus ".extension". Reading builds fresh Language objects every time, so editing a returned
 * Language changes nothing stored until it is passed to add.
 */
package v;

import icons.SettingsStore;

import java.util.ArrayList;
import java.util.List;

/** The languages code can be generated for, kept in the settings as names with their file extensions. */
public class LanguageList extends SettingsGroup {

    public LanguageList(SettingsStore store) {
        super(store, "languages.");
    }

    public int count() {
        String[] names = getStrings("names");
        // A missing list counts as zero languages.
        return names == null ? 0 : names.length;
    }

    public Language[] getLanguages() {
        String[] names = getStrings("names");
        List<Language> result = new ArrayList<Language>();
        if (names != null) {
            for (String name : names) {
                // A name with no stored extension gets a null extension.
                result.add(new Language(name, getString(name + ".extension", null)));
            }
        }
        return result.toArray(new Language[result.size()]);
    }

    /** The language of that name, or null. */
    public Language find(String name) {
        for (Language language : getLanguages()) {
            if (language.getName().equals(name)) {
                return language;
            }
        }
        return null;
    }

    /** Adds the language, or updates the extension of the one of the same name. */
    public void add(Language language) {
        if (find(language.getName()) == null) {
            String[] names = getStrings("names");
            int length = names == null ? 0 : names.length;
            String[] newNames = new String[length + 1];
            if (names != null) {
                System.arraycopy(names, 0, newNames, 0, length);
            }
            newNames[length] = language.getName();
            setStrings("names", newNames);
        }
        // Runs for new and existing names alike; for example, adding ("C", "c") to {"Java"} stores
        // the names {"Java", "C"} and "C.extension" = "c".
        setString(language.getName() + ".extension", language.getExtension());
    }
}
