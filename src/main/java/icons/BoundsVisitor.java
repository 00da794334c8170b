/*
 * Receives each computed set of bounds, so one layout pass can either measure them or apply them.
 */
package icons;

import java.awt.Component;

interface BoundsVisitor {
    void place(Component comp, int x, int y, int width, int height);
}
