/*
 * Ties a Swing container to a diagram model element. A container listener hooks every added child
 * figure except the name view, so that its moves and resizes mark the layout stale.
 * invalidateLayout and doLayout then run the factory's NodeLayout once per stale period. Bounds
 * flow one way only: the component bounds are divided by scale to give the model bounds. The name
 * view is created lazily as one of the node's own components and is left out of every child list.
 * Initialization runs once, on the first addNotify, and takes its zoom and renderer from the
 * canvas when there is one.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * A diagram node built by a node factory for a workspace. It holds child figures, which its node
 * layout keeps inside its inner bounds, and captions, which are placed whenever the node is laid
 * out; a node made with captionsOutside shows its captions on the canvas above it, otherwise they
 * lie inside. {@link #scale} is the zoom the node is drawn at. Subclasses hook into the life of the
 * node through the protected on... methods: initialization when first shown, element, owner,
 * child, visibility and selection changes, and layout.
 */
public class BaseNode extends NodeView implements ElementOwner {
	/** Unscaled height of the strip above the node that outside captions use. */
	private static final int CAPTION_STRIP = 20;
	/** Unscaled margin kept between the node's border and its children. */
	private static final int MARGIN = 4;

	/**
	 * Distinct powers of two, so getOwnerState can OR them together and callers can test each one
	 * with a mask.
	 */
	public static final int STATE_OPEN = 1;
	public static final int STATE_DRAWN = 2;
	public static final int STATE_RAISED = 4;
	public static final int STATE_EDITABLE = 8;
	public static final int STATE_SELECTABLE = 16;

	/** The zoom factor the node is drawn at. */
	protected double scale = 1.0;

	private final Workspace workspace;
	private final NodeFactory factory;
	private final boolean captionsOutside;
	/**
	 * Captions are kept here even before they join a container, so that initialize can attach them
	 * later. addCaption refuses duplicates.
	 */
	private final List<NodeCaption> captions = new ArrayList<NodeCaption>();

	/**
	 * Nesting depth among enclosing BaseNodes. It is recomputed on every addNotify and reaches the
	 * layout only through applyLayout.
	 */
	private int level;
	/**
	 * Unscaled values set by setFlags. They are multiplied by scale wherever pixel sizes are
	 * needed.
	 */
	private int minHeight;
	private int captionHeight;
	/**
	 * Set together by setFlags and reported by getOwnerState. open shows or hides the children,
	 * drawn and raised control painting, editable gates acceptsElement, and selectable gates
	 * isSelectable.
	 */
	private boolean open = true;
	private boolean drawn = true;
	private boolean raised;
	private boolean editable = true;
	private boolean selectable = true;

	/**
	 * initialized makes initialize run at most once across repeated addNotify calls. layoutValid
	 * is false from invalidateLayout until the next doLayout.
	 */
	private boolean initialized;
	private boolean layoutValid;
	/**
	 * Created on first use, by getNodeLayout and getLayoutState respectively.
	 */
	private NodeLayout nodeLayout;
	private NodeLayoutState layoutState;
	/**
	 * The name view sits among the node's components but is left out of getChildren and ignored by
	 * the container listener.
	 */
	private NodeView nodeView;
	/**
	 * Set during initialize from the canvas, or made later by getRenderer as a tool named after
	 * the node's type.
	 */
	private Renderer renderer;

	/**
	 * Registered only on the current element, by setModelElement. A parentChanged event reports
	 * the element's new parent as its single owner. A name event refreshes the name view only when
	 * the shown text differs.
	 */
	private final PropertyChangeListener elementListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			if ("parentChanged".equals(evt.getPropertyName())) { //$NON-NLS-1$
				ModelElement2 parent = getElement() != null ? getElement().getParent() : null;
				// An element without a parent gives an empty owner array, never null.
				onOwnerChanged(true, parent != null ? new ModelElement2[] { parent } : new ModelElement2[0]);
			} else if ("name".equals(evt.getPropertyName())) { //$NON-NLS-1$
				updateState(false);
			}
		}
	};

	public BaseNode(Workspace workspace, NodeFactory factory, boolean captionsOutside) {
		// The view type is built only from a factory passed in. When none is passed, the field
		// below falls back to NodeFactory.getCurrent(), but the super call has already received
		// null.
		super(null, factory != null ? new ViewType(factory.getTypeName()) : null);
		this.workspace = workspace;
		this.factory = factory != null ? factory : NodeFactory.getCurrent();
		this.captionsOutside = captionsOutside;
		// No layout manager is set: the children are placed by the node layout during doLayout.
		setLayout(null);
		// A single listener instance is shared by all child figures, so that the same object can
		// be removed again in componentRemoved.
		final ComponentListener childListener = new ComponentAdapter() {
			@Override
			public void componentMoved(ComponentEvent e) {
				onChildChanged((Figure) e.getComponent());
			}

			@Override
			public void componentResized(ComponentEvent e) {
				onChildChanged((Figure) e.getComponent());
			}
		};
		addContainerListener(new ContainerAdapter() {
			@Override
			public void componentAdded(ContainerEvent e) {
				// Children that are not Figures are ignored. The name view is skipped so that its
				// resizing during applyLayout does not mark the fresh layout stale again. nodeView
				// is assigned before it is added, so this check already holds when it is added.
				if (e.getChild() instanceof Figure && e.getChild() != nodeView) {
					e.getChild().addComponentListener(childListener);
					onChildChanged((Figure) e.getChild());
				}
			}

			@Override
			public void componentRemoved(ContainerEvent e) {
				// A removed child also marks the layout stale, and its listener is detached.
				if (e.getChild() instanceof Figure && e.getChild() != nodeView) {
					e.getChild().removeComponentListener(childListener);
					onChildChanged((Figure) e.getChild());
				}
			}
		});
	}

	public Workspace getWorkspace() {
		return workspace;
	}

	/** Same as {@link #getElement()}. */
	public ModelElement2 getModelElement() {
		return getElement();
	}

	/** The view state of the node's element on its diagram (the element's master view), or null. */
	public ComponentState getSubject() {
		// Null when there is no element, no workspace, or no diagram project.
		ModelElement2 element = getElement();
		DiagramProject project = workspace != null ? workspace.getDiagramProject() : null;
		return (element != null && project != null) ? element.getMasterModelViewDiagramElement(project) : null;
	}

	// ---- life ----------------------------------------------------------------------------------

	@Override
	public void addNotify() {
		// Runs on every attach. initialize runs only the first time, while the depth is recomputed
		// each time because the node may have been moved under a different owner.
		super.addNotify();
		if (!initialized) {
			initialized = true;
			initialize();
		}
		// Example: a node inside one BaseNode that lies on the canvas gets depth 1. Containers
		// that are not BaseNodes are not counted.
		int depth = 0;
		for (Container p = getParent(); p != null; p = p.getParent()) {
			if (p instanceof BaseNode) {
				depth++;
			}
		}
		setLevel(depth);
	}

	/** Prepares the node when it is first shown: zoom, name view, tool, then {@link #onInit()}. */
	protected void initialize() {
		Canvas canvas = getCanvas();
		// Without a canvas, or with a zoom of zero or less, scale stays 1.0 and no renderer is
		// taken, so getRenderer later makes a default one.
		if (canvas != null && canvas.getZoom() > 0) {
			zoom = canvas.getZoom();
			scale = zoom;
			Renderer tool = canvas.getRenderer();
			if (acceptsRenderer(tool)) {
				renderer = tool;
			}
		}
		// Called for its side effect: it creates and adds the name view before the captions are
		// attached and the state is shown.
		getNodeView();
		for (NodeCaption caption : captions) {
			// Only captions that still have no parent are attached. This is where outside captions
			// reach the canvas when addCaption ran before the node was on one.
			if (caption.getParent() == null) {
				attach(caption);
			}
		}
		onInit();
	}

	/** Called once the node is initialized: shows the element's current state. */
	protected void onInit() {
		updateState(true);
	}

	/** Makes the node's model element in the repository and shows it; then {@link #onCreate()}. */
	public ModelElement2 create(String name, ModelRepository repos) {
		// setModelElement already shows the element through onElementChanged; onCreate follows as
		// a further hook for subclasses.
		ModelElement2 element = createModelElement(name, repos);
		setModelElement(element);
		onCreate();
		return element;
	}

	/** Called after the node made its own model element: shows it. */
	protected void onCreate() {
		updateState(true);
	}

	/** A new element of the node's type with the name, put among the root elements. */
	protected ModelElement2 createModelElement(String name, ModelRepository repos) {
		return repos.createElement(getTypeName(), name, true, true);
	}

	@Override
	public void setModelElement(ModelElement2 element) {
		ModelElement2 old = getElement();
		// Setting the same element again returns early, so the listener is not added twice and
		// onElementChanged does not fire.
		if (old == element) {
			return;
		}
		if (old != null) {
			// The listener moves with the element: it is removed from the old element before the
			// base class records the new one.
			old.removePropertyChangeListener(elementListener);
		}
		super.setModelElement(element);
		if (element != null) {
			element.addPropertyChangeListener(elementListener);
		}
		onElementChanged(old, element);
	}

	protected void onElementChanged(ModelElement2 old, ModelElement2 current) {
		// Forced, so the tooltip is set and the node repainted even when the new element has the
		// same name as the old one.
		updateState(true);
		invalidateLayout();
	}

	/** The element got other owners; with reconnect the node follows them. */
	protected void onOwnerChanged(boolean reconnect, ModelElement2[] owners) {
		updateState(true);
		// Without reconnect only the shown state is refreshed, and the layout stays valid.
		if (reconnect) {
			invalidateLayout();
		}
	}

	/** Shows the element's name in the name view; with force even when it seems unchanged. */
	protected void updateState(boolean force) {
		ModelElement2 element = getElement();
		String name = element != null ? element.getName() : null;
		// getNodeView creates the name view when needed, so this also works before initialize.
		NodeView view = getNodeView();
		String shown = view.getText();
		// Example: a null name while "A" is shown counts as a change; a null name while nothing is
		// shown does not, unless force is set.
		if (force || (name == null ? shown != null : !name.equals(shown))) {
			view.setText(name);
			setToolTipText(name);
			repaint();
		}
	}

	// ---- flags ---------------------------------------------------------------------------------

	/**
	 * Sets the unscaled least height, the unscaled height of the caption strip, and whether the
	 * node shows its children (open), draws its frame, draws it raised, takes dropped figures
	 * (editable) and lets its children be selected.
	 */
	public void setFlags(int height, int captionHeight, boolean open, boolean draw, boolean raised, boolean editable,
			boolean selectable) {
		// Heights are stored unscaled; computePreferredBounds, getInsets and nameViewBounds
		// multiply them by scale.
		this.minHeight = height;
		this.captionHeight = captionHeight;
		this.open = open;
		this.drawn = draw;
		this.raised = raised;
		this.editable = editable;
		this.selectable = selectable;
		// Every current child figure is shown or hidden according to open; children added later
		// are not touched here.
		for (Figure child : getChildren()) {
			((Component) child).setVisible(open);
		}
		invalidateLayout();
	}

	/** The flags as STATE_ bits. */
	public int getOwnerState() {
		// Example: open and drawn with every other flag off gives 1 | 2 = 3.
		return (open ? STATE_OPEN : 0) | (drawn ? STATE_DRAWN : 0) | (raised ? STATE_RAISED : 0)
				| (editable ? STATE_EDITABLE : 0) | (selectable ? STATE_SELECTABLE : 0);
	}

	/** The nesting depth of the node among owner nodes (0 on the canvas itself). */
	protected void setLevel(int i) {
		// Only a real change of depth triggers a new layout.
		if (level != i) {
			level = i;
			invalidateLayout();
		}
	}

	// ---- children ------------------------------------------------------------------------------

	/** The child figures of the node, front to back. */
	public List<Figure> getChildren() {
		// A new list is built on each call. Components that are not Figures are left out, and so
		// is the name view.
		List<Figure> result = new ArrayList<Figure>();
		for (Component c : getComponents()) {
			if (c instanceof Figure && c != nodeView) {
				result.add((Figure) c);
			}
		}
		return result;
	}

	/** The child figures shown, or null when none is. */
	public Vector getVisibleElements() {
		// The Vector is created only once a visible child is found, so callers get null rather
		// than an empty vector.
		Vector result = null;
		for (Figure child : getChildren()) {
			if (((Component) child).isVisible()) {
				if (result == null) {
					result = new Vector();
				}
				result.add(child);
			}
		}
		return result;
	}

	/** The child figures, or null when there are none. */
	public Vector getOwnedElements() {
		List<Figure> children = getChildren();
		// Wraps a copy of the child list.
		return children.isEmpty() ? null : new Vector(children);
	}

	/** The place of a child in front-to-back order, counted from the back from 1; 0 for no child of the node. */
	public int orderOf(NamedLeaf child) {
		// getComponents also holds the name view and any inside captions, so they count in the
		// numbering. Example: with three components, index 0 (frontmost in Swing) gives 3 and the
		// last gives 1.
		Component[] components = getComponents();
		for (int i = 0; i < components.length; i++) {
			if (components[i] == child) {
				return components.length - i;
			}
		}
		return 0;
	}

	/** Whether the node may own the figure: not itself nor one of its owners, and the node is editable. */
	protected boolean acceptsElement(ColumnType child) {
		// Null, the node itself, and any figure offered to a node that is not editable are refused
		// first.
		if (child == null || child == this || !editable) {
			return false;
		}
		// Refuses a figure that contains this node, so an owner cannot be dropped into one of its
		// own descendants.
		return !(child instanceof Component && SwingUtilities.isDescendingFrom(this, (Component) child));
	}

	/** Whether a child of the node may be selected. */
	public boolean isSelectable(ColumnType child) {
		// Locked children are never selectable, even in a selectable node.
		return selectable && child != null && !child.isLocked();
	}

	/** Whether the figure may be dropped at the point, in the node's coordinates, inside its inner bounds. */
	protected boolean acceptsDrop(Figure figure, int x, int y, HitContext hit) {
		// The point must lie inside the border, so a drop on the one or two border pixels is
		// refused.
		return acceptsElement(figure) && getInnerBounds(new Rectangle()).contains(x, y);
	}

	/**
	 * Whether the figure may be dropped where the hit landed, its origin lying xOffset and
	 * yOffset from the hit point.
	 */
	public boolean acceptsDrop(Figure figure, HitContext hit, int xOffset, int yOffset) {
		if (hit == null) {
			return false;
		}
		Point p = hit.getPoint();
		Canvas canvas = getCanvas();
		if (canvas != null) {
			// The hit point is converted from canvas coordinates to the node's own; without a
			// canvas it is used as it stands.
			p = SwingUtilities.convertPoint(canvas, p, this);
		}
		// Example: a hit at node point (30, 40) with offsets (-5, -5) tests the figure's origin at
		// (25, 35).
		return acceptsDrop(figure, p.x + xOffset, p.y + yOffset, hit);
	}

	/** A child was moved, resized or changed: the node is laid out again. */
	protected void onChildChanged(Figure child) {
		invalidateLayout();
	}

	/** The child figures lying where the query asks, or null when none does. */
	protected Vector getTargets(Query query) {
		Vector result = null;
		Canvas canvas = getCanvas();
		for (Figure child : getChildren()) {
			Component c = (Component) child;
			// Child bounds are converted to canvas coordinates before matching, so the query
			// compares in canvas space. Only direct children are tested.
			Rectangle b = canvas != null ? SwingUtilities.convertRectangle(this, c.getBounds(), canvas) : c.getBounds();
			if (query.matches(child, b)) {
				if (result == null) {
					result = new Vector();
				}
				result.add(child);
			}
		}
		return result;
	}

	/** The nodes that own this one, nearest first. */
	protected Vector addOwners() {
		// Walks up the Swing parent chain and skips containers that are not BaseNodes; the result
		// is empty for a node with no owner nodes.
		Vector owners = new Vector();
		for (Container p = getParent(); p != null; p = p.getParent()) {
			if (p instanceof BaseNode) {
				owners.add(p);
			}
		}
		return owners;
	}

	// ---- geometry ------------------------------------------------------------------------------

	@Override
	public void zoomChanged() {
		// The new factor is stored before the base class reacts, and the layout is marked stale so
		// that sizes based on scale are recomputed.
		scale = getScale();
		super.zoomChanged();
		invalidateLayout();
	}

	public int getCenterX() {
		return getX() + getWidth() / 2;
	}

	/** The top of the strip above the node where outside captions are placed. */
	public int getTopY() {
		// Example: at scale 1.5 the strip is ceil(30) = 30 pixels, so a node at y 100 gives 70.
		// Rounding up keeps the strip at least as tall as its scaled height.
		return getY() - (int) Math.ceil(CAPTION_STRIP * scale);
	}

	public int getRightEdge() {
		return getX() + getWidth();
	}

	public void moveTo(int x, int y) {
		// A move only refreshes the model bounds; the layout stays valid because the size has not
		// changed.
		setLocation(x, y);
		refreshBounds();
	}

	public void resizeTo(int w, int h) {
		// Unlike a move, a resize also lays the children out again.
		setSize(w, h);
		refreshBounds();
		invalidateLayout();
	}

	/** Takes the bounds (in the parent's coordinates) and keeps the model bounds in step. */
	public void updateBounds(Rectangle r) {
		setBounds(r);
		refreshBounds();
		invalidateLayout();
	}

	/** Lays the node out over the rectangle. */
	protected void layoutRect(Rectangle r) {
		// Lays the node out at once through doLayout rather than waiting for Swing's revalidation.
		setBounds(r);
		refreshBounds();
		invalidateLayout();
		doLayout();
	}

	/** Brings the model bounds in line with the component bounds, and repaints. */
	protected void refreshBounds() {
		// Model bounds are unzoomed component bounds, and a scale of zero or less counts as 1.
		// Example: bounds (50, 20, 200, 100) at scale 2 give model bounds (25, 10, 100, 50).
		double z = scale > 0 ? scale : 1.0;
		setModelBounds(getX() / z, getY() / z, getWidth() / z, getHeight() / z);
		repaint();
	}

	/** The bounds with width and height fitted to what the node may take (see fitWidth). */
	protected Rectangle getAdjustedBounds(Rectangle b) {
		// The position is kept; only the width and height are raised to the minimum and snapped.
		return new Rectangle(b.x, b.y, fitWidth(b.width, true), fitHeight(b.height, true));
	}

	/** Sets the bounds the node prefers. */
	public void validateNode() {
		// The preferred bounds include the visible children. Bounds are set and model bounds
		// refreshed only when they differ; the layout is redone either way.
		Rectangle r = computePreferredBounds(true);
		if (!r.equals(getBounds())) {
			setBounds(r);
			refreshBounds();
		}
		invalidateLayout();
		doLayout();
	}

	/**
	 * The bounds the node prefers: its current bounds, grown to its least height and to fit the
	 * name view under the caption strip; with full also to cover its shown children.
	 */
	protected Rectangle computePreferredBounds(boolean full) {
		// Starts from the current bounds and only ever grows them, so the result never shrinks the
		// node.
		Rectangle r = getBounds();
		Dimension name = sizeOf(getNodeView());
		int top = (int) (captionHeight * scale);
		int margin = (int) (2 * MARGIN * scale);
		// Example at scale 1: a name view 60 wide plus a margin of 2 * 4 = 8 needs a width of
		// fitWidth(68).
		r.width = Math.max(r.width, fitWidth(name.width + margin, true));
		// Example at scale 1: minHeight 30, captionHeight 20 and a name view 16 high give max(30,
		// 20 + 16 + 8) = 44, before fitting.
		r.height = Math.max(r.height, fitHeight(Math.max((int) (minHeight * scale), top + name.height + margin), true));
		if (full) {
			for (Figure child : getChildren()) {
				Component c = (Component) child;
				if (c.isVisible()) {
					// Half the scaled double margin, one MARGIN, is kept beyond each visible
					// child's right and bottom edges.
					r.width = Math.max(r.width, fitWidth(c.getX() + c.getWidth() + margin / 2, true));
					r.height = Math.max(r.height, fitHeight(c.getY() + c.getHeight() + margin / 2, true));
				}
			}
		}
		return r;
	}

	/** The room left around a child: the margin, below the caption strip. */
	protected Insets getInsets(ColumnType child) {
		// Example: at scale 2 with captionHeight 20, the top inset is 8 + 40 = 48 and the other
		// three sides are 8.
		int m = (int) (MARGIN * scale);
		return new Insets(m + (int) (captionHeight * scale), m, m, m);
	}

	/** The area inside the node's border, in its own coordinates, put into result (made when null). */
	protected Rectangle getInnerBounds(Rectangle result) {
		if (result == null) {
			result = new Rectangle();
		}
		// A raised frame takes two pixels and a flat frame one. Example: a raised node of 100 x 50
		// gives (2, 2, 96, 46); width and height never go below 0.
		int border = raised ? 2 : 1;
		result.setBounds(border, border, Math.max(0, getWidth() - 2 * border), Math.max(0, getHeight() - 2 * border));
		return result;
	}

	/** The node's bounds with its outside captions, in its parent's coordinates. */
	protected Rectangle getExtendedBounds() {
		Rectangle result = getBounds();
		Container parent = getParent();
		for (NodeCaption caption : captions) {
			// Only visible captions placed outside the node count. Their bounds are converted from
			// the caption's parent into the node's parent coordinates before the union.
			if (caption.isVisible() && caption.getParent() != this && caption.getParent() != null && parent != null) {
				result = result.union(SwingUtilities.convertRectangle(caption.getParent(), caption.getBounds(), parent));
			}
		}
		return result;
	}

	/** Whether a point, in the node's coordinates, hits the node. */
	protected boolean hitTest(double x, double y) {
		// Uses the base class's rectangular test on coordinates truncated to ints; a subclass can
		// override this for other shapes.
		return super.contains((int) x, (int) y);
	}

	@Override
	public boolean contains(int x, int y) {
		// Routed through hitTest, so overriding hitTest also changes contains.
		return hitTest(x, y);
	}

	/** The least size at zoom 1, unless one was set: the margins and the caption strip, and the least height. */
	@Override
	public Dimension getMinimumSize() {
		if (isMinimumSizeSet()) {
			return super.getMinimumSize();
		}
		// Example: minHeight 30 and captionHeight 20 give 16 x max(30, 28) = 16 x 30, in unzoomed
		// units that fit later multiplies by scale.
		return new Dimension(4 * MARGIN, Math.max(minHeight, captionHeight + 2 * MARGIN));
	}

	/** The size the component would like, or its current size when it has no preference. */
	protected Dimension sizeOf(Component component) {
		if (component == null) {
			return new Dimension(0, 0);
		}
		Dimension d = component.getPreferredSize();
		// Falls back to the current size when getPreferredSize returns null.
		return d != null ? d : component.getSize();
	}

	/** A width the node may take: at least its minimum, rounded up to the grid when snap is asked and on. */
	protected int fitWidth(int width, boolean snap) {
		return fit(width, getMinimumSize().width, snap);
	}

	/** A height the node may take: at least its minimum, rounded up to the grid when snap is asked and on. */
	protected int fitHeight(int height, boolean snap) {
		return fit(height, getMinimumSize().height, snap);
	}

	private int fit(int size, int minimum, boolean snap) {
		// The minimum is scaled and rounded up. Snapping applies only when both the caller and the
		// editor ask for it, and it rounds up to a multiple of the scaled grid step.
		int result = Math.max(size, (int) Math.ceil(minimum * scale));
		Canvas canvas = getCanvas();
		DiagramEditor editor = canvas != null ? canvas.getEditor() : null;
		if (snap && editor != null && editor.isSnapToGrid()) {
			int step = (int) Math.round(editor.getGridSize() * scale);
			if (step > 1) {
				// Integer round-up: a size of 45 with a step of 10 gives (45 + 9) / 10 * 10 = 50,
				// while 40 stays 40. A step of 1 or less leaves the size unchanged.
				result = ((result + step - 1) / step) * step;
			}
		}
		return result;
	}

	// ---- layout --------------------------------------------------------------------------------

	/** The layout of the node's children, made by its factory. */
	public NodeLayout getNodeLayout() {
		if (nodeLayout == null) {
			// The factory is asked only once and the layout is then kept for the node's life;
			// factory must not be null at this point.
			nodeLayout = factory.createLayout(this);
		}
		return nodeLayout;
	}

	/** Same as {@link #getNodeLayout()}: the layout that hosts the children. */
	public NodeLayout getLayoutHost() {
		return getNodeLayout();
	}

	protected NodeLayoutState createLayoutState() {
		// Subclasses override this to supply their own state type; getLayoutState calls it once.
		return new NodeLayoutState();
	}

	public NodeLayoutState getLayoutState() {
		if (layoutState == null) {
			layoutState = createLayoutState();
		}
		return layoutState;
	}

	/** Marks the node for layout and asks Swing to lay it out. */
	protected void invalidateLayout() {
		// Clearing layoutValid is what lets the next doLayout run applyLayout; revalidate has
		// Swing schedule that doLayout.
		layoutValid = false;
		revalidate();
		repaint();
	}

	/** Whether the node takes the layout request; it does while its layout is out of date. */
	protected boolean handleChange(LayoutEvent evt) {
		// When this returns false, doLayout still marks the layout valid, so no layout runs until
		// the next invalidateLayout.
		return !layoutValid && evt.getNode() == this;
	}

	/** Lays the children out with the node layout, recording the result in the state. */
	protected void applyLayout(LayoutEvent evt, NodeLayoutState state) {
		// The state receives the current nesting level before the layout runs; this is the only
		// place where level leaves the node.
		state.setLevel(level);
		getNodeView().syncLayout();
		getNodeLayout().layoutChildren(state);
	}

	/** Called after each layout: places the captions. */
	protected void onLayout() {
		// Runs on every doLayout, whether or not the node layout ran, so the captions always
		// follow the node's current bounds.
		for (NodeCaption caption : captions) {
			caption.relayout();
		}
	}

	@Override
	public void doLayout() {
		// The node layout runs at most once per invalidation, and layoutValid is set to true even
		// when handleChange refuses the event.
		super.doLayout();
		if (!layoutValid) {
			LayoutEvent evt = new LayoutEvent(this, LayoutEvent.BOUNDS);
			if (handleChange(evt)) {
				applyLayout(evt, getLayoutState());
			}
			layoutValid = true;
		}
		onLayout();
	}

	// ---- captions ------------------------------------------------------------------------------

	/**
	 * The view that shows the node's name and its captions; it lies inside the node, below the
	 * caption strip, over the node's width and as high as its content.
	 */
	public NodeView getNodeView() {
		if (nodeView == null) {
			// An anonymous NodeView: transparent, with black text, not filled. Its preferred size
			// is the text bounds plus the captions height, with 4 pixels added in each dimension.
			nodeView = new NodeView(null, null) {
				@Override
				protected void applyColors() {
					setOpaque(false);
					setForeground(Color.BLACK);
				}

				@Override
				public Dimension getPreferredSize() {
					java.awt.geom.Rectangle2D text = getTextBounds();
					return new Dimension((int) Math.ceil(text.getWidth()) + 4,
							(int) Math.ceil(text.getHeight()) + getCaptionsHeight() + 4);
				}

				@Override
				protected Rectangle computeBounds(boolean viewOnly) {
					// The bounds always come from nameViewBounds, whatever viewOnly is, so the
					// view follows the node's width and scale.
					return nameViewBounds();
				}

				@Override
				public void syncLayout() {
					Rectangle r = computeBounds(false);
					// Bounds are set, and relayout called, only when the computed bounds differ
					// from the current ones.
					if (!r.equals(getBounds())) {
						setBounds(r);
						relayout();
					}
				}
			};
			nodeView.setFilled(false);
			// Adding the view fires the container listener, which skips it because nodeView is
			// already assigned.
			add(nodeView);
		}
		return nodeView;
	}

	private Rectangle nameViewBounds() {
		int m = (int) (MARGIN * scale);
		// Example at scale 1 with captionHeight 20 and a node width of 100: the view sits at (4,
		// 24) and is 92 wide. The height is 0 while the view does not exist yet.
		int h = nodeView != null ? nodeView.getPreferredSize().height : 0;
		return new Rectangle(m, (int) (captionHeight * scale) + m, Math.max(0, getWidth() - 2 * m), h);
	}

	/**
	 * Adds a caption: into the node, or onto the canvas above it for a node with outside
	 * captions (once the node lies on a canvas).
	 */
	public void addCaption(NodeCaption caption) {
		// A caption the node already holds is ignored, so adding it twice does not attach it
		// twice.
		if (!captions.contains(caption)) {
			captions.add(caption);
			attach(caption);
		}
	}

	private void attach(NodeCaption caption) {
		// Outside captions go to the canvas. When getCanvas gives null, nothing is attached yet
		// and initialize attaches the caption later.
		Container target = captionsOutside ? getCanvas() : this;
		if (target != null) {
			target.add(caption);
			caption.setLayer(caption.getLayer());
			caption.relayout();
		}
	}

	public void removeCaption(NodeCaption caption) {
		// Only a caption this node holds is detached, and its former parent, canvas or node, is
		// repainted.
		if (captions.remove(caption)) {
			Container parent = caption.getParent();
			if (parent != null) {
				parent.remove(caption);
				parent.repaint();
			}
		}
	}

	// ---- state changes -------------------------------------------------------------------------

	@Override
	public void setVisible(boolean b) {
		// Visibility is compared before super.setVisible, so onVisibilityChanged fires only on a
		// real change.
		boolean changed = b != isVisible();
		super.setVisible(b);
		if (changed) {
			onVisibilityChanged(b);
		}
	}

	/** The node was shown or hidden: its captions follow. */
	protected void onVisibilityChanged(boolean b) {
		for (NodeCaption caption : captions) {
			// Outside captions lie on the canvas rather than in the node, so they do not hide with
			// it unless they are set here.
			caption.setVisible(b);
		}
		invalidateLayout();
	}

	@Override
	public boolean focusChanged(boolean focused) {
		// Only a reported change reaches onSelectionChanged, and the base result is returned
		// unchanged.
		boolean changed = super.focusChanged(focused);
		if (changed) {
			onSelectionChanged(focused);
		}
		return changed;
	}

	/** The node was selected or deselected: it and its captions are repainted. */
	protected void onSelectionChanged(boolean b) {
		repaint();
		// Captions are repainted separately because outside ones lie on the canvas, beyond the
		// node's own repaint area.
		for (NodeCaption caption : captions) {
			caption.repaint();
		}
	}

	/**
	 * An event on the node: kind is a LayoutEvent kind, anchor the end of a connector it concerns
	 * (or null) and extent the region it touches (or null for the whole node). The region is
	 * repainted; a change of bounds or children also lays the node out again.
	 */
	public void handleEvent(int kind, Anchor anchor, Extent extent) {
		if (kind == LayoutEvent.BOUNDS || kind == LayoutEvent.CHILDREN) {
			invalidateLayout();
		}
		if (extent != null) {
			// The extent is passed to repaint, which takes it in the node's own coordinates.
			Rectangle r = extent.toRectangle();
			repaint(r.x, r.y, r.width, r.height);
		} else {
			repaint();
		}
	}

	// ---- tools and actions ---------------------------------------------------------------------

	/** The tool the node was drawn with, or a tool named after the node's type. */
	public Renderer getRenderer() {
		// A renderer taken during initialize is kept; otherwise one is made on the first call and
		// cached.
		if (renderer == null) {
			renderer = new Renderer(getTypeName());
		}
		return renderer;
	}

	/** Whether the node takes the tool as the one it was drawn with. */
	protected boolean acceptsRenderer(Renderer renderer) {
		// Any non-null canvas renderer is taken; subclasses can narrow this.
		return renderer != null;
	}

	/** Runs the action on the node's view state, with the node's element as argument. */
	protected void handleAction(ComponentState state, String key) {
		if (state != null) {
			ModelElement2 element = getElement();
			// A null state does nothing. Without an element the command runs with an empty array,
			// never null.
			state.runCommand(key, element != null ? new ModelElement2[] { element } : new ModelElement2[0]);
		}
	}

	@Override
	public String getToolTipText(MouseEvent evt) {
		// Swing's per-event tooltip hook is routed to the overridable getTooltipText.
		return getTooltipText(evt);
	}

	/** The tooltip: the name the node shows, else its type. */
	protected String getTooltipText(MouseEvent evt) {
		String name = getNodeView().getText();
		// Example: an empty or null name makes the tooltip show the type name instead.
		return (name != null && name.length() > 0) ? name : getTypeName();
	}

	// ---- painting ------------------------------------------------------------------------------

	@Override
	protected void paintFigure(Graphics2D g, boolean selected) {
		// Figure painting is routed through paint, so subclasses can override a single method.
		paint(g, selected);
	}

	/** Paints the node: its frame when drawn (raised when asked) and the selection mark. */
	protected void paint(Graphics2D g, boolean selected) {
		if (drawn) {
			// When drawn, the base figure paints the frame. raised adds shadow lines along the
			// bottom and right edges, each starting 2 pixels in.
			super.paintFigure(g, selected);
			if (raised) {
				g.setColor(getForeground());
				g.setStroke(new BasicStroke(1f));
				g.drawLine(2, getHeight() - 1, getWidth() - 1, getHeight() - 1);
				g.drawLine(getWidth() - 1, 2, getWidth() - 1, getHeight() - 1);
			}
		} else if (selected) {
			// An undrawn node still shows its selection, as a blue rectangle one pixel inside its
			// bounds; at width 100 it spans x 1 to 98.
			g.setColor(Color.BLUE);
			g.drawRect(1, 1, getWidth() - 3, getHeight() - 3);
		}
	}
}
