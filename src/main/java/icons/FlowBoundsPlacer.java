/*
 * Applies each set of bounds the flow layout computes straight to the component with setBounds;
 * FlowSection.doLayout uses it.
 */
package icons;

import java.awt.Component;

class FlowBoundsPlacer implements FlowBoundsVisitor {
    final FlowSection section;

    FlowBoundsPlacer(FlowSection section) {
        this.section = section;
    }

    public void place(Component comp, int x, int y, int width, int height) {
        comp.setBounds(x, y, width, height);
    }
}
