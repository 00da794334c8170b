/*
 * Callback that receives a child component together with its bounds.
 */
package icons;

import java.awt.Component;

interface ChildVisitor {
    public void visitChild(Component c, int x, int y, int w, int h);
}
