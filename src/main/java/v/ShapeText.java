/*
 * An immutable wrapper for the text of one shape.
 */
package v;

/**
 * The text of a Visio shape, as its Text element holds it (lines separated by line breaks).
 */
public class ShapeText {

    private final String text;

    public ShapeText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** The text's lines. */
    public String[] getLines() {
        // CRLF is tried first, so it counts as one break, and the -1 limit keeps trailing empty
        // lines: "a\r\nb\n" gives "a", "b" and "".
        return text.split("\r\n|\r|\n", -1);
    }

    @Override
    public String toString() {
        return text;
    }
}
