/*
 * A zoomable, focusable component with no layout manager that paints the section's rows itself,
 * between the header's bottom and the footer's top. Subclasses supply the header and footer
 * geometry and map the row count, row height and grid-line x onto node properties. Binding a node
 * without a size seeds the defaults first. Applying state binds the parts again on full updates or
 * during undo and redo, and then refreshes the zoom. One change listener repaints the section's
 * canvas area on every editor change, and the layout listeners hide the selection overlay while
 * the section is resized.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JPopupMenu;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A wireframe section shape: a header strip on top, rows below it and a footer strip at the
 * bottom edge. The subclass keeps the header and footer parts and says where the section's values
 * are kept on its node: the section flag is the number of rows, the section order the row height
 * (written through setSectionHeight), the section height the x of the grid line that splits the
 * rows (written through setSectionPosition). The rows are drawn by this class.
 */
public abstract class SectionContainer extends ComponentTarget {
	/** The zoom the section and its parts are drawn at. */
	protected double scale;
	/**
	 * Made once per section; getEditorStyle sets its zoom before handing it out, so it follows the
	 * canvas zoom.
	 */
	private final EditorStyle editorStyle;
	private final ChangeListener changeHandler = new ChangeListener() {
		public void stateChanged(ChangeEvent e) {
			repaintContent();
		}
	};
	/** Keeps the selection overlay on the section while it is laid out at a new size. */
	private final SectionLayoutListener[] layoutListeners = { new SectionLayoutListener() {
		public void beforeResize() {
			// Only a selected section's overlay is touched; afterResize makes the same check
			// before moving the overlay, showing it and laying it out again.
			ShapeOverlay overlay = isSelected() ? getOverlay() : null;
			if (overlay != null) {
				overlay.setVisible(false);
			}
		}

		public void afterResize() {
			ShapeOverlay overlay = isSelected() ? getOverlay() : null;
			if (overlay != null) {
				overlay.updateLocation();
				overlay.setVisible(true);
				overlay.doLayout();
			}
		}
	} };

	protected SectionContainer(Canvas canvas, StereotypedNodeSpec spec) {
		super(canvas, spec);
		this.scale = zoomFactor;
		this.editorStyle = new EditorStyle(canvas);
		setLayout(null);
		setFocusable(true);
		// A digit typed on the section opens the header editor with that digit.
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent e) {
				char c = e.getKeyChar();
				// Character.digit turns '7' into 7. Other keys, a missing node, a hidden header or
				// a section that cannot be edited do nothing.
				if (Character.isDigit(c) && getNode() != null && isHeaderVisible() && isEditable()) {
					setHeaderValue(Character.digit(c, 10));
				}
			}
		});
	}

	/** Shows the node; a new node (one that has no size yet) gets the section's defaults first. */
	@Override
	public void bindNode(ComponentNode node) {
		// A node with zero or negative width or height counts as new. Its defaults are written
		// before the superclass binds it, so the first paint already sees them.
		if (node != null && (node.getWidth() <= 0 || node.getHeight() <= 0)) {
			initDefaults(node);
		}
		super.bindNode(node);
	}

	/**
	 * Applies the node's state. The parts take their values from the node when the whole state is
	 * applied and while undo or redo runs; otherwise the section is only laid out again.
	 */
	@Override
	protected void applyState(ComponentState state, String property) {
		super.applyState(state, property);
		ComponentNode node = getNode();
		if (node != null) {
			UndoManager um = UndoManager.getCurrent();
			if (property == null || (um != null && um.isBusy())) {
				bind(node);
			}
			// Runs after every state change with the current size, so it skips setSize and only
			// refreshes scale.
			updateSize(getWidth(), getHeight());
		}
	}

	/** Takes the size (not written to the node) and the canvas zoom. */
	public void updateSize(int width, int height) {
		this.scale = zoomFactor;
		if (width != getWidth() || height != getHeight()) {
			setSize(width, height);
		}
	}

	/** Gives the section a new size as the user would, so that the node takes it too. */
	public void applySize(int width, int height) {
		setShapeBounds(getX(), getY(), width, height, true, true);
	}

	/** Marks the section and its parts for layout. */
	public void invalidateLayout() {
		invalidate();
		// Invalidating a container does not invalidate its children, so each direct part is marked
		// as well and lays out again even if its own size stays the same.
		for (Component part : getComponents()) {
			part.invalidate();
		}
	}

	/** Lays out what was marked for layout now. */
	public void revalidateLayout() {
		validate();
	}

	/** Repaints the canvas where the section is, with what lies over it (an editor, the overlay). */
	public void repaintContent() {
		Canvas canvas = getCanvas();
		if (canvas != null && getParent() != null) {
			// The bounds are converted from the parent's coordinates to the canvas's, so the
			// repaint covers whatever the canvas draws over the section. Without a canvas or a
			// parent, only the component itself repaints.
			Rectangle area = javax.swing.SwingUtilities.convertRectangle(getParent(), getBounds(), canvas);
			canvas.repaint(area);
		}
		else {
			repaint();
		}
	}

	/** Shows the section again once an inline edit is over: its editors leave the canvas. */
	public void refresh() {
		// The editors are removed first, so the layout and the repaint see the section without
		// them.
		editorStyle.removeEditors();
		doLayout();
		repaintContent();
	}

	/** The style of the section's inline editors, at its current zoom. */
	public EditorStyle getEditorStyle() {
		editorStyle.setZoom(scale);
		return editorStyle;
	}

	/** Told of each change of an open editor's text. */
	public ChangeListener getChangeHandler() {
		return changeHandler;
	}

	/** The listeners told before and after the section is laid out at a new size. */
	public SectionLayoutListener[] getLayoutListeners() {
		// Returns a copy of the array, so callers cannot swap the listeners; the listener objects
		// themselves are shared.
		return layoutListeners.clone();
	}

	/**
	 * The node's font (or the dialog font) at size 1; where it cannot show every character of the
	 * text, the dialog font in the same style, which covers more scripts.
	 */
	public Font loadFont(String text) {
		ComponentNode node = getNode();
		FontState state = node != null ? node.getFont() : null;
		String name = state != null && state.getFontName() != null ? state.getFontName() : Font.DIALOG;
		int style = state != null ? state.getFontStyle() : Font.PLAIN;
		Font font = new Font(name, style, 1);
		// canDisplayUpTo returns -1 only when every character can be shown; any other value
		// switches to Dialog. Without a font state on the node, the font is plain Dialog.
		if (text != null && font.canDisplayUpTo(text) != -1) {
			font = new Font(Font.DIALOG, style, 1);
		}
		return font;
	}

	/** The header, rows and footer, in the anchor's coordinates; space below the rows is left out. */
	@Override
	public Rectangle getVisibleBounds(ComponentTarget anchor) {
		ComponentNode node = getNode();
		if (node == null) {
			return null;
		}
		// The row count is never negative, so a flag of -2 counts as 0. For example, 3 rows of 44
		// at scale 1.5 give 198 pixels below the header.
		double rows = Math.max(0, getSectionFlag(node)) * getSectionOrder(node) * scale;
		// Capped at the footer's top: with a header bottom of 30, rows of 198 and a section 200
		// high with a 20 footer, the height is 180, not 228.
		int height = (int) Math.min(getHeight() - getFooterHeight(), getContentBottom() + rows);
		return toAnchor(new Rectangle(0, 0, getWidth(), height), anchor);
	}

	/** Adds the section's items (and those of the part under the point) to its popup menu. */
	@Override
	protected void populatePopup(JPopupMenu popup, int x, int y) {
		super.populatePopup(popup, x, y);
		populatePopupMenu(popup, x, y);
	}

	/** Draws the rows between the header and the footer, split by the grid line. */
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		ComponentNode node = getNode();
		// Only a Graphics2D is drawn on; any other Graphics gets the superclass painting alone.
		if (node == null || !(g instanceof Graphics2D)) {
			return;
		}
		Graphics2D g2d = (Graphics2D) PaintUtils.prepare(g, this);
		Color background = node.getBackgroundColor();
		Color line = node.getBorderColor();
		double top = getContentBottom();
		double bottom = getHeight() - getFooterHeight();
		double rowHeight = getSectionOrder(node) * scale;
		// The same clamp as getVisibleBounds: the rows end at the footer's top or after the last
		// row, whichever comes first.
		double rowsBottom = Math.min(bottom, top + Math.max(0, getSectionFlag(node)) * rowHeight);
		// Zero rows, a zero row height or no room between header and footer leave only the
		// superclass painting.
		if (rowsBottom <= top) {
			return;
		}
		g2d.setPaint(background != null ? background : Color.WHITE);
		g2d.fill(new Rectangle2D.Double(0, top, getWidth(), rowsBottom - top));
		g2d.setPaint(line != null ? line : Color.LIGHT_GRAY);
		// Draws a line at the top and after each row, up to rowsBottom. With a top of 30, rows of
		// 44 and rowsBottom 162, lines fall at 30, 74, 118 and 162. The rowHeight check keeps the
		// loop from repeating without advancing.
		for (double y = top; rowHeight > 0 && y <= rowsBottom; y += rowHeight) {
			g2d.draw(new Line2D.Double(0, y, getWidth(), y));
		}
		double gridX = getSectionHeight(node) * scale;
		// The grid line is drawn only strictly inside the section's width; 15 at scale 2 puts it
		// at x 30.
		if (gridX > 0 && gridX < getWidth()) {
			g2d.draw(new Line2D.Double(gridX, top, gridX, rowsBottom));
		}
	}

	/** Gives a new node the section's values: three rows of 44, the grid line at 15. */
	protected void initDefaults(ComponentNode node) {
		// The values go through the subclass setters, so which node properties hold them depends
		// on the subclass.
		setSectionFlag(node, DEFAULT_ROWS);
		setSectionHeight(node, DEFAULT_ROW_HEIGHT);
		setSectionPosition(node, DEFAULT_GRID_X);
	}

	/** Shows the node's values; the section's full header text is its tool tip. */
	protected void bind(ComponentNode node) {
		setToolTipText(getHeaderText(node));
	}

	/** Adds the subclass's items to the popup menu for a click at (x, y). */
	protected abstract void populatePopupMenu(JPopupMenu menu, int x, int y);

	protected abstract boolean isHeaderVisible();

	/** Opens the header's inline editor preset with the number. */
	public abstract void setHeaderValue(int numberValue);

	/** Where the rows start: the bottom of the header strip. */
	protected abstract double getContentBottom();

	/** The height of the footer strip at the bottom edge. */
	protected abstract double getFooterHeight();

	protected abstract int getSectionFlag(ComponentNode node);

	protected abstract void setSectionFlag(ComponentNode node, int flag);

	protected abstract int getSectionOrder(ComponentNode node);

	protected abstract void setSectionHeight(ComponentNode node, int height);

	protected abstract int getSectionHeight(ComponentNode node);

	protected abstract void setSectionPosition(ComponentNode node, int position);

	protected abstract String getHeaderText(ComponentNode node);

	/**
	 * Unscaled defaults, written only into nodes that have no size yet.
	 */
	private static final int DEFAULT_ROWS = 3;
	private static final int DEFAULT_ROW_HEIGHT = 44;
	private static final int DEFAULT_GRID_X = 15;
}
