/*
 * Holds one finished HTML string, the form in which PointsSection.buildNote returns a point's
 * line.
 */
package icons;

public class FormattedText {
    public final String text;

    public FormattedText(String text) {
        this.text = text;
    }
}
