/*
 * Gives access to a view's two scroll bars, so their positions can be read and set again from
 * outside.
 */
package icons;

import javax.swing.JScrollBar;

/**
 * A scrolled view of a diagram that is not drawn on a canvas; windows save its scroll position.
 */
public interface ScrollView {

    JScrollBar getHorizontalScroll();

    JScrollBar getVerticalScroll();
}
