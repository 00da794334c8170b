/*
 * Collects the lowest bottom edge among laid-out notes, plus a 15 px gap, and computes where a 250
 * px wide text area goes next to a node.
 */
package icons;

import java.awt.Point;

import javax.swing.JTextArea;

class EditorPlacement implements LayoutAccessor {
    private int maxBottom = 0;

    private final boolean placeBelow;

    public EditorPlacement(boolean placeBelow) {
        this.placeBelow = placeBelow;
    }

    public void layoutTag(EditableTextNote node, int x, int y, int width,
            int height, int adjustmentX, int adjustmentY) {
        int bottom = y + height + 15;
        if (bottom > maxBottom) {
            maxBottom = bottom;
        }
    }

    public int getMaxBottom() {
        return maxBottom;
    }

    public Point locate(JTextArea textArea, int nodeRight, int y) {
        textArea.setSize(250, 0);

        int x;

        if (placeBelow) {
            x = nodeRight;
            // Placed below, y 50 with preferred height 60 gives (nodeRight, 130); placed beside, y
            // stays and x moves right by the preferred width plus 20.
            y += textArea.getPreferredSize().height + 20;
        } else {
            x = nodeRight + textArea.getPreferredSize().width + 20;
        }

        return new Point(x, y);
    }
}
