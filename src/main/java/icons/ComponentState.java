/*
 * Holds one view of a model element on a diagram: its id, shape type, bounds, owner diagram,
 * parent and children, flags and string properties. Most setters that change what the view shows
 * mark it dirty, and only when the value really changes. The selectable, locked and removed flags
 * and the prepare-style markers never mark it dirty. The tree is kept two-way by addChild and
 * removeChild, and getDiagram falls back along parent links. Many methods are aliases that
 * delegate to one core getter or setter, and copyView clones a whole subtree with fresh ids.
 */
package icons;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A view of a model element on a diagram (a shape or a connector): it keeps its id, shape type,
 * bounds, owner diagram, parent and child views, display flags and free-form properties.
 */
public abstract class ComponentState implements Cloneable, ModelSource, LinkItem {
	private String id;
	private String shapeType;
	/** The model element shown by this view; read directly by criteria in this package. */
	protected ModelElement2 modelElement;
	private DiagramElement3 diagram;
	private ComponentState parentComponent;
	/**
	 * Kept in insertion order; getChildAt and the child arrays follow it.
	 */
	private List<ComponentState> children = new ArrayList<ComponentState>();
	private int x, y, width, height;
	private boolean selectable = true;
	private boolean locked;
	private boolean removed;
	private boolean dirty;
	/**
	 * Starts true, so every new view counts as a master view until told otherwise; copyView turns
	 * it off for copies.
	 */
	private boolean masterView = true;
	private String label;
	private String accessMarker;
	/**
	 * A LinkedHashMap, so getPropertyNames returns the names in the order they were first set.
	 */
	private Map<String, String> properties = new LinkedHashMap<String, String>();

	protected ComponentState() {
		this(null);
	}

	protected ComponentState(String shapeType) {
		this.shapeType = shapeType;
		// Every new view gets a fresh random id; only setId and copyView change it afterwards.
		this.id = UUID.randomUUID().toString();
	}

	/*
	 * Identity and type
	 */

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getShapeType() {
		return shapeType;
	}

	public void setShapeType(String shapeType) {
		this.shapeType = shapeType;
	}

	/** Same as {@link #getShapeType()}. */
	public String getElementType() {
		return getShapeType();
	}

	/** Same as {@link #getShapeType()}. */
	public String getTypeName() {
		return getShapeType();
	}

	/** Same as {@link #getShapeType()}. */
	public String getTypeKey() {
		return getShapeType();
	}

	/*
	 * Model element
	 */

	public ModelElement2 getModelElement() {
		return modelElement;
	}

	/** A selected view is its own figure: it is what the panes show, and what is copied or exported. */
	public ComponentState getLinkFigure() {
		return this;
	}

	public void setModelElement(ModelElement2 modelElement) {
		// Compares references, so setting the same element again leaves the dirty flag alone.
		if (this.modelElement != modelElement) {
			this.modelElement = modelElement;
			setDirty(true);
		}
	}

	/** Same as {@link #setModelElement(ModelElement2)}. */
	public void setElement(ModelElement2 element) {
		setModelElement(element);
	}

	/** Same as {@link #getModelElement()}. */
	public ModelElement2 getElement() {
		return getModelElement();
	}

	/** The model element as a {@link ModelElement}, or null when it is none. */
	public ModelElement getMetaModelElement() {
		return modelElement instanceof ModelElement ? (ModelElement) modelElement : null;
	}

	/** Same as {@link #getModelElement()}. */
	public ModelElement2 getMetaElement() {
		return getModelElement();
	}

	/** Same as {@link #getModelElement()}. */
	public ModelElement2 getModel() {
		return getModelElement();
	}

	/** Same as {@link #getModelElement()}. */
	public Object getModelNode() {
		return getModelElement();
	}

	/** The model element of the parent view, or null for a top-level view. */
	public ModelElement2 getParent() {
		return parentComponent == null ? null : parentComponent.getModelElement();
	}

	/** Same as {@link #getParent()}. */
	public ModelElement2 getOwnerElement() {
		return getParent();
	}

	/*
	 * Diagram and editor
	 */

	/** The repository of the element the view shows, else that of its diagram's project; null when neither is known. */
	public ModelRepository getModelRepository() {
		ModelElement2 element = getModelElement();
		// Prefers the element's own repository; the diagram's project is only the fallback when
		// the view has no element or the element has no repository.
		if (element != null && element.getModelRepository() != null) {
			return element.getModelRepository();
		}
		DiagramElement3 dgm = getDiagram();
		return dgm == null || dgm.getDiagramProject() == null ? null : dgm.getDiagramProject().getRepository();
	}

	public DiagramElement3 getDiagram() {
		// A view without its own diagram reports its parent's, recursively, so children need no
		// diagram set. A diagram set directly on a view wins over its parent's.
		if (diagram == null && parentComponent != null) {
			return parentComponent.getDiagram();
		}
		return diagram;
	}

	public void setDiagram(DiagramElement3 diagram) {
		this.diagram = diagram;
	}

	private LabelFormat constraintFormat;

	/** The format of the view's constraints text (made on first use). */
	public LabelFormat getConstraintFormat() {
		// Made lazily and kept, so callers edit one shared format instance; copyView gives copies
		// their own.
		if (constraintFormat == null) {
			constraintFormat = new LabelFormat();
		}
		return constraintFormat;
	}

	/** The diagram that manages the view (it knows the view's project); same as {@link #getDiagram()}. */
	public DiagramElement3 getViewManager() {
		return getDiagram();
	}

	/** Same as {@link #getDiagram()}. */
	public DiagramElement3 getDiagramElement() {
		return getDiagram();
	}

	/** Same as {@link #getDiagram()}. */
	public DiagramElement3 getOwnerDiagram() {
		return getDiagram();
	}

	/** The editor showing the owner diagram, or null while the diagram is closed. */
	public DiagramEditor getOwner() {
		DiagramElement3 owner = getDiagram();
		return owner == null ? null : owner.getEditor();
	}

	/** Same as {@link #getOwner()}. */
	public DiagramEditor getDiagramView() {
		return getOwner();
	}

	/*
	 * Parent and children
	 */

	public ComponentState getParentComponent() {
		return parentComponent;
	}

	public void setParentComponent(ComponentState parent) {
		// Sets only this side of the link: the parent's child list is not changed, unlike
		// addChild.
		this.parentComponent = parent;
	}

	/** The parent view (or the diagram frame holding this view). */
	public ComponentState getParentDiagram() {
		return parentComponent;
	}

	/** Adds a child view; the child leaves its former parent. */
	public void addChild(ComponentState child) {
		// Null, the view itself and a child already present are ignored, so adding the same child
		// twice has no effect.
		if (child == null || child == this || children.contains(child)) {
			return;
		}
		if (child.parentComponent != null) {
			// Detaching through removeChild also clears the child's parent field and marks the
			// former parent dirty.
			child.parentComponent.removeChild(child);
		}
		children.add(child);
		child.parentComponent = this;
		setDirty(true);
	}

	public void removeChild(ComponentState child) {
		if (children.remove(child)) {
			child.parentComponent = null;
			setDirty(true);
		}
	}

	public Iterator getChildren() {
		// Iterates over a snapshot, so adding or removing children while iterating does not
		// disturb the loop; calling remove on this iterator throws UnsupportedOperationException.
		return Collections.unmodifiableList(new ArrayList<ComponentState>(children)).iterator();
	}

	public ComponentState[] getChildArray() {
		return children.toArray(new ComponentState[children.size()]);
	}

	/**
	 * The named values shown inside the shape: one per named child shape, its value being the
	 * child's "value" property, else the name of the child's model element. Null when it has none.
	 */
	public ComponentAttribute[] getComponentAttributes() {
		List<ComponentAttribute> attributes = new ArrayList<ComponentAttribute>();
		for (ComponentState child : children) {
			String name = child.getName();
			// Children without a name, null or empty, give no attribute.
			if (name == null || name.length() == 0) {
				continue;
			}
			Object value = child.getPropertyValue("value");
			if (value == null && child.getModelElement() != null) {
				// The "value" property wins; the element name is only used when that property is
				// unset.
				value = ElementNames.getName(child.getModelElement());
			}
			attributes.add(new ComponentAttribute(name, value));
		}
		// Returns null rather than an empty array when no child has a name.
		return attributes.isEmpty() ? null : attributes.toArray(new ComponentAttribute[attributes.size()]);
	}

	public int getComponentCount() {
		return children.size();
	}

	/** Same as {@link #getComponentCount()}. */
	public int getChildCount() {
		return getComponentCount();
	}

	public ComponentState getChildAt(int index) {
		// An index outside 0 to getComponentCount() - 1 throws IndexOutOfBoundsException.
		return children.get(index);
	}

	/** The child figures that show operations. */
	public ChildFigureSet getOperations() {
		return new ChildFigureSet(this, "Operation");
	}

	/** The child figures that show states (the figure's behavior). */
	public ChildFigureSet getStates() {
		return new ChildFigureSet(this, "State");
	}

	/*
	 * Bounds
	 */

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setX(int x) {
		// Like the other bound setters, it marks the view dirty only on a real change, so
		// setLocation(3, 7) on a view at (3, 5) marks it dirty through setY alone.
		if (this.x != x) {
			this.x = x;
			setDirty(true);
		}
	}

	public void setY(int y) {
		if (this.y != y) {
			this.y = y;
			setDirty(true);
		}
	}

	public void setWidth(int width) {
		if (this.width != width) {
			this.width = width;
			setDirty(true);
		}
	}

	public void setHeight(int height) {
		if (this.height != height) {
			this.height = height;
			setDirty(true);
		}
	}

	public void setLocation(int x, int y) {
		setX(x);
		setY(y);
	}

	public void setSize(int width, int height) {
		setWidth(width);
		setHeight(height);
	}

	public void setBounds(int x, int y, int width, int height) {
		setLocation(x, y);
		setSize(width, height);
	}

	public Rectangle getBounds() {
		// A new Rectangle on each call; changing it does not move the view.
		return new Rectangle(x, y, width, height);
	}

	/** Same as {@link #getX()}. */
	public int getLeft() {
		return getX();
	}

	/** Same as {@link #getY()}. */
	public int getTop() {
		return getY();
	}

	/** Same as {@link #setX(int)}. */
	public void setLeft(int left) {
		setX(left);
	}

	/** Same as {@link #setY(int)}. */
	public void setTop(int top) {
		setY(top);
	}

	/** Same as {@link #setX(int)}. */
	public void setPosX(int x) {
		setX(x);
	}

	/** Same as {@link #setY(int)}. */
	public void setPosY(int y) {
		setY(y);
	}

	/** The vertical extent, same as {@link #getHeight()}. */
	public int getExtent() {
		return getHeight();
	}

	/*
	 * Names and properties
	 */

	public String getLabel() {
		// The explicit label wins over the element's name; setLabel(null) brings the name back.
		return label != null ? label : getName();
	}

	public void setLabel(String label) {
		this.label = label;
		// Marks the view dirty even when the label is unchanged.
		setDirty(true);
	}

	/** The model element's name, or null for a view without one. */
	public String getName() {
		return modelElement == null ? null : modelElement.getName();
	}

	public String getNickname() {
		return modelElement == null ? null : modelElement.getNickname();
	}

	/** The name, or the shape type for a view without a name. */
	public String getDisplayName() {
		String name = getName();
		// An empty name counts as none, so a view whose element is named "" shows its shape type.
		return name != null && name.length() > 0 ? name : getShapeType();
	}

	public String getPropertyValue(String property) {
		return properties.get(property);
	}

	/** The names of the properties the view holds, in the order they were set. */
	public String[] getPropertyNames() {
		return properties.keySet().toArray(new String[properties.size()]);
	}

	/** The id of a model element that the property of the view holds, or null. */
	public String getPropertyElementRef(String property) {
		String id = getPropertyValue(property);
		// An empty property value counts as no reference.
		return id != null && id.length() > 0 ? id : null;
	}

	/**
	 * The model element the property of the view names by id, found in the repository of the
	 * view's element; null when the property holds no id or the element is gone.
	 */
	public ModelElement2 getPropertyElement(String property) {
		String id = getPropertyElementRef(property);
		// Looks the id up only in the repository of this view's own element; with no element there
		// is nothing to search and the result is null.
		ModelRepository repository = id == null || modelElement == null ? null : modelElement.getModelRepository();
		ModelElement2 element = repository == null ? null : repository.getElementById(id);
		// A deleted element is treated as gone.
		return element == null || element.isDeleted() ? null : element;
	}

	/** Same as {@link #getPropertyElement(String)}. */
	public ModelElement2 getElementByProperty(String property) {
		return getPropertyElement(property);
	}

	public void setPropertyValue(String property, String value) {
		// Setting null removes the key, so it also drops out of getPropertyNames.
		if (value == null) {
			properties.remove(property);
		} else {
			properties.put(property, value);
		}
		// Marks the view dirty even when the value did not change.
		setDirty(true);
	}

	/** The width of the view's bar (e.g. an activation on a lifeline); 0 when unset. */
	public int getBarWidth() {
		String value = getPropertyValue("barWidth");
		try {
			// Text that does not parse gives 0 rather than throwing, so "12px" reads as 0 while
			// "12" reads as 12.
			return value == null ? 0 : Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public void setBarWidth(int width) {
		setPropertyValue("barWidth", String.valueOf(width));
	}

	/*
	 * Flags
	 */

	public boolean isSelectable() {
		return selectable;
	}

	public void setSelectable(boolean selectable) {
		// These flags set the field only and never mark the view dirty, unlike bounds, properties
		// and label.
		this.selectable = selectable;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isRemoved() {
		return removed;
	}

	/** Marks the view removed from its diagram. */
	public void setRemoved(boolean removed) {
		this.removed = removed;
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	/** A removed view can't be duplicated. */
	public boolean canDuplicate() {
		return !removed;
	}

	/** True for the master view of its model element (the first view made for it). */
	public boolean isMasterView() {
		return masterView;
	}

	public void setMasterView(boolean masterView) {
		this.masterView = masterView;
	}

	/** The element whose master view this view is (when it is one), or null. */
	public MetaModelElement getMasterViewHolder() {
		ModelElement2 element = getModelElement();
		return masterView && element instanceof MetaModelElement ? (MetaModelElement) element : null;
	}

	/**
	 * Makes this view the master view of the element, or, with null, no master view any more: an
	 * element that still names this view as its master forgets it.
	 */
	public void setMasterViewOwner(MetaModelElement owner) {
		if (owner != null) {
			// The element records this view's id first, then the view flags itself as master.
			owner.setMasterModelViewIdWithoutCheck(getId());
			setMasterView(true);
		} else {
			MetaModelElement holder = getMasterViewHolder();
			// Clears the element's record only when it still names this view, so a record naming
			// another view is left as it is.
			if (holder != null && getId() != null && getId().equals(holder.getMasterModelViewId())) {
				holder.setMasterModelViewIdWithoutCheck(null);
			}
			// The view stops being master in either case, even when the element named another
			// view.
			setMasterView(false);
		}
	}

	/** Same as {@link #isMasterView()}. */
	public boolean isMaster() {
		return isMasterView();
	}

	/*
	 * Access markers: callers tag reads and writes with an opaque marker string.
	 */

	/** Records the marker of the last access. */
	public void markUpdated(String marker) {
		accessMarker = marker;
		// Unlike prepare and its aliases, this also marks the view dirty.
		setDirty(true);
	}

	/** Records the marker of the access about to happen. */
	public void prepare(String marker) {
		accessMarker = marker;
	}

	/** Same as {@link #prepare(String)}. */
	public void setMarker(String marker) {
		prepare(marker);
	}

	/** Same as {@link #prepare(String)}. */
	public void recordAccess(String marker) {
		prepare(marker);
	}

	/** Same as {@link #prepare(String)}. */
	public void touch(String marker) {
		prepare(marker);
	}

	/** Same as {@link #prepare(String)}. */
	public void checkAccess(String marker) {
		prepare(marker);
	}

	/** Same as {@link #prepare(String)}. */
	public void setMode(String marker) {
		prepare(marker);
	}

	public String getAccessMarker() {
		return accessMarker;
	}

	/*
	 * Copying
	 */

	/**
	 * A copy of this view and its child views, with new ids, not yet on any diagram. The copy
	 * shows the same model element and is not its master view.
	 */
	public ComponentState copyView() {
		ComponentState copy;
		try {
			// A shallow clone, so the model element, shape type, label, bounds, marker and flags
			// are shared or copied as they are; the fields below reset what a copy must not share.
			copy = (ComponentState) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
		// A fresh id, so the copy and the original are never confused by id.
		copy.id = UUID.randomUUID().toString();
		copy.diagram = null;
		copy.parentComponent = null;
		copy.removed = false;
		copy.masterView = false;
		copy.dirty = true;
		// A copy of the map, so setting properties on the copy leaves the original unchanged.
		copy.properties = new LinkedHashMap<String, String>(properties);
		copy.constraintFormat = constraintFormat == null ? null : constraintFormat.copy();
		// Must be replaced before the loop: the clone still shares the original's list, and adding
		// to it while iterating the original would throw ConcurrentModificationException.
		copy.children = new ArrayList<ComponentState>();
		for (ComponentState child : children) {
			// The recursion copies the whole subtree, and addChild sets each child copy's parent
			// to this copy.
			copy.addChild(child.copyView());
		}
		return copy;
	}

	/** Moves this view and its child views by the given offset. */
	public void translate(int dx, int dy) {
		// The children are moved by the same offset, recursively, so translate(5, -5) on a view at
		// (10, 20) puts it at (15, 15) and shifts every child by the same amount.
		setLocation(x + dx, y + dy);
		for (ComponentState child : children) {
			child.translate(dx, dy);
		}
	}

	public boolean contains(int px, int py) {
		// The left and top edges are inside and the right and bottom edges outside: with x 10 and
		// width 5, px 10 to 14 hit and 15 misses.
		return px >= x && py >= y && px < x + width && py < y + height;
	}

	/**
	 * Runs the owner diagram's action of the id (see {@link DiagramElement3#registerCommand}) for
	 * this view on the given elements. False when the view is on no diagram or no action is
	 * registered for the id.
	 */
	public boolean runCommand(String id, ModelElement2[] arguments) {
		DiagramElement3 owner = getDiagram();
		// With no diagram the action is never invoked and the result is false.
		return owner != null && owner.invokeAction(id, this, arguments);
	}

	public String toString() {
		return getClass().getSimpleName() + "[" + getShapeType() + " " + getId() + "]";
	}
}
