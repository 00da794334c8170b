/*
 * A Swing component for a connector. Its line ends are recomputed from the bounds of its two end
 * figures when they are connected, when the zoom changes and when a sync event arrives, and the
 * label is recentred each time. Mouse presses and releases may open the menu from createPopupMenu,
 * and a double click gives it the focus while it is unlocked. The focus flag only changes the
 * paint colour; removal sets a flag and detaches it from its parent.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JPopupMenu;

/**
 * A connector figure: a line from a source figure to a target figure, drawn between their
 * centres at the canvas zoom, with an optional label at its middle.
 */
public class ConnectorView extends Element2 implements Figure {
	private final DiagramCanvas canvas;
	private final ViewType spec;
	private double zoom = 1.0;
	private Figure sourceFigure;
	private Figure targetFigure;
	private boolean focused;
	private boolean removed;

	public ConnectorView(DiagramCanvas canvas, ViewType spec) {
		// A null spec falls back to the name Connector.
		super(spec != null ? spec.getName() : "Connector");
		this.canvas = canvas;
		this.spec = spec;
		setForeground(Color.BLACK);
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				showPopup(e);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				showPopup(e);
			}

			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && isEditable()) {
					activate();
				}
			}
		});
	}

	public ViewType getSpec() {
		return spec;
	}

	@Override
	public Canvas getCanvas() {
		// The canvas given at construction is returned only when it is a Canvas; otherwise the
		// base's canvas is returned.
		return canvas instanceof Canvas ? (Canvas) canvas : super.getCanvas();
	}

	/**
	 * getScale and getZoom report the same field.
	 */
	public double getScale() {
		return zoom;
	}

	@Override
	public double getZoom() {
		return zoom;
	}

	/** Lays the connector out at a new zoom factor. */
	public void applyZoom(double zoom) {
		// Zero or negative factors are ignored, keeping the last zoom and layout.
		if (zoom > 0) {
			this.zoom = zoom;
			updatePoints();
		}
	}

	public boolean isFilled() {
		return false;
	}

	public boolean isRemoved() {
		return removed;
	}

	/** Takes the connector off its canvas for good. */
	public void removeFromCanvas() {
		removed = true;
		java.awt.Container parent = getParent();
		// The bounds are read before remove, so the area the line covered on the old parent is
		// repainted.
		if (parent != null) {
			Rectangle r = getBounds();
			parent.remove(this);
			parent.repaint(r.x, r.y, r.width, r.height);
		}
	}

	// ---- ends -----------------------------------------------------------------------------------

	public Figure getSourceFigure() {
		return sourceFigure;
	}

	public Figure getTargetFigure() {
		return targetFigure;
	}

	/** Connects the two ends and lays the line out between them. */
	public void connect(Figure source, Figure target) {
		sourceFigure = source;
		targetFigure = target;
		updatePoints();
	}

	/** The model element at the source end, or null. */
	public ModelElement2 getFromElement() {
		return sourceFigure != null ? sourceFigure.getElement() : null;
	}

	/** The model element at the target end, or null. */
	public ModelElement2 getToElement() {
		return targetFigure != null ? targetFigure.getElement() : null;
	}

	/** Whether the source end may be moved to another figure: while the connector is editable. */
	public boolean canReconnectSource() {
		// Both reconnect checks come down to isEditable, which is true while the connector is not
		// locked.
		return isEditable();
	}

	/** Whether the target end may be moved to another figure: while the connector is editable. */
	public boolean canReconnectTarget() {
		return isEditable();
	}

	protected boolean isEditable() {
		return !isLocked();
	}

	/** Runs the line from the centre of the source to the centre of the target. */
	public void updatePoints() {
		// If either end is not a Component, null included, the points, label and painting are left
		// untouched.
		if (sourceFigure instanceof Component && targetFigure instanceof Component) {
			Rectangle s = ((Component) sourceFigure).getBounds();
			Rectangle t = ((Component) targetFigure).getBounds();
			// Centres are truncated to int; e.g. bounds (0,0,15,15) have centre 7.5, stored as 7.
			setPoints(new Point((int) s.getCenterX(), (int) s.getCenterY()), new Point((int) t.getCenterX(), (int) t.getCenterY()));
			layoutLabels();
			repaint();
		}
	}

	/**
	 * Brings the connector in line with its ends again (see {@link SyncEvent}); true when it was
	 * updated.
	 */
	protected boolean synchronize(SyncEvent synch) {
		updatePoints();
		// Always reports true, even when updatePoints changed nothing.
		return true;
	}

	/** Puts the label, if any, centred on the middle of the line. */
	protected void layoutLabels() {
		NodeView label = getLabel();
		if (label != null) {
			// E.g. a line from (0,0) to (100,40) with a 30 by 10 label has middle (50,20), so the
			// label's top left goes to (35,15).
			int mx = (getStartX() + getEndX()) / 2, my = (getStartY() + getEndY()) / 2;
			label.setLocation(mx - label.getWidth() / 2, my - label.getHeight() / 2);
		}
	}

	// ---- interaction ------------------------------------------------------------------------------

	private void showPopup(MouseEvent e) {
		// Both press and release are checked because platforms differ in which of the two is the
		// popup trigger.
		if (e.isPopupTrigger()) {
			JPopupMenu menu = createPopupMenu(e.getX(), e.getY());
			if (menu != null) {
				menu.show(this, e.getX(), e.getY());
			}
		}
	}

	/** The popup menu at a point of the connector; by default it has none. */
	public JPopupMenu createPopupMenu(int x, int y) {
		return null;
	}

	public boolean focusChanged(boolean focused) {
		// When the state is unchanged, it returns false and skips the repaint.
		if (this.focused == focused) {
			return false;
		}
		this.focused = focused;
		repaint();
		return true;
	}

	/** Activates the connector: it takes the focus. */
	public void activate() {
		// focusChanged is called directly, so the flag is set even when the focus request is not
		// granted.
		requestFocusInWindow();
		focusChanged(true);
	}

	// ---- painting ---------------------------------------------------------------------------------

	@Override
	protected void paintComponent(Graphics g) {
		// Draws on a copy of the Graphics, disposed in finally, so the hint, colour and stroke set
		// here do not carry over to other painting.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setColor(focused ? Color.BLUE : getForeground());
			// The stroke widens with the zoom but never drops below 1; e.g. zoom 0.5 still draws 1
			// wide and zoom 2 draws 2 wide.
			g2.setStroke(new BasicStroke((float) Math.max(1, zoom)));
			int x = getX(), y = getY();
			// The start and end points are in the parent's coordinates, so the component's own
			// position is subtracted to draw in local space.
			g2.drawLine(getStartX() - x, getStartY() - y, getEndX() - x, getEndY() - y);
		} finally {
			g2.dispose();
		}
	}
}
