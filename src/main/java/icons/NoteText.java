/*
 * Holds one finished HTML line, the form in which NoteSection.buildNote returns a note point.
 */
package icons;

public class NoteText {
    public final String text;
    public NoteText(String str) {
        this.text = str;
    }


}
