/*
 * Screen checks that are made fresh on every call; a headless environment is never compact.
 */
package icons;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

/**
 * Facts about the screen the program runs on.
 */
public final class PlatformInfo {
    private PlatformInfo() {
    }

    /**
     * Whether the usable screen is too low for full-size dialogs with window decorations (less than
     * 768 pixels high); such dialogs are shown smaller and undecorated.
     */
    public static boolean isCompact() {
        if (GraphicsEnvironment.isHeadless()) {
            return false;
        }
        Rectangle bounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        // Maximum window bounds leave out task bars. A 768-pixel screen with a 40-pixel bar gives
        // 728 and so counts as compact.
        return bounds.height < 768;
    }
}
