/*
 * The layout hands each component's computed box to place, which applies it at once with
 * setBounds.
 */
package icons;

import java.awt.Component;

/**
 * Applies the computed bounds; BottomMeasurer runs the same layout without moving anything.
 */
class SectionBoundsPlacer implements BoundsVisitor {
    final InspectorPanel panel;

    SectionBoundsPlacer(InspectorPanel panel) {
        this.panel = panel;
    }

    public void place(Component comp, int x, int y, int width, int height) {
        comp.setBounds(x, y, width, height);
    }
}
