/*
 * Describes a diagram node type: display name, shape and painter, icon, class names for
 * controller, edit policy and listener, connection and resize codes, name and sizing flags, and
 * default and minimum sizes. canAccept checks the canvas and the registered type handlers before a
 * node may be made. createFilters gives fresh completion filters from the registered factories.
 * applyNewElement makes a view through createView and adds it to the canvas; because the base
 * createView throws, a spec must override it for applyNewElement to work.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import javax.swing.Icon;

/**
 * The spec of a kind of diagram node, by its type name: how its nodes are drawn and sized (shape,
 * default and minimum size, resizing), which name label they show, how they connect, which
 * controller, edit policy and model listener classes are wired to their views, and how a node is
 * made on a canvas.
 */
public class NodeSpec extends ElementSpec {
	/** Whether the nodes show their name, stereotypes, shadow and border. */
	protected boolean showName = true, showStereotypes = true, showShadow = true, showBorder = true;

	/**
	 * Null until set, in which case getDisplayName falls back to the type name.
	 */
	private String displayName;
	private NodeShape shape;
	private FigurePainter renderer;
	private Icon defaultIcon;
	private String controllerClassName;
	private String editPolicyClassName;
	private String listenerClassName;
	/**
	 * The connection and resize codes stay 0 until set.
	 */
	private int connectionMode;
	private int resizeMode;
	private boolean labelVisible;
	/**
	 * By default names are editable and nodes are resizable and sized to fit; the aspect ratio is
	 * free, and the name is not shown as a label beside the node.
	 */
	private boolean editableName = true;
	private boolean resizable = true;
	private boolean resizeToFit = true;
	private boolean keepAspectRatio;
	/**
	 * Null means no size was given. The getters and setters copy the Dimension, so neither the
	 * caller's object nor the stored one is shared.
	 */
	private Dimension defaultSize;
	private Dimension minSize;
	/**
	 * Handlers and factories are kept in the order they were added, and only subclasses can add
	 * them.
	 */
	private final List<TypeDescriptorHandler> handlers = new ArrayList<TypeDescriptorHandler>();
	private final List<CompletionFilterFactory> filterFactories = new ArrayList<CompletionFilterFactory>();

	public NodeSpec(String typeName) {
		super(typeName);
	}

	/** The type name. */
	public String getName() {
		return getTypeName();
	}

	/** The name shown to the user: the one set, or the type name. */
	public String getDisplayName() {
		return displayName != null ? displayName : getTypeName();
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Whether a node of this kind may be made on the canvas: only on an editable, writable canvas,
	 * and only if every type handler lets its type be made.
	 */
	public boolean canAccept(Canvas canvas) {
		// A null canvas is refused before any handler is asked; with no handlers, any editable,
		// writable canvas accepts.
		if (canvas == null || !canvas.isEditable() || canvas.isReadOnly()) {
			return false;
		}
		for (TypeDescriptorHandler handler : handlers) {
			// The first handler that refuses ends the check.
			if (!handler.canCreate()) {
				return false;
			}
		}
		return true;
	}

	/** Adds a handler of the model type the nodes are made of; {@link #canAccept} consults it. */
	protected void addHandler(TypeDescriptorHandler handler) {
		handlers.add(handler);
	}

	/** Adds a factory of the name completion filters used when editing the nodes' names. */
	protected void addFilterFactory(CompletionFilterFactory factory) {
		filterFactories.add(factory);
	}

	/** New name completion filters for one edit of a node's name, one from each factory. */
	public List<CompletionFilter> createFilters() {
		// A new list and new filters are made on each call, so one edit's filters are never shared
		// with another; with no factories the list is empty.
		List<CompletionFilter> filters = new ArrayList<CompletionFilter>();
		for (CompletionFilterFactory factory : filterFactories) {
			filters.add(factory.createFilter());
		}
		return filters;
	}

	/**
	 * Makes a view of a node of this kind for the canvas. The base spec has no view of its own;
	 * node specs make theirs.
	 */
	public ViewNode createView(Canvas canvas) {
		// applyNewElement calls this, so on a spec that does not override it, making a node fails
		// with this exception.
		throw new UnsupportedOperationException("No view for nodes of type " + getTypeName());
	}

	/** Makes a new node on the canvas: its view is added to the canvas, which becomes modified. */
	protected void applyNewElement(Canvas canvas) {
		ViewNode view = createView(canvas);
		if (view instanceof Component) {
			Component component = (Component) view;
			// The default size is used only for a view that is still 0 by 0, so a size that
			// createView set is kept; a spec without a default size leaves the view as it was
			// made.
			if (defaultSize != null && component.getWidth() == 0 && component.getHeight() == 0) {
				component.setSize(defaultSize);
			}
			// A view that is no Component is not added, and the canvas is then not marked
			// modified.
			canvas.add(component);
			canvas.setModified(true);
			canvas.repaint();
		}
	}

	public NodeShape getShape() {
		return shape;
	}

	public void setShape(NodeShape shape) {
		this.shape = shape;
	}

	/** The painter of the figures of this spec's views, or null for the plain box. */
	public FigurePainter getRenderer() {
		return renderer;
	}

	public void setRenderer(FigurePainter renderer) {
		this.renderer = renderer;
	}

	public Icon getDefaultIcon() {
		return defaultIcon;
	}

	public void setDefaultIcon(Icon defaultIcon) {
		this.defaultIcon = defaultIcon;
	}

	public String getControllerClassName() {
		return controllerClassName;
	}

	public void setControllerClassName(String controllerClassName) {
		this.controllerClassName = controllerClassName;
	}

	public String getEditPolicyClassName() {
		return editPolicyClassName;
	}

	public void setEditPolicyClassName(String editPolicyClassName) {
		this.editPolicyClassName = editPolicyClassName;
	}

	public String getListenerClassName() {
		return listenerClassName;
	}

	public void setListenerClassName(String listenerClassName) {
		this.listenerClassName = listenerClassName;
	}

	/** How connectors attach to the nodes (a code of the connection styles). */
	public int getConnectionMode() {
		return connectionMode;
	}

	public void setConnectionMode(int connectionMode) {
		this.connectionMode = connectionMode;
	}

	/** The handles offered for resizing (a code of the directions). */
	public int getResizeMode() {
		return resizeMode;
	}

	public void setResizeMode(int resizeMode) {
		this.resizeMode = resizeMode;
	}

	/** Whether the name is shown as a label beside the node rather than inside it. */
	public boolean isLabelVisible() {
		return labelVisible;
	}

	public void setLabelVisible(boolean labelVisible) {
		this.labelVisible = labelVisible;
	}

	public boolean isEditableName() {
		return editableName;
	}

	public void setEditableName(boolean editableName) {
		this.editableName = editableName;
	}

	public boolean isResizable() {
		return resizable;
	}

	public void setResizable(boolean resizable) {
		this.resizable = resizable;
	}

	/** Whether new nodes are sized to fit their content rather than given the default size. */
	public boolean isResizeToFit() {
		return resizeToFit;
	}

	public void setResizeToFit(boolean resizeToFit) {
		this.resizeToFit = resizeToFit;
	}

	public boolean isKeepAspectRatio() {
		return keepAspectRatio;
	}

	public void setKeepAspectRatio(boolean keepAspectRatio) {
		this.keepAspectRatio = keepAspectRatio;
	}

	public Dimension getDefaultSize() {
		return defaultSize == null ? null : new Dimension(defaultSize);
	}

	public void setDefaultSize(Dimension defaultSize) {
		this.defaultSize = defaultSize == null ? null : new Dimension(defaultSize);
	}

	public Dimension getMinSize() {
		return minSize == null ? null : new Dimension(minSize);
	}

	public void setMinSize(Dimension minSize) {
		this.minSize = minSize == null ? null : new Dimension(minSize);
	}
}
