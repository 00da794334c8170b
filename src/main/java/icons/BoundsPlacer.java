/*
 * Receives one computed rectangle per component, so a single layout pass can either position
 * components or measure them.
 */
package icons;

import java.awt.Component;

interface BoundsPlacer {
    void place(Component c, int x, int y, int w, int h);
}
