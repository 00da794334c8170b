/*
 * Static helper that adds inner padding by wrapping the component's current border in a compound
 * border with an empty border on all four sides.
 */
package icons;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

/** Small layout styles for components. */
public final class ComponentStyles {
    private ComponentStyles() {
    }

    /** Puts an empty space of that many pixels around the component's content (inside its border). */
    public static void setPadding(JComponent component, float padding) {
        // The float is rounded to whole pixels, so 2.5 gives 3 and 2.4 gives 2.
        int size = Math.round(padding);
        // Each call adds another empty layer, so padding set twice adds up instead of replacing
        // the first.
        component.setBorder(BorderFactory.createCompoundBorder(component.getBorder(),
                BorderFactory.createEmptyBorder(size, size, size, size)));
    }
}
