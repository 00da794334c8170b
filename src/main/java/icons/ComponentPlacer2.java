/*
 * Layout callback that applies each computed position and size directly to the component through
 * setBounds.
 */
package icons;

import java.awt.Component;

class ComponentPlacer2 implements LayoutCallback {

    final ThumbnailPanel panel;

    ComponentPlacer2(ThumbnailPanel panel) {
        this.panel = panel;
    }

    public void place(Component component, int x, int y, int width, int height) {
        component.setBounds(x, y, width, height);
    }
}
