/*
 * Swing component that places one content component below a fixed strip inside a line border, and
 * lets the user drag its right or bottom edge to resize it. The inner ResizeHandler decides at
 * mouse press which edges are grabbed. On each drag it sets the new size, clamped to the minimum
 * set through setMinimumExtent, and revalidates so that doLayout re-places the content.
 */
package icons;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

/**
 * A light popup laid over a diagram canvas: a bordered box with a thin top strip (room for small
 * buttons) above its content. The user resizes it by dragging its right or bottom edge; it never
 * shrinks below its minimum extent.
 */
public class PopupBase extends JComponent {
	/** Height of the strip above the content. */
	static final int STRIP_HEIGHT = 12;
	/** How near the right or bottom edge a press starts a resize. */
	private static final int GRIP = 5;

	private final JComponent content;
	private final DiagramCanvas canvas;
	/**
	 * Both are 0 until setMinimumExtent is called, so before that a drag can shrink the popup to
	 * zero.
	 */
	private int minWidth;
	private int minHeight;

	public PopupBase(JComponent content, DiagramCanvas canvas) {
		this.content = content;
		this.canvas = canvas;
		// With a null layout the content is placed by hand in doLayout, and the popup's own size
		// changes only through setSize.
		setLayout(null);
		setOpaque(true);
		setBackground(Color.white);
		setBorder(BorderFactory.createLineBorder(Color.gray));
		add(content);
		ResizeHandler handler = new ResizeHandler();
		addMouseListener(handler);
		addMouseMotionListener(handler);
	}

	/** The canvas the popup is shown on. */
	public DiagramCanvas getCanvas() {
		return canvas;
	}

	/** The smallest size a resize may give the popup. */
	public void setMinimumExtent(int width, int height) {
		minWidth = width;
		minHeight = height;
		setMinimumSize(new Dimension(width, height));
	}

	/** The content fills the popup inside its border, below the top strip. */
	@Override
	public void doLayout() {
		Insets insets = getInsets();
		// Example: a 200x150 popup with the one-pixel line border gives content at (1, 13), 198
		// wide and 150 - 2 - 12 = 136 high.
		content.setBounds(insets.left, insets.top + STRIP_HEIGHT, getWidth() - insets.left - insets.right,
				getHeight() - insets.top - insets.bottom - STRIP_HEIGHT);
	}

	@Override
	protected void paintComponent(java.awt.Graphics g) {
		g.setColor(getBackground());
		// Fills the whole area with the background, beneath the border and the content.
		g.fillRect(0, 0, getWidth(), getHeight());
	}

	/** Drags the right edge, the bottom edge or the corner between them. */
	private class ResizeHandler extends MouseAdapter {
		private boolean right;
		private boolean bottom;

		@Override
		public void mouseMoved(MouseEvent e) {
			// Within GRIP (5) pixels of the right or bottom edge, the cursor shows which edges a
			// press would grab; both together give the corner cursor.
			boolean r = e.getX() >= getWidth() - GRIP;
			boolean b = e.getY() >= getHeight() - GRIP;
			int cursor = r && b ? Cursor.SE_RESIZE_CURSOR : r ? Cursor.E_RESIZE_CURSOR : b ? Cursor.S_RESIZE_CURSOR : Cursor.DEFAULT_CURSOR;
			setCursor(Cursor.getPredefinedCursor(cursor));
		}

		@Override
		public void mousePressed(MouseEvent e) {
			// The grabbed edges are fixed at the press, so a drag that leaves the grip zone keeps
			// resizing the same edges.
			right = e.getX() >= getWidth() - GRIP;
			bottom = e.getY() >= getHeight() - GRIP;
		}

		@Override
		public void mouseDragged(MouseEvent e) {
			if (right || bottom) {
				// The popup's origin stays put, so the mouse position relative to it becomes the
				// new extent. Example: with minWidth 80, dragging to x = 50 gives width 80, and to
				// x = 240 gives 240.
				int width = right ? Math.max(minWidth, e.getX()) : getWidth();
				int height = bottom ? Math.max(minHeight, e.getY()) : getHeight();
				setSize(width, height);
				// Revalidate lays the content out again; the parent is repainted because a
				// shrinking popup leaves its old area drawn.
				revalidate();
				if (getParent() != null) {
					getParent().repaint();
				}
			}
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			// Cleared so that a later drag that did not start at an edge resizes nothing.
			right = false;
			bottom = false;
		}
	}
}
