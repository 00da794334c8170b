/*
 * Draws a node caption as a transparent Swing component, sized to its text plus padding. Its owner
 * places it centred above itself unless the caption lies inside the owner or the user has detached
 * it by dragging. A mouse drag computes the new bounds and passes them through a bounds handler,
 * whose policy decides whether the caption becomes detached. Text changes trigger a relayout, and
 * the text falls back to the owner element's name.
 */
package icons;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;

/**
 * A caption of a diagram node: a text shown inside its owner or, once detached, wherever the user
 * dragged it. Its place is worked out by {@link #layoutCaption}; a drag asks the caption's bounds
 * handler whether it may keep the dragged bounds.
 */
public class NodeCaption extends JComponent {
	/**
	 * Padding in pixels on each side; both the preferred size and painting use it.
	 */
	private static final int PAD = 2;

	private final ColumnType model;
	private final Canvas canvas;
	private String text;
	private int layer;
	private boolean detached;

	public NodeCaption(ColumnType model, Canvas canvas) {
		this.model = model;
		this.canvas = canvas;
		setOpaque(false);
		MouseAdapter drag = new MouseAdapter() {
			// The press point, in the caption's own coordinates.
			private int startX, startY;

			@Override
			public void mousePressed(MouseEvent e) {
				startX = e.getX();
				startY = e.getY();
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				Rectangle r = getBounds();
				// The component moves with each drag step, so the event point stays relative to
				// the caption. Pressing at (10,4) and dragging to (13,4) moves the caption 3
				// pixels right.
				r.translate(e.getX() - startX, e.getY() - startY);
				moveCaption(r);
			}
		};
		addMouseListener(drag);
		addMouseMotionListener(drag);
	}

	/** The node the caption belongs to. */
	public ColumnType getOwner() {
		return model;
	}

	/** The canvas the caption is shown on: the given one, else its owner's. */
	private Canvas getCaptionCanvas() {
		// The canvas given to the constructor wins, and null falls back to the owner's canvas.
		if (canvas != null) {
			return canvas;
		}
		return model != null ? model.getCanvas() : null;
	}

	public int getLayer() {
		return layer;
	}

	/** The drawing layer of the caption; applied at once when it lies in a layered pane. */
	public void setLayer(int layer) {
		this.layer = layer;
		Container parent = getParent();
		// Outside a layered pane the layer is only stored.
		if (parent instanceof JLayeredPane) {
			((JLayeredPane) parent).setLayer(this, layer);
		}
	}

	/** Whether the user moved the caption away from the place its owner gives it. */
	public boolean isDetached() {
		return detached;
	}

	/** The shown text: the one set, else the name of the owner's model element. */
	public String getText() {
		if (text != null) {
			return text;
		}
		ModelElement2 element = model != null ? model.getElement() : null;
		// With no text set and no named element, the caption shows nothing.
		return (element != null && element.getName() != null) ? element.getName() : ""; //$NON-NLS-1$
	}

	public void setText(String text) {
		this.text = text;
		relayout();
	}

	public Scaling getScaling() {
		Canvas c = getCaptionCanvas();
		// Without a canvas the zoom is 1.0.
		return new Scaling(c != null ? c.getZoom() : 1.0);
	}

	/** The size of the text at the caption's font, without padding. */
	public Dimension getTextExtent() {
		String s = getText();
		// Empty text or no font gives a zero extent, so the caption shrinks to its padding.
		if (s.length() == 0 || getFont() == null) {
			return new Dimension(0, 0);
		}
		FontMetrics fm = getFontMetrics(getFont());
		return new Dimension(fm.stringWidth(s), fm.getHeight());
	}

	@Override
	public Dimension getPreferredSize() {
		if (isPreferredSizeSet()) {
			// A preferred size set explicitly overrides the text-based one.
			return super.getPreferredSize();
		}
		Dimension d = getTextExtent();
		// Text 40 by 15 pixels gives a preferred size of 44 by 19.
		return new Dimension(d.width + 2 * PAD, d.height + 2 * PAD);
	}

	/** Places the caption again for its owner. */
	public void relayout() {
		// Without an owner there is nothing to place against, so only a revalidate and repaint
		// happen.
		if (model != null) {
			layoutCaption(model);
		} else {
			refreshCaption();
		}
	}

	/** Repaints the caption after its bounds or text changed. */
	public void refreshCaption() {
		revalidate();
		repaint();
	}

	/**
	 * Moves the caption to bounds the user asked for, as far as its bounds handler allows. A
	 * caption allowed to follow the drag is detached: its owner no longer places it.
	 */
	public void moveCaption(Rectangle requested) {
		BoundsContext context = new BoundsContext(this, BoundsPolicy.FOLLOW_CAPTION);
		BoundsHandler handler = createBoundsHandler();
		// Detaching happens only when the handler settles on FOLLOW_CAPTION. The bounds are
		// applied through the handler either way.
		if (handler.resolve(context, BoundsPolicy.FOLLOW_CAPTION) == BoundsPolicy.FOLLOW_CAPTION) {
			detached = true;
		}
		setBounds(handler.apply(context, requested));
		refreshCaption();
	}

	/** Whether the caption lies inside its owner, which then places it. */
	public boolean isInsideOwner() {
		return model != null && getParent() == model;
	}

	/** By default a caption inside its owner stays where the owner put it, and any other sits centred above its owner. */
	protected BoundsHandler createBoundsHandler() {
		return new BoundsBase() {
			@Override
			protected Rectangle computeBounds(BoundsContext context) {
				// The default handler keeps a caption that is inside its owner where it is and
				// puts any other centred above the owner.
				return isInsideOwner() ? getBounds() : aboveOwner(getOwner());
			}
		};
	}

	/**
	 * Places the caption for the given owner; by default centred above it. A caption lying inside
	 * its owner is placed by the owner.
	 */
	protected void layoutCaption(ColumnType owner) {
		// Detached captions and captions inside their owner keep their bounds; only the refresh
		// runs for them.
		if (!detached && owner != null && !isInsideOwner()) {
			setBounds(aboveOwner(owner));
		}
		refreshCaption();
	}

	private Rectangle aboveOwner(ColumnType owner) {
		Dimension size = getPreferredSize();
		if (owner == null) {
			// With no owner the caption keeps its place and only takes its preferred size.
			return new Rectangle(getX(), getY(), size.width, size.height);
		}
		Rectangle b = owner.getBounds();
		// Owner bounds x 100, y 50, width 80 and size 44 by 19 give x 100 + (80 − 44) / 2 = 118
		// and y 31, so the caption's bottom touches the owner's top.
		return new Rectangle(b.x + (b.width - size.width) / 2, b.y - size.height, size.width, size.height);
	}

	@Override
	protected void paintComponent(Graphics g) {
		String s = getText();
		if (s.length() > 0) {
			g.setColor(getForeground());
			g.setFont(getFont());
			FontMetrics fm = g.getFontMetrics();
			// The text is centred horizontally, but never starts left of the padding. The baseline
			// sits PAD plus the ascent below the top.
			int x = Math.max(PAD, (getWidth() - fm.stringWidth(s)) / 2);
			g.drawString(s, x, PAD + fm.getAscent());
		}
	}
}
