/*
 * Format colors holding the selected background color, seeded at construction from
 * readSelectedBackgroundColor for the owning node.
 */
package icons;

import java.awt.Color;

public class WebProgressBarFormat extends FormatColors {
    private Color selectedBackgroundColor;

    public WebProgressBarFormat(ComponentNode node) {
        super(node);
        Color color = readSelectedBackgroundColor(node);
        setSelectedBackgroundColor(color, new ChangeSet(false));
    }

    public void setSelectedBackgroundColor(Color selectedBackgroundColor, ChangeSet changes) {
        // The binding is added before the field changes; listeners are then notified under
        // "formatSelectedBackgroundColor".
        changes.add(new ShadeColorBinding(this));

        this.selectedBackgroundColor = selectedBackgroundColor;
        getElement().notifyChanged("formatSelectedBackgroundColor");
    }

    public Color getSelectedBackgroundColor() {
        return selectedBackgroundColor;
    }
}
