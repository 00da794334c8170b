package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays components out in a single row with a fixed gap. The last component is the edge component: room is reserved for it, and when the others
 * do not fit it is placed at the right border while the remaining components are collapsed.
 */
public class FlowTagLayout implements LayoutManager
{
    /**
     * Result of the last layoutContainer pass; it is true before any layout has run.
     */
    private boolean fits = true;
    private int gap;

    public FlowTagLayout(int gap) {
        this.gap = gap;
    }

    // LayoutManager

    @Override
    public void addLayoutComponent(String name, Component comp) { }

    @Override
    public void removeLayoutComponent(Component comp) { }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        int width = 0;
        int height = 0;

        // compute the preferred size of the components
        Component[] components = parent.getComponents();

        for (Component component : components) {
            Dimension pref = component.getPreferredSize();
            height = Math.max(height, pref.height);
            width += pref.width + gap;
        }
        // Removes the trailing gap, e.g. widths 30 and 40 with gap 10 give 30+10+40 = 80; with no
        // components the result is -gap.
        width = width - gap;

        // add in the parent insets
        Insets insets = parent.getInsets();

        width += insets.left + insets.right;
        height += insets.top + insets.bottom;

        return new Dimension(width, height);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        // Only the edge component's minimum counts, because the others may collapse to 1x1.
        int count = parent.getComponentCount();

        return count > 0
               ? parent.getComponent(count - 1).getMinimumSize()
               : new Dimension(0, 0);
    }

    @Override
    public void layoutContainer(Container parent) {
        Component[] components = parent.getComponents();

        if (components.length > 0) {
            // This local shadows the field; the field is set separately below.
            boolean fits = true;
            
            // Insets are honored only when the preferred width fits; otherwise placement starts at
            // 0,0 and uses the full size.
            fits = preferredLayoutSize(parent).width <= parent.getWidth();

            // insets only honored if comps fit horizontally
            Insets insets = parent.getInsets();
            Component edge = components[components.length - 1];
            Dimension pref = edge.getPreferredSize();
            int x = 0;
            int y = 0;
            int avail = parent.getWidth();
            int h = parent.getHeight();

            if (fits) {
                x = insets.left;
                y = insets.top;
                avail -= insets.left + insets.right;
                h -= insets.top + insets.bottom;
            }

            // reserve space for the edge component if visible
            if (edge.isVisible()) {
                // Reserves the edge component's width plus 2 pixels.
                avail -= pref.width + 2;
            }

            // flow components from left to right
            // (remaining comps are set to 1x1 size if not enough space for all)
            int i = 0;

            for (i = 0; i < components.length - 1; i++) {
                Component comp = components[i];
                Dimension ps;

                if (fits) {
                    ps = comp.getPreferredSize();
                } else {
                    // When the components do not fit, minimum widths are used instead of preferred
                    // widths.
                    ps = comp.getMinimumSize();
                }
                int w = ps.width;

                if (w > avail) {
                    w = avail;
                }
                // Each component is centred vertically within the available height h.
                comp.setBounds(x, y + (h - ps.height) / 2, w, ps.height);
                x += w + gap;
                avail -= w + gap;

                // Once space runs out, the remaining non-edge components shrink to 1x1 at the
                // current x and the loop stops.
                if (avail > 0) {} else {
                    for (int j = i + 1; j < components.length - 1; j++) {
                        components[j].setBounds(x, y, 1, 1);
                    }
                    break;
                }
            }

            // place the edge after the others, or at the right border if space ran out
            this.fits = true;

            // Example: width 200, no insets, edge 40 gives avail 158; widths 100 and 80 bring
            // avail to -10, so the edge goes to x = 160.
            if (avail <= 0) {
                x = parent.getWidth() - pref.width;

                if (fits) {
                    x -= insets.right;
                }
                // A false value makes TagPanel show the joined tag names as its tooltip.
                this.fits = false;
            }
            edge.setBounds(x, y + (h - pref.height) / 2, pref.width, pref.height);
        }
    }

    public boolean getFits() {
        return fits;
    }
}
