/*
 * Reads and writes one "text" setting under a prefix built from the template name. While nothing
 * is stored, the given default text is used.
 */
package v;

import icons.SettingsStore;

/** The text put into generated code for a language, such as the body of a new operation. */
public class CodeTemplate extends SettingsGroup {
    private final String defaultText;

    public CodeTemplate(SettingsStore store, String name, String defaultText) {
        super(store, "template." + name + ".");
        this.defaultText = defaultText;
    }

    public String getText() {
        return getString("text", defaultText);
    }

    public void setText(String text) {
        setString("text", text);
    }
}
