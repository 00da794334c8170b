/*
 * Caret filter whose setDot and moveDot never forward to the bypass, so every caret move request
 * for the text component it is installed on is dropped and the caret stays put.
 */
package icons;

import javax.swing.text.NavigationFilter;
import javax.swing.text.Position;

class NavigationBlocker extends NavigationFilter {
    final ContentBlock owner;

    NavigationBlocker(ContentBlock owner) {
        super();
        this.owner = owner;
    }

    public void setDot(NavigationFilter.FilterBypass bypass, int dot, Position.Bias bias) {
    }

    public void moveDot(NavigationFilter.FilterBypass bypass, int dot, Position.Bias bias) {
    }
}
