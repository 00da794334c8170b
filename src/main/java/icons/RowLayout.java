/*
 * Lays components out in a single horizontal row. preferredLayoutSize and minimumLayoutSize share
 * one measuring pass. layoutContainer places components at their preferred widths whatever the
 * container's width, so surplus space is left on the right and a narrow container lets components
 * run past its edge.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the visible components out in one row, left to right, each at its preferred width and the
 * full height of the container, with hgap between them and vgap above and below.
 */
public class RowLayout implements LayoutManager {
    private final int hgap;
    private final int vgap;

    public RowLayout(int hgap, int vgap) {
        this.hgap = hgap;
        this.vgap = vgap;
    }

    /**
     * The layout keeps no per-component state; it reads the container's children on every call.
     */
    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
        return size(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return size(parent, false);
    }

    /**
     * Sums the widths and takes the tallest height of the visible components only. Example:
     * visible widths 30 and 50, hgap 4 and vgap 2, with heights 20 and 24, give 84 by 28 plus the
     * insets.
     */
    private Dimension size(Container parent, boolean preferred) {
        Insets insets = parent.getInsets();
        int width = 0;
        int height = 0;
        int shown = 0;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component c = parent.getComponent(i);
            if (c.isVisible()) {
                Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
                width += d.width;
                height = Math.max(height, d.height);
                shown++;
            }
        }
        // Gaps go only between shown components, so one component or none adds no gap.
        width += Math.max(0, shown - 1) * hgap;
        return new Dimension(insets.left + width + insets.right, insets.top + 2 * vgap + height + insets.bottom);
    }

    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        int x = insets.left;
        int y = insets.top + vgap;
        // Every component gets the same height: the container's inner height minus the vertical
        // gaps.
        int height = parent.getHeight() - insets.top - insets.bottom - 2 * vgap;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component c = parent.getComponent(i);
            if (c.isVisible()) {
                // Invisible components get neither bounds nor a gap, and their place closes up.
                int width = c.getPreferredSize().width;
                c.setBounds(x, y, width, height);
                x += width + hgap;
            }
        }
    }
}
