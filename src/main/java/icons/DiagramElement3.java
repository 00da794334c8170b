package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * A diagram: its identity and type, the views (shapes and connectors) drawn on it, its
 * selection, the editor showing it, free-form properties and its listeners.
 */
public class DiagramElement3 extends Diagram implements Diagram2 {
	private String id = UUID.randomUUID().toString();
	private String name;
	private String nickname;
	private final String diagramType;
	/** Shape types allowed on this diagram; null allows every type. */
	private final Set<String> shapeTypes;
	private DiagramProject diagramProject;
	private ModelElement2 ownerElement;
	private final List<ComponentState> shapes = new ArrayList<ComponentState>();
	private final DiagramSelection selection = new DiagramSelection();
	private DiagramEditor editor;
	private final Map<String, Object> properties = new LinkedHashMap<String, Object>();
	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
	private final List<DiagramListener> diagramListeners = new ArrayList<DiagramListener>();
	private boolean readOnly;
	private boolean elementLocked;
	private boolean disposed;
	private boolean loaded = true;
	private boolean updating;
	private boolean dirty;
	private long lastActivationTime;
	private long lastUpdateTime;
	private String updateStamp;
	private int layoutType;
	private int routerType;

	public DiagramElement3() {
		this(null);
	}

	public DiagramElement3(String diagramType) {
		this(diagramType, null, false);
	}

	/**
	 * @param shapeTypes the shape types this diagram accepts
	 * @param restrict when true only shapeTypes are accepted; else every type is
	 */
	public DiagramElement3(String diagramType, String[] shapeTypes, boolean restrict) {
		this.diagramType = diagramType;
		this.shapeTypes = restrict && shapeTypes != null ? new HashSet<String>(Arrays.asList(shapeTypes)) : null;
	}

	/*
	 * Identity, names and type
	 */

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		String old = this.name;
		if (name == null ? old != null : !name.equals(old)) {
			this.name = name;
			markDirty();
			changeSupport.firePropertyChange("name", old, name);
		}
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		String old = this.nickname;
		if (nickname == null ? old != null : !nickname.equals(old)) {
			this.nickname = nickname;
			markDirty();
			changeSupport.firePropertyChange("nickname", old, nickname);
		}
	}

	/** The nickname if set, else the name, else the diagram type. */
	public String getDisplayName() {
		if (nickname != null && nickname.length() > 0) {
			return nickname;
		}
		if (name != null && name.length() > 0) {
			return name;
		}
		return diagramType;
	}

	/** Same as {@link #getDisplayName()}. */
	public String getTitle() {
		return getDisplayName();
	}

	/** Tells listeners that the title may have changed. */
	public void updateTitle() {
		changeSupport.firePropertyChange("title", null, getTitle());
	}

	public String getDiagramType() {
		return diagramType;
	}

	/** Same as {@link #getDiagramType()}. */
	public String getType() {
		return getDiagramType();
	}

	/** Same as {@link #getDiagramType()}. */
	public String getTypeName() {
		return getDiagramType();
	}

	/** Whether views of the given shape type may be placed on this diagram. */
	public boolean supportsShape(String shapeType) {
		return shapeTypes == null || shapeTypes.contains(shapeType);
	}

	/** Same as {@link #supportsShape(String)}. */
	public boolean supportsType(String shapeType) {
		return supportsShape(shapeType);
	}

	/*
	 * Project and owner
	 */

	public DiagramProject getDiagramProject() {
		return diagramProject;
	}

	public void setDiagramProject(DiagramProject diagramProject) {
		this.diagramProject = diagramProject;
	}

	/** Same as {@link #getDiagramProject()}. */
	public DiagramProject getProject() {
		return getDiagramProject();
	}

	/** Same as {@link #getDiagramProject()}. */
	public DiagramProject getContainer() {
		return getDiagramProject();
	}

	/** The diagram itself. */
	public DiagramElement3 getDiagram() {
		return this;
	}

	/** The model element owning this diagram, or null for a top-level diagram. */
	public ModelElement2 getOwnerElement() {
		return ownerElement;
	}

	public void setOwnerElement(ModelElement2 ownerElement) {
		ModelElement2 old = this.ownerElement;
		if (old != ownerElement) {
			this.ownerElement = ownerElement;
			markDirty();
			changeSupport.firePropertyChange("ownerElement", old, ownerElement);
		}
	}

	/** Same as {@link #getOwnerElement()}. */
	public ModelElement2 getModelElement() {
		return getOwnerElement();
	}

	/** Same as {@link #getOwnerElement()}. */
	public ModelElement2 getParentElement() {
		return getOwnerElement();
	}

	/** Same as {@link #getOwnerElement()}. */
	public ModelElement2 getParentModel() {
		return getOwnerElement();
	}

	public boolean isTopLevel() {
		return ownerElement == null;
	}

	/*
	 * Views
	 */

	/** Adds a top-level view to this diagram. */
	public void addShape(ComponentState shape) {
		if (shape != null && !shapes.contains(shape)) {
			shapes.add(shape);
			shape.setDiagram(this);
			shape.setRemoved(false);
			markDirty();
			changeSupport.firePropertyChange("shapes", null, shape);
		}
	}

	/** Same as {@link #addShape(ComponentState)}. */
	public void addPresentation(ComponentState shape) {
		addShape(shape);
	}

	/** Removes a view (at any depth) from this diagram and from the selection. */
	public void removeShape(ComponentState shape) {
		if (shape == null) {
			return;
		}
		if (!shapes.remove(shape) && shape.getParentComponent() != null) {
			shape.getParentComponent().removeChild(shape);
		}
		selection.deselect(shape);
		shape.setRemoved(true);
		markDirty();
		changeSupport.firePropertyChange("shapes", shape, null);
	}

	/** The top-level views. */
	public ComponentState[] getChildren() {
		return shapes.toArray(new ComponentState[shapes.size()]);
	}

	/** Same as {@link #getChildren()}. */
	public ComponentState[] getShapeArray() {
		return getChildren();
	}

	public Iterator getShapes() {
		return Collections.unmodifiableList(new ArrayList<ComponentState>(shapes)).iterator();
	}

	/** Every view of this diagram, parents before their children. */
	public ComponentState[] getComponents() {
		List<ComponentState> all = new ArrayList<ComponentState>();
		for (ComponentState shape : shapes) {
			collect(shape, all);
		}
		return all.toArray(new ComponentState[all.size()]);
	}

	/** Same as {@link #getComponents()}. */
	public ComponentState[] getComponentStates() {
		return getComponents();
	}

	/** Same as {@link #removeShape(ComponentState)}. */
	public void removeComponentState(ComponentState view) {
		removeShape(view);
	}

	/** Same as {@link #getComponents()}. */
	public ComponentState[] getDiagramComponents() {
		return getComponents();
	}

	public Iterator getElements() {
		return Arrays.asList(getComponents()).iterator();
	}

	private static void collect(ComponentState shape, List<ComponentState> into) {
		into.add(shape);
		for (Iterator it = shape.getChildren(); it.hasNext();) {
			collect((ComponentState) it.next(), into);
		}
	}

	/** Every view of the given shape type. */
	public ComponentState[] getComponentsOfType(String shapeType) {
		List<ComponentState> result = new ArrayList<ComponentState>();
		for (ComponentState shape : getComponents()) {
			if (shapeType.equals(shape.getShapeType())) {
				result.add(shape);
			}
		}
		return result.toArray(new ComponentState[result.size()]);
	}

	/** Same as {@link #getElements()}. */
	public Iterator shapeIterator() {
		return getElements();
	}

	/** Same as {@link #getElements()}. */
	public Iterator diagramElementIterator() {
		return getElements();
	}

	/** Adds a connector (link) view to the diagram. */
	public void registerLink(AssociationConnection link) {
		addShape(link);
	}

	/*
	 * Grouping of the selected views
	 */

	/** Two or more selected views under the same parent, none locked, can be grouped. */
	public boolean canGroup() {
		ComponentState[] views = selection.getSelection(true);
		if (!isAllowModifyForLocked() || views.length < 2) {
			return false;
		}
		for (ComponentState view : views) {
			if (view.getParentComponent() != views[0].getParentComponent() || view.isLocked()) {
				return false;
			}
		}
		return true;
	}

	/** Puts the selected views into a new group, which becomes the selection; null if it can't. */
	public ShapeGroup group() {
		if (!canGroup()) {
			return null;
		}
		ComponentState[] views = selection.getSelection(true);
		ComponentState parent = views[0].getParentComponent();
		ShapeGroup group = new ShapeGroup();
		for (ComponentState view : views) {
			if (parent == null) {
				removeShape(view);
				view.setRemoved(false);
			}
			group.addChild(view);
		}
		group.fitToMembers();
		if (parent == null) {
			addShape(group);
		} else {
			parent.addChild(group);
		}
		selection.select(group);
		return group;
	}

	/** Whether a selected view is a group. */
	public boolean canUngroup() {
		if (!isAllowModifyForLocked()) {
			return false;
		}
		for (ComponentState view : selection.getSelection(true)) {
			if (view instanceof ShapeGroup) {
				return true;
			}
		}
		return false;
	}

	/** Dissolves the selected groups; their members become the selection. */
	public void ungroup() {
		if (canUngroup()) {
			List<ComponentState> members = new ArrayList<ComponentState>();
			for (ComponentState view : selection.getSelection(true)) {
				if (view instanceof ShapeGroup) {
					dissolve((ShapeGroup) view, members);
				}
			}
			selection.select(members.toArray(new ComponentState[members.size()]));
		}
	}

	/** Dissolves every group on the diagram, nested ones included. */
	public void ungroupAll() {
		if (!isAllowModifyForLocked()) {
			return;
		}
		boolean found = true;
		while (found) {
			found = false;
			for (ComponentState view : getComponents()) {
				if (view instanceof ShapeGroup) {
					dissolve((ShapeGroup) view, new ArrayList<ComponentState>());
					found = true;
					break;
				}
			}
		}
	}

	private void dissolve(ShapeGroup group, List<ComponentState> members) {
		ComponentState parent = group.getParentComponent();
		for (Iterator it = group.getChildren(); it.hasNext();) {
			ComponentState member = (ComponentState) it.next();
			group.removeChild(member);
			if (parent == null) {
				addShape(member);
			} else {
				parent.addChild(member);
			}
			members.add(member);
		}
		removeShape(group);
	}

	/** The first view of the given shape type, or null. */
	public ComponentState findItem(String shapeType) {
		ComponentState[] found = getComponentsOfType(shapeType);
		return found.length == 0 ? null : found[0];
	}

	/** The view with the given id, or null. */
	public ComponentState findComponent(String id) {
		for (ComponentState shape : getComponents()) {
			if (shape.getId().equals(id)) {
				return shape;
			}
		}
		return null;
	}

	/** The first view showing the given model element, or null. */
	public ComponentState findShape(ModelElement2 element) {
		for (ComponentState shape : getComponents()) {
			if (shape.getModelElement() == element) {
				return shape;
			}
		}
		return null;
	}

	public DiagramSelection getSelection() {
		return selection;
	}

	/*
	 * Editor
	 */

	/** The editor showing this diagram, or null while it is closed. */
	public DiagramEditor getEditor() {
		return editor;
	}

	public void setEditor(DiagramEditor editor) {
		this.editor = editor;
	}

	/** Repaints the editor showing this diagram, if any. */
	public void refreshView() {
		if (editor != null) {
			editor.repaint();
		}
	}

	/*
	 * Properties
	 */

	public Object getProperty(String key) {
		return properties.get(key);
	}

	public void setProperty(String key, Object value) {
		Object old = value == null ? properties.remove(key) : properties.put(key, value);
		if (old == null ? value != null : !old.equals(value)) {
			markDirty();
			changeSupport.firePropertyChange(key, old, value);
		}
	}

	/** The property as text, or null when unset. */
	public String getPropertyValue(String key) {
		Object value = properties.get(key);
		return value == null ? null : value.toString();
	}

	/** Same as {@link #getPropertyValue(String)}. */
	public String getPropertyText(String key) {
		return getPropertyValue(key);
	}

	public int getLayoutType() {
		return layoutType;
	}

	public void setLayoutType(int layoutType) {
		this.layoutType = layoutType;
		markDirty();
	}

	public int getRouterType() {
		return routerType;
	}

	public void setRouterType(int routerType) {
		this.routerType = routerType;
		markDirty();
	}

	/*
	 * State
	 */

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	/** True while the diagram is locked (e.g. checked out by someone else). */
	public boolean isElementLocked() {
		return elementLocked;
	}

	public void setElementLocked(boolean locked) {
		this.elementLocked = locked;
	}

	/** Whether the diagram may be changed now: it is editable and not locked. */
	public boolean isAllowModifyForLocked() {
		return isEditable() && !elementLocked;
	}

	/** Editable while open for writing and not disposed. */
	public boolean isEditable() {
		return !readOnly && !disposed;
	}

	/** Same as {@link #isEditable()}. */
	public boolean isModifiable() {
		return isEditable();
	}

	public boolean isDisposed() {
		return disposed;
	}

	/** Drops the views, selection, editor and listeners. */
	public void dispose() {
		disposed = true;
		selection.clear();
		shapes.clear();
		editor = null;
		diagramListeners.clear();
		for (PropertyChangeListener l : changeSupport.getPropertyChangeListeners()) {
			changeSupport.removePropertyChangeListener(l);
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public boolean isUpdating() {
		return updating;
	}

	public void setUpdating(boolean updating) {
		this.updating = updating;
	}

	public boolean isDirty() {
		return dirty;
	}

	/** Same as {@link #isDirty()}. */
	public boolean isModified() {
		return isDirty();
	}

	public void setModified(boolean modified) {
		dirty = modified;
	}

	public void markDirty() {
		dirty = true;
	}

	public void clearDirty() {
		dirty = false;
	}

	public long getLastActivationTime() {
		return lastActivationTime;
	}

	public void setLastActivationTime(long time) {
		this.lastActivationTime = time;
	}

	/** Same as {@link #getLastActivationTime()}. */
	public long getLastActivatedTime() {
		return getLastActivationTime();
	}

	/** Same as {@link #setLastActivationTime(long)}. */
	public void setLastActivatedTime(long time) {
		setLastActivationTime(time);
	}

	/** Same as {@link #getLastActivationTime()}: when the diagram was last used. */
	public long getLastUsed() {
		return getLastActivationTime();
	}

	public long getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(long time) {
		this.lastUpdateTime = time;
	}

	public String getUpdateStamp() {
		return updateStamp;
	}

	public void setUpdateStamp(String updateStamp) {
		this.updateStamp = updateStamp;
	}

	/*
	 * Listeners
	 */

	/**
	 * Registers a listener: a PropertyChangeListener hears property changes and a
	 * DiagramListener hears diagram events (a listener may be both).
	 */
	public void addListener(Object listener) {
		if (listener instanceof PropertyChangeListener) {
			addPropertyListener((PropertyChangeListener) listener);
		}
		if (listener instanceof DiagramListener) {
			addDiagramListener((DiagramListener) listener);
		}
	}

	public void removeListener(Object listener) {
		if (listener instanceof PropertyChangeListener) {
			removePropertyListener((PropertyChangeListener) listener);
		}
		if (listener instanceof DiagramListener) {
			removeDiagramListener((DiagramListener) listener);
		}
	}

	public void addPropertyListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
		changeSupport.addPropertyChangeListener(listener);
	}

	public void removePropertyListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}

	/** Same as {@link #addPropertyListener(PropertyChangeListener)}. */
	public void addModelListener(PropertyChangeListener listener) {
		addPropertyListener(listener);
	}

	/** Same as {@link #removePropertyListener(PropertyChangeListener)}. */
	public void removeModelListener(PropertyChangeListener listener) {
		removePropertyListener(listener);
	}

	public void addDiagramListener(DiagramListener listener) {
		if (!diagramListeners.contains(listener)) {
			diagramListeners.add(listener);
		}
	}

	public void removeDiagramListener(DiagramListener listener) {
		diagramListeners.remove(listener);
	}

	protected List<DiagramListener> getDiagramListeners() {
		return Collections.unmodifiableList(new ArrayList<DiagramListener>(diagramListeners));
	}

	protected void firePropertyChange(String property, Object oldValue, Object newValue) {
		changeSupport.firePropertyChange(property, oldValue, newValue);
	}

	public String toString() {
		return getDisplayName();
	}
}
