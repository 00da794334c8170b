/*
 * Installed by WrappedTextArea. Both overrides are empty and never forward to the bypass, so every
 * caret move is dropped and the caret in the read-only area never changes position.
 */
package icons;

import javax.swing.text.NavigationFilter;
import javax.swing.text.Position;

class TextAreaNavigationFilter extends NavigationFilter {
    final WrappedTextArea owner;

    TextAreaNavigationFilter(WrappedTextArea owner) {
        super();
        this.owner = owner;
    }

    public void setDot(NavigationFilter.FilterBypass bypass, int dot, Position.Bias bias) {
    }

    public void moveDot(NavigationFilter.FilterBypass bypass, int dot, Position.Bias bias) {
    }
}
