/*
 * A toolbar button that, after its normal painting, draws the shared popup triangle icon flush
 * with its bottom-right corner, marking buttons that open menus.
 */
package icons;

import java.awt.Graphics;

class DropdownButton2 extends ToolbarButton {
    final MainToolbar toolbar;

    DropdownButton2(MainToolbar aToolbar) {
        super();
        this.toolbar = aToolbar;
    }

    @Override
    public void paint(Graphics graphics) {
        super.paint(graphics);
        MainToolbar.popupTriangleIcon.paintIcon(this, graphics, this.getWidth() - MainToolbar.popupTriangleIcon.getIconWidth(),
                                                this.getHeight() - MainToolbar.popupTriangleIcon.getIconHeight());
    }
}
