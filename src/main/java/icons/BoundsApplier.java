/*
 * Layout strategy that applies each computed rectangle to the component with setBounds, instead of
 * only measuring it.
 */
package icons;

import java.awt.Component;

class BoundsApplier implements BoundsPlacer {
    final UseCaseFilterBar owner;
    
    BoundsApplier(UseCaseFilterBar owner) {
        this.owner = owner;
    }
    
    public void place(Component c, int x, int y, int w, int h) {
        c.setBounds(x, y, w, h);
    }
    
}
