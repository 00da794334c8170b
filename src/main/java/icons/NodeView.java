/*
 * Keeps each node figure's bounds as doubles at zoom 1 and derives its Swing bounds from them.
 * computeBounds multiplies by the zoom and rounds, and constrainBounds raises the result to the
 * scaled minimum size. updateSize applies the bounds and writes the grown size back to the model,
 * while syncLayout applies them and leaves the model alone. doLayout stacks caption components
 * over the layout manager's result. Painting goes to the spec's FigurePainter when there is one,
 * and otherwise draws a box. Mouse listeners added through installMouseListener are tracked so
 * they can all be dropped when the view is removed.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * A node figure on a diagram canvas. It keeps its bounds in model units (zoom 1) and lays itself
 * out at the canvas zoom; it may show a text (its name), draws its shape filled with its
 * background, and forwards mouse events, focus and activation.
 */
public abstract class NodeView extends javax.swing.JComponent implements Figure, ViewNode, ViewUpdateListener {
	private final DiagramCanvas canvas;
	private final ViewType spec;
	/**
	 * Starts at 1, so model and component units are equal until applyZoom is called.
	 */
	protected double zoom = 1.0;
	/**
	 * These are model units; getX and getWidth of the component are always derived from them.
	 */
	private double modelX, modelY, modelWidth, modelHeight;
	private ModelElement2 element;
	private NodeView label;
	private String text;
	private int alignment = SwingConstants.CENTER;
	private int layoutMode;
	private boolean filled = true;
	private boolean locked;
	private boolean active;
	private boolean focused;
	private boolean removed;
	/**
	 * Only listeners added through installMouseListener are listed, so uninstallMouseListeners
	 * leaves listeners added in other ways in place.
	 */
	private final List<MouseListener> mouseListeners = new ArrayList<MouseListener>();
	private final List<Caption> captions = new ArrayList<Caption>();
	/**
	 * Made on the first request while the view is on no canvas, and reused after that.
	 */
	private ViewUpdateTarget detachedTarget;

	protected NodeView(DiagramCanvas canvas, ViewType spec) {
		this.canvas = canvas;
		this.spec = spec;
		// This runs in the constructor, so an override runs before the subclass's own field
		// initializers.
		applyColors();
	}

	public ViewType getSpec() {
		return spec;
	}

	public String getTypeName() {
		// Without a spec, the Java class's simple name stands in.
		return spec != null ? spec.getName() : getClass().getSimpleName();
	}

	/** The diagram canvas the view was made for. */
	public DiagramCanvas getDiagramCanvas() {
		return canvas;
	}

	public Canvas getCanvas() {
		if (canvas instanceof Canvas) {
			return (Canvas) canvas;
		}
		// Finds the nearest Canvas among the ancestors, or null when the view is not inside one.
		return (Canvas) SwingUtilities.getAncestorOfClass(Canvas.class, this);
	}

	@Override
	public ViewNode getParentNode() {
		// Containers that are not ViewNodes, such as plain panels, are skipped, so the nearest
		// ViewNode ancestor is returned.
		for (java.awt.Container p = getParent(); p != null; p = p.getParent()) {
			if (p instanceof ViewNode) {
				return (ViewNode) p;
			}
		}
		return null;
	}

	@Override
	public java.awt.Shape getOutline() {
		java.awt.Rectangle r = getBounds();
		java.awt.Container parent = getParent();
		Canvas canvas = getCanvas();
		// getBounds is relative to the parent. The rectangle is converted only when the parent is
		// a container nested inside the canvas; a direct child already has canvas coordinates.
		if (parent != null && canvas != null && parent != canvas && canvas.isAncestorOf(this)) {
			r = javax.swing.SwingUtilities.convertRectangle(parent, r, canvas);
		}
		return r;
	}

	public ModelElement2 getElement() {
		return element;
	}

	public void setModelElement(ModelElement2 element) {
		this.element = element;
		repaint();
	}

	public NodeView getLabel() {
		return label;
	}

	public void setLabel(NodeView label) {
		this.label = label;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public double getScale() {
		return zoom;
	}

	@Override
	public double getZoom() {
		return zoom;
	}

	public boolean isFilled() {
		return filled;
	}

	public void setFilled(boolean filled) {
		this.filled = filled;
		repaint();
	}

	public boolean isRemoved() {
		return removed;
	}

	/** Takes the view off its canvas for good. */
	public void removeFromCanvas() {
		// The flag is set and the listeners dropped before the view leaves its parent. The bounds
		// are read first so the parent can repaint the area the view used to cover.
		removed = true;
		uninstallMouseListeners();
		java.awt.Container parent = getParent();
		if (parent != null) {
			Rectangle r = getBounds();
			parent.remove(this);
			parent.repaint(r.x, r.y, r.width, r.height);
		}
	}

	// ---- model bounds and zoom ----------------------------------------------------------------

	public double getModelX() {
		return modelX;
	}

	public double getModelY() {
		return modelY;
	}

	public double getModelWidth() {
		return modelWidth;
	}

	public double getModelHeight() {
		return modelHeight;
	}

	/** Sets the bounds in model units and lays the view out at its zoom. */
	public void setModelBounds(double x, double y, double width, double height) {
		modelX = x;
		modelY = y;
		modelWidth = width;
		modelHeight = height;
		updateSize(false);
	}

	/** Sets the width in model units. */
	public void setWidth(int width) {
		// Goes through setModelBounds, so updateSize may still grow the width to the minimum size.
		setModelBounds(modelX, modelY, width, modelHeight);
	}

	/** Sets the height in model units. */
	public void setHeight(int height) {
		setModelBounds(modelX, modelY, modelWidth, height);
	}

	public float getPreferredWidth() {
		// Converts pixels back to model units: a preferred width of 150 at zoom 1.5 gives 100.
		return (float) (getPreferredSize().width / zoom);
	}

	/** Lays the view out at a new zoom factor. */
	public void applyZoom(double zoom) {
		// A zero, negative or unchanged zoom is ignored, so nothing is laid out again.
		if (zoom > 0 && zoom != this.zoom) {
			this.zoom = zoom;
			updateSize(false);
			zoomChanged();
		}
	}

	/** Called after the zoom changed. */
	public void zoomChanged() {
		revalidate();
		repaint();
	}

	/**
	 * The component bounds for the model bounds at the current zoom. With viewOnly the result
	 * may follow what the view shows; subclasses grow it to fit their content.
	 */
	protected Rectangle computeBounds(boolean viewOnly) {
		// Each value is scaled and rounded on its own. For example, modelX 10.4 at zoom 2 gives
		// 20.8, which rounds to 21, and width 75 at zoom 1.5 gives 112.5, which rounds to 113.
		Rectangle r = new Rectangle((int) Math.round(modelX * zoom), (int) Math.round(modelY * zoom),
				(int) Math.round(modelWidth * zoom), (int) Math.round(modelHeight * zoom));
		return constrainBounds(r);
	}

	/** Keeps the bounds at least at the minimum size, scaled by the zoom. */
	protected Rectangle constrainBounds(Rectangle bounds) {
		Dimension min = getMinimumSize();
		// Rounding up keeps the minimum from shrinking when scaled: a minimum width of 25 at zoom
		// 0.5 gives 12.5, which becomes 13.
		int minW = (int) Math.ceil(min.width * zoom), minH = (int) Math.ceil(min.height * zoom);
		if (bounds.width < minW) {
			bounds.width = minW;
		}
		if (bounds.height < minH) {
			bounds.height = minH;
		}
		return bounds;
	}

	/**
	 * Recomputes the bounds and applies them; the model size is updated to what the view
	 * grew to. With keepModel the model bounds are left as they are.
	 */
	public void updateSize(boolean keepModel) {
		// Uses the viewOnly bounds, so a subclass's growth to fit its content is applied.
		Rectangle r = computeBounds(true);
		setBounds(r);
		if (!keepModel) {
			// Only the size is written back, never the position. Example: model width 10 at zoom 2
			// gives 20 pixels; a minimum of 30 raises it to 60, so the model width becomes 30.
			modelWidth = r.width / zoom;
			modelHeight = r.height / zoom;
		}
		revalidate();
		repaint();
	}

	/** Whether the view may become xSpace narrower (in component pixels). */
	protected boolean canShrinkWidth(int xSpace) {
		// Example: width 100 with a minimum of 30 at zoom 2 (60 pixels) allows a shrink of up to
		// 40; 41 is refused.
		return getWidth() - xSpace >= (int) Math.ceil(getMinimumSize().width * zoom);
	}

	/** Whether the view may become ySpace lower (in component pixels). */
	public boolean canShrinkHeight(int ySpace) {
		return getHeight() - ySpace >= (int) Math.ceil(getMinimumSize().height * zoom);
	}

	// ---- text ----------------------------------------------------------------------------------

	private int padding = 2;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		relayout();
	}

	public int getAlignment() {
		return alignment;
	}

	/** The space, in pixels, kept between the text and a side it is aligned to (2 until set). */
	public int getPadding() {
		return padding;
	}

	public void setPadding(int padding) {
		this.padding = padding;
		relayout();
	}

	/** A SwingConstants alignment of the text within the view. */
	public void setAlignment(int alignment) {
		this.alignment = alignment;
		repaint();
	}

	public int getLayoutMode() {
		return layoutMode;
	}

	public void setLayoutMode(int layoutMode) {
		this.layoutMode = layoutMode;
		relayout();
	}

	/** The bounds of the text at the current font, at the view's origin. */
	public Rectangle2D getTextBounds() {
		// A null or empty text measures as an empty rectangle, without touching font metrics.
		if (text == null || text.length() == 0) {
			return new Rectangle2D.Double();
		}
		// A view with no font of its own is measured with the default font of a new JLabel.
		FontMetrics fm = getFontMetrics(getFont() != null ? getFont() : new javax.swing.JLabel().getFont());
		return fm.getStringBounds(text, null);
	}

	/** Lays the view out again after its content changed, and repaints it. */
	public void relayout() {
		// Calling validate right after invalidate runs the layout now rather than on a later pass.
		invalidate();
		validate();
		repaint();
	}

	/** Lays the view out again and repaints it (see {@link #relayout}). */
	public void refreshView() {
		relayout();
	}

	/** The canvas refreshed its views: this one is laid out again. */
	public void viewUpdated() {
		refreshView();
	}

	/**
	 * The target whose updates the view follows: its canvas's, or a target of its own while it is
	 * on no canvas.
	 */
	public ViewUpdateTarget getUpdateTarget() {
		// The canvas given at construction comes first, then a Canvas ancestor; the detached
		// target is used only when both are missing.
		DiagramCanvas owner = canvas != null ? canvas : getCanvas();
		if (owner != null) {
			return owner.getUpdateTarget();
		}
		if (detachedTarget == null) {
			detachedTarget = new ViewUpdateTarget();
		}
		return detachedTarget;
	}

	/** The number of child components (entries) of the view. */
	public int getChildCount() {
		return getComponentCount();
	}

	/** Adds the child at the index; an index past the last child (or negative) appends it. */
	public void insertChild(java.awt.Component child, int index) {
		// Container.add appends for index -1. With 3 children, index 3 places the child last, and
		// index 5 or -2 is turned into -1 and appends it.
		add(child, index >= 0 && index <= getComponentCount() ? index : -1);
		revalidate();
	}

	/** Same as relayout, also refreshing the size to the content. */
	public void refreshLayout() {
		updateSize(false);
		relayout();
	}

	/** Brings the view in line with its model again (see {@link SyncEvent}): bounds and painting. */
	public void syncWith(SyncEvent synch) {
		syncLayout();
		repaint();
	}

	/** Brings the component bounds back in line with the model bounds. */
	public void syncLayout() {
		// Unlike updateSize, this never changes the model width or height.
		setBounds(computeBounds(false));
		relayout();
	}

	// ---- captions ------------------------------------------------------------------------------

	/** Adds a caption to the view for each text, at the top (position 0) until moved. */
	public CaptionList createCaptions(String... texts) {
		CaptionList list = new CaptionList();
		for (String text : texts) {
			// Each text gets its own NodeCaption, added as a child of this view before its text is
			// set. The returned list holds only the captions made by this call.
			NodeCaption component = new NodeCaption(this, getCanvas());
			add(component);
			component.setText(text);
			Caption caption = new Caption(this, component);
			captions.add(caption);
			list.add(caption);
		}
		revalidate();
		return list;
	}

	/** Shows the label row in a caption of its own, below the captions there are. */
	public void addRow(LabelRow row) {
		// The single caption just made for the row's text is handed to the row.
		row.setCaption(createCaptions(row.getText()).itemAt(0).getCaption());
	}

	/** Takes the label row's caption off the view. */
	public void removeRow(LabelRow row) {
		NodeCaption caption = row.getCaption();
		if (caption != null) {
			row.setCaption(null);
			removeCaption(caption);
		}
	}

	public void removeCaption(NodeCaption component) {
		// Walks backwards so removing an entry does not skip the next one; every entry holding
		// this component is dropped.
		for (int i = captions.size() - 1; i >= 0; i--) {
			if (captions.get(i).getCaption() == component) {
				captions.remove(i);
			}
		}
		// The component is removed from the view even if no caption entry held it.
		remove(component);
		revalidate();
		repaint();
	}

	/**
	 * Lays out the children with the layout manager, if any, then stacks the captions over the
	 * view's width: position 0 from the top, others from the bottom.
	 */
	@Override
	public void doLayout() {
		// The captions are placed after the layout manager runs, so their bounds win. Example: at
		// height 100, a 20-pixel caption at position 0 takes y 0 to 20 and a 15-pixel caption
		// elsewhere takes y 85 to 100. List order decides the stacking.
		super.doLayout();
		int top = 0, bottom = getHeight();
		for (Caption caption : captions) {
			NodeCaption component = caption.getCaption();
			int h = component.getPreferredSize().height;
			if (caption.getPosition() == 0) {
				component.setBounds(0, top, getWidth(), h);
				top += h;
			} else {
				bottom -= h;
				component.setBounds(0, bottom, getWidth(), h);
			}
		}
	}

	/** The total height of the captions. */
	protected int getCaptionsHeight() {
		// Sums the preferred heights, whatever their positions, as doLayout uses them.
		int h = 0;
		for (Caption caption : captions) {
			h += caption.getCaption().getPreferredSize().height;
		}
		return h;
	}

	// ---- painting ------------------------------------------------------------------------------

	/** Sets the default colours; subclasses choose their own. */
	protected void applyColors() {
		setBackground(Color.WHITE);
		setForeground(Color.BLACK);
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Works on a copy so colour or transform changes made by the painter do not reach the
		// caller's Graphics. The copy is disposed even if painting throws.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			// The focus state is what draws the blue selection frame.
			paintFigure(g2, focused);
		} finally {
			g2.dispose();
		}
	}

	/** The painter of the spec's figures (see {@link NodeSpec#setRenderer}), or null. */
	private FigurePainter getPainter() {
		return spec instanceof NodeSpec ? ((NodeSpec) spec).getRenderer() : null;
	}

	/** A point lies on the view where the spec's painter finds it on the figure (anywhere without one). */
	@Override
	public boolean contains(int x, int y) {
		FigurePainter painter = getPainter();
		return painter != null ? painter.contains(x, y, this, false) : super.contains(x, y);
	}

	/** Paints the figure: background (when filled) and border, or the spec's painter's figure, and text aligned in the view. */
	protected void paintFigure(Graphics2D g, boolean selected) {
		int w = getWidth(), h = getHeight();
		FigurePainter painter = getPainter();
		if (painter != null) {
			painter.paint(g, this);
		} else {
			if (filled) {
				g.setColor(getBackground());
				g.fillRect(0, 0, w, h);
			}
			g.setColor(getForeground());
			// The minus one keeps the right and bottom edges of the border inside the component.
			g.drawRect(0, 0, w - 1, h - 1);
		}
		if (text != null && text.length() > 0) {
			FontMetrics fm = g.getFontMetrics(getFont() != null ? getFont() : g.getFont());
			int tw = fm.stringWidth(text);
			// LEFT starts at the padding, RIGHT ends the padding away from the right edge, and any
			// other value centres the text. Example: width 100 and text width 40 centre at x 30.
			// The baseline centres the line height: at height 50, font height 16 and ascent 12,
			// the baseline is 17 + 12 = 29.
			int x = alignment == SwingConstants.LEFT ? padding : alignment == SwingConstants.RIGHT ? w - tw - padding : (w - tw) / 2;
			g.drawString(text, x, (h - fm.getHeight()) / 2 + fm.getAscent());
		}
		if (selected) {
			g.setColor(Color.BLUE);
			// Drawn one pixel inside the border so both outlines stay visible.
			g.drawRect(1, 1, w - 3, h - 3);
		}
	}

	// ---- interaction ---------------------------------------------------------------------------

	protected void installMouseListener(MouseListener mouseListener) {
		mouseListeners.add(mouseListener);
		addMouseListener(mouseListener);
	}

	protected void uninstallMouseListeners() {
		for (MouseListener l : mouseListeners) {
			removeMouseListener(l);
		}
		// Clearing the list makes a second call do nothing.
		mouseListeners.clear();
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
		repaint();
	}

	/** Handles a mouse event on the view: a popup trigger shows the context menu, a double click activates. */
	public void onMouseEvent(MouseEvent e) {
		// The popup trigger is checked first, and Swing reports it on press or release depending
		// on the platform, so both should reach this method. Only a MOUSE_CLICKED event with a
		// count of exactly 2 activates; a triple click does not.
		if (e.isPopupTrigger()) {
			JPopupMenu menu = createContextMenu(e.getX(), e.getY());
			if (menu != null) {
				menu.show(this, e.getX(), e.getY());
			}
		} else if (e.getID() == MouseEvent.MOUSE_CLICKED && e.getClickCount() == 2) {
			activate();
		}
	}

	/** The context menu at a point of the view; by default the view has none. */
	protected JPopupMenu createContextMenu(int x, int y) {
		return null;
	}

	public boolean focusChanged(boolean focused) {
		// Returns false and skips the repaint when the state is already set, and returns true only
		// on a real change.
		if (this.focused == focused) {
			return false;
		}
		this.focused = focused;
		repaint();
		return true;
	}

	public boolean isFocused() {
		return focused;
	}

	/** Activates the view: it takes the focus and becomes active. */
	public void activate() {
		// The focused flag is set directly, so the view paints as focused even if the focus
		// request is refused.
		requestFocusInWindow();
		focusChanged(true);
		setActive(true);
	}
}
