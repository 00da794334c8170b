/*
 * Mutable pair of a language name and a source-file extension; the object itself stores nothing in
 * the settings.
 */
package v;

/** A programming language code is generated for: its name and the extension of its source files. */
public class Language {
    private String name;
    private String extension;

    public Language(String name, String extension) {
        this.name = name;
        this.extension = extension;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * Gives just the name, so the object shows as its name wherever it is turned into text.
     */
    public String toString() {
        return name;
    }
}
