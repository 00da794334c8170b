/*
 * Callback for FlowSection's layout pass, so the same pass can measure items or place them.
 */
package icons;

import java.awt.Component;

interface FlowBoundsVisitor {
    void place(Component comp, int x, int y, int width, int height);
}
