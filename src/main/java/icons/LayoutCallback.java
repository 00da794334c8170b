/*
 * Receives each computed component rectangle, so one layout pass can either place or measure.
 */
package icons;

import java.awt.Component;

interface LayoutCallback {

    void place(Component component, int x, int y, int width, int height);

}
