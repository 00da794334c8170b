/*
 * Font state that adds its own empty-text background color, seeded at construction from
 * readEmptyTextBackgroundColor for the owning node.
 */
package icons;

import java.awt.Color;

public class WebLabelFormat extends FontState {
    private Color fontEmptyTextBackgroundColor;

    public WebLabelFormat(ComponentNode node) {
        super(node);
        Color color = readEmptyTextBackgroundColor(node);
        setFontEmptyTextBackgroundColor(color, new ChangeSet(false));
    }

    public void setFontEmptyTextBackgroundColor(Color fontEmptyTextBackgroundColor, ChangeSet changes) {
        // The binding for this object is added to changes before the field is written, and
        // listeners are notified under "fontEmptyTextBackgroundColor" afterwards.
        changes.add(new OutlineColorBinding(this));

        this.fontEmptyTextBackgroundColor = fontEmptyTextBackgroundColor;
        getElement().notifyChanged("fontEmptyTextBackgroundColor");
    }

    public Color getFontEmptyTextBackgroundColor() {
        return fontEmptyTextBackgroundColor;
    }
}
