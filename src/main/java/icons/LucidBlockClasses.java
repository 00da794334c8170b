/*
 * Holds five block class names as public static final strings; all share one dotted package prefix
 * and differ only in the final class name.
 */
package icons;

public class LucidBlockClasses {
    public static final String processBlockClass = "com.lucidchart.ProcessBlock";
    public static final String squareBlockClass = "com.lucidchart.DefaultSquareBlock";
    public static final String lineClass = "com.lucidchart.Line";
    public static final String braceNoteBlockClass = "com.lucidchart.BraceNoteBlock";
    public static final String textBlockClass = "com.lucidchart.DefaultTextBlockNew";
}
