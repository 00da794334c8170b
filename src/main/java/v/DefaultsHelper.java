/*
 * Adds a fixed list of languages to a LanguageList, skipping any already present. It can also
 * build an ActionScript language, which the list leaves out.
 */
package v;

/** The languages code generation offers from the start. */
public class DefaultsHelper {

    private static final String[][] DEFAULT_LANGUAGES = {
        {"Java", "java"},
        {"C++", "cpp"},
        {"C#", "cs"},
        {"PHP", "php"},
        {"Python", "py"},
        {"Ruby", "rb"},
        {"Visual Basic", "vb"}
    };

    /** Adds each default language the list does not have yet. */
    public static void addDefaults(LanguageList languages) {
        for (String[] language : DEFAULT_LANGUAGES) {
            // Matching uses the first string only, so a second call to addDefaults adds nothing.
            if (languages.find(language[0]) == null) {
                languages.add(new Language(language[0], language[1]));
            }
        }
    }

    public static Language createActionScriptLanguage() {
        return new Language("ActionScript", "as");
    }
}
