/*
 * Keeps a list of components and paints them into a Graphics as a diagram. paintDiagram moves to
 * the origin, scales by the zoom, fills the diagram area, draws grid lines when the spacing is
 * positive, then paints each component in a clipped child graphics. The hit tests divide points by
 * the zoom and search from the component added last, which paints on top. Access to the list is
 * synchronized, and painting and hit tests work on a copy, so components added meanwhile don't
 * disturb the loops.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws a use case details panel as a diagram: the components added to the diagram at their
 * bounds, over an optional grid, scaled by the zoom. Points given to the hit tests are in the
 * same zoomed coordinates as the painting, relative to its origin.
 */
public class DiagramHelper {
    /** How near (in unzoomed pixels) a point must be to a component's border to hit its edge. */
    private static final double EDGE_TOLERANCE = 3.0;
    private static final Color GRID_COLOR = new Color(0xE0, 0xE0, 0xE0);

    private final UseCaseDetailsPanel panel;
    private final List<Component> components = new ArrayList<Component>();
    /**
     * Always positive, since setZoom ignores zero and negative values.
     */
    private float zoom = 1f;
    /**
     * Zero means no grid; setGridSpacing turns negative values into zero.
     */
    private float gridSpacing;

    public DiagramHelper(UseCaseDetailsPanel panel, UseCase useCase, Project project) {
        this.panel = panel;
    }

    /** Paints the diagram with its origin at (x, y). */
    public void paintDiagram(Graphics g, double x, double y) {
        // Works on a copy of the graphics so the translate and scale don't reach the caller; it is
        // disposed in finally.
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            g2.translate(x, y);
            g2.scale(zoom, zoom);
            Rectangle area = diagramBounds();
            g2.setColor(panel.getBackground());
            g2.fill(area);
            if (gridSpacing > 0) {
                g2.setColor(GRID_COLOR);
                // Lines start at the area's left and top edges, so with spacing 20 and an area
                // from x 0 to 50, lines fall at 0, 20 and 40.
                for (double gx = area.x; gx <= area.getMaxX(); gx += gridSpacing) {
                    g2.drawLine((int) gx, area.y, (int) gx, (int) area.getMaxY());
                }
                for (double gy = area.y; gy <= area.getMaxY(); gy += gridSpacing) {
                    g2.drawLine(area.x, (int) gy, (int) area.getMaxX(), (int) gy);
                }
            }
            for (Component component : snapshot()) {
                Rectangle bounds = component.getBounds();
                // Each component paints in a child graphics moved to its bounds and clipped to
                // them, so its own coordinates start at 0,0.
                Graphics cg = g2.create(bounds.x, bounds.y, bounds.width, bounds.height);
                try {
                    component.paint(cg);
                } finally {
                    cg.dispose();
                }
            }
        } finally {
            g2.dispose();
        }
    }

    public synchronized void addDiagramComponent(Component component) {
        // Null components and ones already added are ignored, so each component is painted once.
        if (component != null && !components.contains(component)) {
            components.add(component);
        }
    }

    public synchronized void clearDiagram() {
        components.clear();
    }

    public void setZoom(float zoom) {
        if (zoom > 0) {
            this.zoom = zoom;
        }
    }

    public void setGridSpacing(float spacing) {
        gridSpacing = Math.max(0f, spacing);
    }

    /** The index of the topmost component under the point, or -1. */
    public int hitTest(double x, double y) {
        List<Component> all = snapshot();
        // Points are turned back into component coordinates, e.g. (100, 60) at zoom 2 tests (50,
        // 30).
        double px = x / zoom;
        double py = y / zoom;
        // Searching from the end returns the component painted last, the topmost one, where
        // components overlap.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getBounds().contains(px, py)) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the topmost component whose border passes near the point, or -1. */
    public int hitTestEdge(double x, double y) {
        List<Component> all = snapshot();
        double px = x / zoom;
        double py = y / zoom;
        for (int i = all.size() - 1; i >= 0; i--) {
            Rectangle b = all.get(i).getBounds();
            // A point is on a vertical border when it is within the tolerance of the left or right
            // edge and inside the box's height grown by the tolerance, and likewise for horizontal
            // borders; e.g. bounds at x 10 with width 40 and point x 52 give |52 - 50| = 2 <= 3,
            // so the right edge is hit.
            boolean nearX = px >= b.x - EDGE_TOLERANCE && px <= b.getMaxX() + EDGE_TOLERANCE;
            boolean nearY = py >= b.y - EDGE_TOLERANCE && py <= b.getMaxY() + EDGE_TOLERANCE;
            boolean onVertical = nearY && (Math.abs(px - b.x) <= EDGE_TOLERANCE || Math.abs(px - b.getMaxX()) <= EDGE_TOLERANCE);
            boolean onHorizontal = nearX && (Math.abs(py - b.y) <= EDGE_TOLERANCE || Math.abs(py - b.getMaxY()) <= EDGE_TOLERANCE);
            if (onVertical || onHorizontal) {
                return i;
            }
        }
        return -1;
    }

    /** The area of the diagram: the panel's, grown to hold every component. */
    private Rectangle diagramBounds() {
        // The area starts at 0,0 with the panel's size and only grows, so components at negative
        // positions stretch it left or up.
        Rectangle area = new Rectangle(0, 0, panel.getWidth(), panel.getHeight());
        for (Component component : snapshot()) {
            area.add(component.getBounds());
        }
        return area;
    }

    /**
     * The copy is taken under the lock, so callers can iterate without holding it.
     */
    private synchronized List<Component> snapshot() {
        return new ArrayList<Component>(components);
    }
}
