/*
 * Holds one diagram's state: identity and names, the top-level views with their nested children, a
 * selection, the editor and window showing it, free-form properties that also back the
 * presentation options, and its listeners. Most setters compare old and new, call markDirty (which
 * also tells the owning project) and fire a property change named after what changed. Editing
 * actions such as addTo and grouping first check isAllowModifyForLocked, which joins read-only,
 * disposed and lock state. Saving, loading, comparing and copying cover the name, layout type and
 * router type.
 */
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
public class DiagramElement3 extends Diagram implements Diagram2, DiagramHost, OwnerDiagram {
	/**
	 * A random UUID per instance, so each new diagram gets a distinct id until setId gives it a
	 * saved one.
	 */
	private String id = UUID.randomUUID().toString();
	private String name;
	private String nickname;
	private final String diagramType;
	/** Shape types allowed on this diagram; null allows every type. */
	private final Set<String> shapeTypes;
	private DiagramProject diagramProject;
	private ModelElement2 ownerElement;
	/**
	 * Only top-level views, in drawing order, so later entries are drawn on top (see moveShape).
	 * Children hang under their parent views and are reached through getComponents.
	 */
	private final List<ComponentState> shapes = new ArrayList<ComponentState>();
	private final DiagramSelection selection = new DiagramSelection();
	private DiagramEditor editor;
	/**
	 * Insertion-ordered, so getPropertyNames lists keys in the order first set. A key removed by
	 * setProperty(key, null) and then set again moves to the end.
	 */
	private final Map<String, Object> properties = new LinkedHashMap<String, Object>();
	/**
	 * Source of every property change event this diagram fires. dispose removes its listeners one
	 * by one.
	 */
	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
	private final List<DiagramListener> diagramListeners = new ArrayList<DiagramListener>();
	private boolean readOnly;
	private boolean elementLocked;
	private boolean disposed;
	/**
	 * A new diagram counts as loaded. Only unload clears the flag, and setLoaded sets it again.
	 */
	private boolean loaded = true;
	private boolean updating;
	private boolean dirty;
	private final long createdTime = System.currentTimeMillis();
	private long lastActivationTime;
	private long lastUpdateTime;
	private String updateStamp;
	private int layoutType;
	private int routerType;
	private CommentCollection comments;
	private DiagramImageRenderer renderer;

	public DiagramElement3() {
		// No diagram type, so getDisplayName falls back to null when no nickname or name is set.
		this(null);
	}

	public DiagramElement3(String diagramType) {
		// Unrestricted: every shape type is accepted.
		this(diagramType, null, false);
	}

	/**
	 * @param shapeTypes the shape types this diagram accepts
	 * @param restrict when true only shapeTypes are accepted; else every type is
	 */
	public DiagramElement3(String diagramType, String[] shapeTypes, boolean restrict) {
		this.diagramType = diagramType;
		// A set is made only when restrict is true and types are given. Otherwise the field is
		// null, which supportsShape reads as accepting every type; for example, restrict false
		// with {"A"} still accepts "B".
		this.shapeTypes = restrict && shapeTypes != null ? new HashSet<String>(Arrays.asList(shapeTypes)) : null;
	}

	/*
	 * Identity, names and type
	 */

	public String getId() {
		return id;
	}

	public void setId(String id) {
		// Replaces the random id, for example with one read from a file. There is no dirty mark
		// and no event, so views and listeners holding the old id are not told.
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		String old = this.name;
		// Null-safe comparison: setting null over null, or an equal string, does nothing, with no
		// dirty mark and no event. Otherwise the event carries the old and new name.
		if (name == null ? old != null : !name.equals(old)) {
			this.name = name;
			markDirty();
			changeSupport.firePropertyChange("name", old, name);
		}
	}

	public String getNickname() {
		return nickname;
	}

	/**
	 * Checks a nickname typed for a diagram: it may be empty (no nickname) but may not hold line
	 * breaks or other control characters. A rejected value is reported over the target's
	 * component, which then gets the focus back; returns whether the value is valid.
	 */
	static boolean validateNickname(String value, EditTarget target) {
		// A null value counts as valid. The scan stops at the first control character;
		// Character.isISOControl covers tab, newline and carriage return, so each of them fails.
		// With a null target the value is still rejected, but no dialog is shown.
		if (value != null) {
			for (int i = 0; i < value.length(); i++) {
				if (Character.isISOControl(value.charAt(i))) {
					if (target != null) {
						Dialogs.showError(target.getComponent(),
								Messages.getInstance().translate("The nickname may not contain line breaks or control characters."));
						target.restoreFocus();
					}
					return false;
				}
			}
		}
		return true;
	}

	public void setNickname(String nickname) {
		String old = this.nickname;
		// Same null-safe comparison as setName: an equal or repeated null nickname fires nothing
		// and leaves the dirty flag alone.
		if (nickname == null ? old != null : !nickname.equals(old)) {
			this.nickname = nickname;
			markDirty();
			changeSupport.firePropertyChange("nickname", old, nickname);
		}
	}

	/** The nickname if set, else the name, else the diagram type. */
	public String getDisplayName() {
		// An empty nickname or name counts as unset, so "" falls through to the next choice. With
		// all three unset the result is the diagram type, which may itself be null.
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
		// A null old value makes PropertyChangeSupport fire even when the title is unchanged,
		// because it skips only when old and new are equal and non-null.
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

	/** Whether the diagram is a wireframe: its type is one of the wireframe types (they start with "WF"). */
	public boolean isWireframeCapable() {
		return diagramType != null && diagramType.startsWith("WF");
	}

	/** Same as {@link #supportsShape(String)}. */
	public boolean supportsType(String shapeType) {
		return supportsShape(shapeType);
	}

	/*
	 * Project and owner
	 */

	/**
	 * Runs a named operation of the diagram with its request object, which takes the result.
	 * Returns whether the diagram knows the operation; a plain diagram knows none, subclasses
	 * add theirs (e.g. wireframes answer "GetEditingState").
	 */
	public boolean performOperation(String operation, Object request) {
		return false;
	}

	/** Draws this diagram into images (exports, playback thumbnails). */
	public DiagramImageRenderer getRenderer() {
		// Made on first use and then kept. clearCache drops it, so the next call builds a fresh
		// renderer.
		if (renderer == null) {
			renderer = new DiagramImageRenderer(this);
		}
		return renderer;
	}

	public DiagramProject getDiagramProject() {
		return diagramProject;
	}

	public void setDiagramProject(DiagramProject diagramProject) {
		// Only the field changes, with no dirty mark. Because markDirty reaches the project
		// through this field, marks made before this call reach no project.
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

	/** The model the diagram belongs to: the repository of its project, or null. */
	public ModelRepository getOwner() {
		DiagramProject project = getDiagramProject();
		// A diagram in no project has no repository, so lookups by id through getElementByProperty
		// give null.
		return project == null ? null : project.getRepository();
	}

	/** The project the diagram belongs to, or null while it is in none. */
	public Project getModel() {
		DiagramProject project = getDiagramProject();
		return project == null ? null : project.getProject();
	}

	/**
	 * The model element the diagram is filed under, where the elements made for its shapes (such
	 * as notes) go; null for a diagram at the top of the project. Same as {@link #getOwnerElement()}.
	 */
	public ModelElement2 getFolderName() {
		return getOwnerElement();
	}

	/** Same as {@link #getDiagramProject()}. */
	public DiagramProject getDiagramContainer() {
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
		// Compared by identity, not equals: a different object standing for the same element still
		// counts as a change and fires.
		if (old != ownerElement) {
			this.ownerElement = ownerElement;
			markDirty();
			changeSupport.firePropertyChange("ownerElement", old, ownerElement);
		}
	}

	/** Same as {@link #setOwnerElement(ModelElement2)}; null detaches the diagram from its owner. */
	public void setOwner(ModelElement2 owner) {
		setOwnerElement(owner);
	}

	/** Same as {@link #getOwnerElement()}. */
	public ModelElement2 getModelElement() {
		return getOwnerElement();
	}

	/** The id of the model element the diagram belongs to, or null. */
	public String getModelId() {
		ModelElement2 owner = getOwnerElement();
		// Null both for a top-level diagram and when the owner's id is null.
		return owner == null ? null : owner.getId();
	}

	/** Same as {@link #getOwnerElement()}. */
	public ModelElement2 getParentElement() {
		return getOwnerElement();
	}

	/** Same as {@link #getOwnerElement()}. */
	public ModelElement2 getParentModel() {
		return getOwnerElement();
	}

	/** The model element the diagram belongs to, where searches up the model start: its owner. */
	public ModelElement2 getRootElement() {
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
		// Null and duplicates (by equals) are ignored, so adding a view twice fires one event. The
		// view is appended and so drawn on top. It is told its diagram, and its removed flag,
		// which removeShape sets, is cleared.
		if (shape != null && !shapes.contains(shape)) {
			shapes.add(shape);
			shape.setDiagram(this);
			shape.setRemoved(false);
			markDirty();
			// A null old value with the view as new value tells listeners that a view came in, the
			// reverse of removeShape.
			changeSupport.firePropertyChange("shapes", null, shape);
		}
	}

	/**
	 * Moves a top-level view the given number of places up (positive, drawn later, on top) or
	 * down (negative) in the drawing order; false when it is not a top-level view or can't move.
	 */
	public boolean moveShape(ComponentState shape, int steps) {
		// Only top-level views can move; a child view gives -1 here and false.
		int index = shapes.indexOf(shape);
		if (index < 0) {
			return false;
		}
		// The target is clamped to the list bounds. Example with 5 views and the view at index 3:
		// steps +4 gives min(4, 7) = 4, the end; steps -10 gives max(0, -7) = 0. A move that lands
		// where the view already is returns false with no event.
		int target = Math.max(0, Math.min(shapes.size() - 1, index + steps));
		if (target == index) {
			return false;
		}
		// Removing first shifts later entries down by one. The target was computed on the full
		// list, and add restores the size, so the view ends at exactly that index; for example,
		// [a,b,c,d,e] with b to 3 gives [a,c,d,b,e].
		shapes.remove(index);
		shapes.add(target, shape);
		markDirty();
		changeSupport.firePropertyChange("shapes", null, shape);
		return true;
	}

	/**
	 * A new figure of the shape type (see {@link FigureTypes}). With attach it belongs to this
	 * diagram at once (it knows the diagram and its project); the caller places it, as a top-level
	 * view ({@link #addShape}) or as the child of another view.
	 */
	public ComponentState createShape(String shapeType, boolean attach) {
		// Without attach the figure does not know its diagram, but addShape sets it anyway when
		// the view is added at top level.
		ComponentState shape = FigureTypes.create(shapeType);
		if (attach) {
			shape.setDiagram(this);
		}
		return shape;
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
		// A top-level view is taken out of the list; otherwise the view is detached from its
		// parent view. A view found in neither place is still deselected, flagged removed, marked
		// dirty and reported.
		if (!shapes.remove(shape) && shape.getParentComponent() != null) {
			shape.getParentComponent().removeChild(shape);
		}
		selection.deselect(shape);
		shape.setRemoved(true);
		markDirty();
		// The view as old value with null as new is how listeners tell removals from additions.
		changeSupport.firePropertyChange("shapes", shape, null);
	}

	/** The top-level views. */
	public ComponentState[] getChildren() {
		// A new array on each call, so changing it does not change the diagram's list.
		return shapes.toArray(new ComponentState[shapes.size()]);
	}

	/** Same as {@link #getChildren()}. */
	public ComponentState[] getShapeArray() {
		return getChildren();
	}

	/** Whether the diagram can be gone through: it is not disposed and holds shapes. */
	public boolean isEnabled() {
		return !disposed && !shapes.isEmpty();
	}

	public Iterator getShapes() {
		// Iterates over a snapshot, so views may be added or removed while iterating. The
		// iterator's remove throws, because the list is unmodifiable.
		return Collections.unmodifiableList(new ArrayList<ComponentState>(shapes)).iterator();
	}

	/** Every view of this diagram, parents before their children. */
	public ComponentState[] getComponents() {
		// Depth-first preorder over each top-level view in list order. Example: top-level A with
		// children B and C, then D, gives A, B, C, D.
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
		// Iterates over a fixed-size list backed by a fresh array, so its remove is unsupported.
		return Arrays.asList(getComponents()).iterator();
	}

	private static void collect(ComponentState shape, List<ComponentState> into) {
		// The view is added before its children are visited, which keeps every parent ahead of its
		// children.
		into.add(shape);
		for (Iterator it = shape.getChildren(); it.hasNext();) {
			collect((ComponentState) it.next(), into);
		}
	}

	/** The candidate items shown on the diagram (figures of shape type "CandidateItem"). */
	public ClassFigure[] getCandidateItems() {
		List<ClassFigure> result = new ArrayList<ClassFigure>();
		// Views of that shape type that are not ClassFigure instances are skipped.
		for (ComponentState shape : getComponentsOfType("CandidateItem")) {
			if (shape instanceof ClassFigure) {
				result.add((ClassFigure) shape);
			}
		}
		return result.toArray(new ClassFigure[result.size()]);
	}

	/** The first view on the diagram that shows the element; null when none does. */
	public ComponentState findView(ModelElement2 element) {
		if (element == null) {
			return null;
		}
		for (ComponentState view : getComponents()) {
			ModelElement2 shown = view.getModelElement();
			// Matches the same object, or a different element whose meta model element is the same
			// object, so two wrappers of one model element find the same view. Views with no model
			// element never match.
			if (shown == element || (shown != null && shown.getMetaModelElement() == element.getMetaModelElement())) {
				return view;
			}
		}
		return null;
	}

	/**
	 * Shows the element on this diagram and selects its view: a view of the element's model type
	 * is made and added unless the diagram shows the element already. Nothing happens (null) when
	 * the element is not a model element, the diagram does not take its type or may not change.
	 */
	public ComponentState addTo(DiagramElement element) {
		// The permission check comes first, then an existing view is reused. A shown element is
		// therefore selected even when the diagram would not take its type now.
		if (!(element instanceof ModelElement2) || !isAllowModifyForLocked()) {
			return null;
		}
		ModelElement2 model = (ModelElement2) element;
		ComponentState view = findView(model);
		// Only a new view needs a non-null, supported model type. It is made already attached,
		// bound to the element, and added on top of the drawing order.
		if (view == null) {
			String type = element.getModelType();
			if (type == null || !supportsShape(type)) {
				return null;
			}
			view = createShape(type, true);
			view.setModelElement(model);
			addShape(view);
		}
		// The view goes to the selection whether it was found or newly made.
		selection.select(view);
		return view;
	}

	/** Every view of the given shape type. */
	public ComponentState[] getComponentsOfType(String shapeType) {
		List<ComponentState> result = new ArrayList<ComponentState>();
		for (ComponentState shape : getComponents()) {
			// shapeType must not be null, since equals is called on it. Views whose own shape type
			// is null simply don't match.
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
		// Selection with true as argument is what grouping works on throughout.
		ComponentState[] views = selection.getSelection(true);
		if (!isAllowModifyForLocked() || views.length < 2) {
			return false;
		}
		for (ComponentState view : views) {
			// Parents are compared by identity with the first view's parent, null meaning top
			// level. Example: two top-level views plus one child of a group gives false, as does
			// any locked view.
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
		// canGroup already made every view share this parent.
		ComponentState parent = views[0].getParentComponent();
		ShapeGroup group = new ShapeGroup();
		for (ComponentState view : views) {
			if (parent == null) {
				// Removing a top-level member deselects it and flags it removed. The flag is then
				// cleared, because the member stays on the diagram inside the group.
				removeShape(view);
				view.setRemoved(false);
			}
			group.addChild(view);
		}
		// The group is sized after all members are in, then placed where the members were: at top
		// level, or under their common parent.
		group.fitToMembers();
		if (parent == null) {
			addShape(group);
		} else {
			parent.addChild(group);
		}
		// The group is the view handed to the selection, whatever else was selected before.
		selection.select(group);
		return group;
	}

	/** Whether a selected view is a group. */
	public boolean canUngroup() {
		if (!isAllowModifyForLocked()) {
			return false;
		}
		// One group among the selected views is enough; other selected views are ignored.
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
			// Only selected groups are dissolved. Groups nested inside them stay intact and end up
			// among the members.
			for (ComponentState view : selection.getSelection(true)) {
				if (view instanceof ShapeGroup) {
					dissolve((ShapeGroup) view, members);
				}
			}
			// The new selection is the collected members of all the dissolved groups.
			selection.select(members.toArray(new ComponentState[members.size()]));
		}
	}

	/** Whether the diagram may be changed and has a group to dissolve. */
	public boolean canUngroupAll() {
		if (!isAllowModifyForLocked()) {
			return false;
		}
		for (ComponentState view : getComponents()) {
			if (view instanceof ShapeGroup) {
				return true;
			}
		}
		return false;
	}

	/** Dissolves every group on the diagram, nested ones included. */
	public void ungroupAll() {
		if (!isAllowModifyForLocked()) {
			return;
		}
		// Dissolving changes the view tree, so after each dissolved group the scan restarts from a
		// fresh getComponents snapshot until a full pass finds no group. Example: group G holding
		// group H: pass one dissolves G and lifts H; pass two dissolves H; pass three finds none
		// and stops.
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
		// Members go to the group's own parent, or to top level when the group is top-level, in
		// the group's child order.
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
		// The group is removed last, after its members were placed, so it is deselected and
		// reported as removed without taking them along.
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
			// A null id argument matches nothing. Views are searched parents first, so a parent
			// wins over a child with the same id.
			if (shape.getId().equals(id)) {
				return shape;
			}
		}
		return null;
	}

	/** The first view showing the given model element, or null. */
	public ComponentState findShape(ModelElement2 element) {
		for (ComponentState shape : getComponents()) {
			// Unlike findView, only identity with the view's own model element counts; wrappers of
			// the same meta model element don't match.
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
		// Only the field changes. refreshView, getOpenCanvas and the lock actions then use this
		// editor, and dispose and unload clear it.
		this.editor = editor;
	}

	/** The diagram types the application offers, e.g. for listing and creating diagrams. */
	public static String[] getAvailableDiagramTypes() {
		// A copy, so callers may change the array without changing the list the application
		// offers.
		return DiagramNames2.DIAGRAM_TYPES.clone();
	}

	/** The window the diagram is shown in (the main window or a window of its own), or null. */
	private FullScreenCapable host;

	public FullScreenCapable getHost() {
		return host;
	}

	/** Moves the diagram to another window (null: none yet). */
	public void setCanvas(FullScreenCapable host) {
		this.host = host;
	}

	/** Same as {@link #setCanvas(FullScreenCapable)}: the diagram is shown in that window next. */
	public void attachTo(FullScreenCapable host) {
		setCanvas(host);
	}

	/** The window the diagram is shown in, or null (the field setCanvas sets). */
	public FullScreenCapable getCanvas() {
		return getHost();
	}

	/** The window of the diagram's open editor, or null when it has no editor. */
	public FullScreenCapable getOpenCanvas() {
		// The host stays set after the editor goes away, and this returns it only while an editor
		// is set.
		return getEditor() != null ? host : null;
	}

	/** The recently-shown record of the diagram's project, or null when it is in none. */
	public DiagramRegistry getRegistry() {
		return diagramProject != null ? diagramProject.getRegistry() : null;
	}

	/** Whether the diagram can be listed among the project's diagrams (it still belongs to one). */
	public boolean isBrowsable() {
		return diagramProject != null;
	}

	/** Same as {@link #getHost()}: saved before the diagram is shown elsewhere for a while. */
	public FullScreenCapable getFullScreenState() {
		return host;
	}

	/** Same as {@link #setCanvas(FullScreenCapable)}: puts a saved window back. */
	public void setFullScreenState(FullScreenCapable host) {
		setCanvas(host);
	}

	/** Same as {@link #refreshView()}. */
	public void refresh() {
		refreshView();
	}

	/** Same as {@link #markDirty()}. */
	public void markModified() {
		markDirty();
	}

	/**
	 * Selected views that are no longer on the diagram leave the selection, the image renderer is
	 * made anew when next needed, and the editor repaints.
	 */
	public void clearCache() {
		for (ComponentState view : selection.getSelection()) {
			// Only top-level views stay selected: a view is dropped when it is flagged removed or
			// is absent from the top-level list.
			if (view.isRemoved() || !shapes.contains(view)) {
				selection.deselect(view);
			}
		}
		renderer = null;
		refreshView();
	}

	/** The updater of the document's views: it repaints the editor showing this diagram ({@link #refreshView()}). */
	public ModelUpdater getUpdater() {
		// Each call returns a new updater bound to this diagram. Running it repaints whatever
		// editor is set at that moment.
		return this::refreshView;
	}

	/** Repaints the editor showing this diagram, if any. */
	public void refreshView() {
		if (editor != null) {
			editor.repaint();
		}
	}

	/**
	 * Applies the decoration with the id (a name the diagram's listeners know) to the diagram:
	 * its property listeners hear of it as a "decoration" change with the id as new value, and
	 * the open editor repaints. The diagram's content is not changed.
	 */
	public void applyDecoration(String id) {
		// A null old value makes the event fire even when the same id is applied twice in a row.
		changeSupport.firePropertyChange("decoration", null, id);
		refreshView();
	}

	/*
	 * Properties
	 */

	public Object getProperty(String key) {
		return properties.get(key);
	}

	/** The names of the properties the diagram holds, in the order they were set. */
	public String[] getPropertyNames() {
		// A fresh array on each call, in insertion order.
		return properties.keySet().toArray(new String[properties.size()]);
	}

	/** The model element the property holds, or null when it holds none. */
	public ModelElement2 getModelElementProperty(String key) {
		Object value = getProperty(key);
		// Any other kind of value, such as an id kept as text, gives null; see
		// getModelElementRefProperty for those.
		return value instanceof ModelElement2 ? (ModelElement2) value : null;
	}

	/** The id of a model element that the property holds as text, or null. */
	public String getModelElementRefProperty(String key) {
		Object value = getProperty(key);
		// An empty string counts as unset, and a non-String value, such as a ModelElement2, gives
		// null.
		return value instanceof String && ((String) value).length() > 0 ? (String) value : null;
	}

	/**
	 * The references of the diagram (links to files, URLs, elements and diagrams), kept in its
	 * "references" property; with create true an empty list is made when there is none.
	 */
	public MetaModelElementCollection getReferences(boolean create) {
		Object value = getProperty(ReferenceHelper.REFERENCES);
		// An existing collection is returned as is, and with create false anything else gives
		// null. With create true, a property holding something other than a collection is
		// replaced.
		if (value instanceof MetaModelElementCollection || !create) {
			return value instanceof MetaModelElementCollection ? (MetaModelElementCollection) value : null;
		}
		ElementList references = new ElementList();
		// Stored through setProperty, so making the list marks the diagram dirty and fires a
		// "references" change.
		setProperty(ReferenceHelper.REFERENCES, references);
		return references;
	}

	/** Same as {@link #getReferences(boolean)}. */
	public MetaModelElementCollection getReferenceCollection(boolean create) {
		return getReferences(create);
	}

	public void setProperty(String key, Object value) {
		// A null value removes the key, so getProperty can't tell a null value from a missing one.
		// The map call returns the previous value, which decides whether anything changed.
		// Example: setting "compact" to TRUE twice marks dirty and fires once; setting it to null
		// while absent does nothing.
		Object old = value == null ? properties.remove(key) : properties.put(key, value);
		if (old == null ? value != null : !old.equals(value)) {
			markDirty();
			changeSupport.firePropertyChange(key, old, value);
		}
	}

	/** Whether the diagram's toolbar uses the app-wide (docked) options. */
	public boolean isSimpleMode() {
		// Only a Boolean TRUE counts; the string "true" or a missing key gives false.
		return Boolean.TRUE.equals(getProperty("toolbarGlobalOption"));
	}

	public void setGlobalOption(boolean global) {
		setProperty("toolbarGlobalOption", Boolean.valueOf(global));
	}

	/** The diagram's own toolbar options; with create, made when missing, else null when missing. */
	public ViewState getOptionsEntry(boolean create) {
		// The cast throws ClassCastException when the property holds something other than a
		// ViewState.
		ViewState entry = (ViewState) getProperty("toolbarOptions");
		if (entry == null && create) {
			entry = new ViewState();
			// Storing the new entry marks the diagram dirty and fires a change, even though the
			// caller only asked to read.
			setProperty("toolbarOptions", entry);
		}
		return entry;
	}

	/** Whether the diagram is shown compact: the browser lists no child items under it. */
	public boolean isCompact() {
		return Boolean.TRUE.equals(getProperty("compact"));
	}

	/** Whether shapes show their model element indicators. */
	public boolean isIndicatorSelected() {
		return Boolean.TRUE.equals(getProperty("showIndicators"));
	}

	public void setIndicatorSelected(boolean selected) {
		// Stored as a Boolean, so setting the same value again finds an equal old value and fires
		// nothing.
		setProperty("showIndicators", Boolean.valueOf(selected));
	}

	/** The property as text, or null when unset. */
	public String getPropertyValue(String key) {
		Object value = properties.get(key);
		// Non-string values are turned into text with toString; for example, Integer 5 gives "5".
		return value == null ? null : value.toString();
	}

	/** Same as {@link #getPropertyValue(String)}. */
	public String getPropertyText(String key) {
		return getPropertyValue(key);
	}

	/**
	 * The model element the property names by id, found in the repository of the diagram's
	 * project; null when the property holds no id or the element is gone.
	 */
	public ModelElement2 getElementByProperty(String key) {
		String id = getPropertyValue(key);
		// Empty or missing ids skip the lookup, and a diagram in no project has no repository, so
		// both give null. A deleted element is reported as absent too.
		ModelRepository repository = id == null || id.length() == 0 ? null : getOwner();
		ModelElement2 element = repository == null ? null : repository.getElementById(id);
		return element == null || element.isDeleted() ? null : element;
	}

	/** The id of the project-management status element of the diagram, or null. */
	public String getPmStatus() {
		return getPropertyValue("pmStatus");
	}

	/** The id of the project-management difficulty element of the diagram, or null. */
	public String getPmDifficulty() {
		return getPropertyValue("pmDifficulty");
	}

	/** The id of the project-management priority element of the diagram, or null. */
	public String getPmPriority() {
		return getPropertyValue("pmPriority");
	}

	/** The id of the project-management version element of the diagram, or null. */
	public String getPmVersion() {
		return getPropertyValue("pmVersion");
	}

	/** The id of the project-management iteration element of the diagram, or null. */
	public String getPmIteration() {
		return getPropertyValue("pmIteration");
	}

	/** The id of the project-management phase element of the diagram, or null. */
	public String getPmPhase() {
		return getPropertyValue("pmPhase");
	}

	/** The id of the project-management discipline element of the diagram, or null. */
	public String getPmDiscipline() {
		return getPropertyValue("pmDiscipline");
	}

	/** The diagram's model quality score (0 to 100), -1 when it was not checked. */
	public int getQualityScore() {
		String value = getPropertyValue("qualityScore");
		try {
			// Surrounding spaces are trimmed before parsing, so " 87 " gives 87. Text such as
			// "abc" or "12.5" fails to parse and gives -1, the same as unset. Numbers outside 0 to
			// 100 are returned as stored.
			return value == null ? -1 : Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Lays out the diagram's shapes (not its connectors) with the named layout. The only layout
	 * in this tree places them row by row ({@link LayoutOptions}), so every name gets that one.
	 */
	public void applyLayout(String layoutName) {
		java.util.List<ComponentState> shapes = new java.util.ArrayList<ComponentState>();
		// getComponents lists nested views too, so children are handed to the layout along with
		// their parents. Only ConnectorShape views are left out.
		for (ComponentState shape : getComponents()) {
			if (!(shape instanceof ConnectorShape)) {
				shapes.add(shape);
			}
		}
		new LayoutOptions(4, 40).arrange(shapes.toArray(new ComponentState[shapes.size()]));
		// Marked dirty even when nothing moved, for example on an empty diagram.
		markDirty();
	}

	public int getLayoutType() {
		return layoutType;
	}

	public void setLayoutType(int layoutType) {
		// No equality check: the same value still marks the diagram and its project dirty, and no
		// event is fired.
		this.layoutType = layoutType;
		markDirty();
	}

	public int getRouterType() {
		return routerType;
	}

	public void setRouterType(int routerType) {
		// Same as setLayoutType: always marks dirty and fires nothing.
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
		// Only the flag changes: no dirty mark, no event, and createSaveState does not write it.
		this.readOnly = readOnly;
	}

	/** True while the diagram is locked (e.g. checked out by someone else). */
	public boolean isElementLocked() {
		return elementLocked;
	}

	public void setElementLocked(boolean locked) {
		// Only the flag changes. lockWithUI and unlock pair it with the dirty mark and a repaint.
		this.elementLocked = locked;
	}

	/**
	 * Whether the diagram may be changed now: it is editable and not locked, or its lock is
	 * inactive for the moment.
	 */
	/** The session the diagram is edited in. */
	public Workspace getWorkspace() {
		return Workspace.getInstance();
	}

	public boolean isAllowModifyForLocked() {
		DiagramLock lock = getLock();
		// Example: not read-only, not disposed, locked, with an inactive lock gives true. Locked
		// with no lock object gives false. Not locked gives true whatever the lock says.
		return isEditable() && (!elementLocked || (lock != null && !lock.isActive()));
	}

	/** Editable while open for writing and not disposed. */
	public boolean isEditable() {
		// Lock state does not count here; isAllowModifyForLocked adds it.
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
		// The flag goes first, so isEditable, isEnabled and isSearchable report false from here
		// on. No method shown clears it again. Views are only dropped from the list, not flagged
		// removed, and listeners are dropped without being told.
		disposed = true;
		selection.clear();
		shapes.clear();
		editor = null;
		diagramListeners.clear();
		// getPropertyChangeListeners returns an array, so removing listeners inside the loop does
		// not disturb the iteration.
		for (PropertyChangeListener l : changeSupport.getPropertyChangeListeners()) {
			changeSupport.removePropertyChangeListener(l);
		}
	}

	/** Drops the selection and the editor; the diagram is marked as not loaded until it is opened again. */
	public void unload(String reason) {
		// The reason is not used. Views, properties and listeners are kept, unlike in dispose, so
		// the diagram can be opened again.
		selection.clear();
		editor = null;
		setLoaded(false);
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
		// Only the flag is set; unlike markDirty, this does not tell the project.
		dirty = modified;
	}

	public void markDirty() {
		dirty = true;
		// a diagram change is a change of its project: it asks to be saved (see Project.isDirty)
		Project project = getModel();
		// A diagram in no project only sets its own flag.
		if (project != null) {
			project.modelChanged();
		}
	}

	public void clearDirty() {
		// Only this diagram's flag is cleared; the project is not told.
		dirty = false;
	}

	/** When this diagram was made (in this session, for a diagram read from a file). */
	public long getCreated() {
		return createdTime;
	}

	/** Whether searches list this diagram: while it is in a project and not disposed. */
	public boolean isSearchable() {
		return !disposed && diagramProject != null;
	}

	/** Whether the diagram has a specification to open: while it is in a project and not disposed. */
	public boolean hasSpecification() {
		return isSearchable();
	}

	/** Whether printing the diagram gives a page: it is not disposed and shows at least one shape. */
	public boolean isPrintable() {
		return !disposed && getComponents().length > 0;
	}

	/** How high searches rank the diagram: the later it was last used or updated, the higher. */
	public long getPriority() {
		// Example: activated at 100 and updated at 250 gives 250. Both start at 0, so a diagram
		// never used or updated ranks lowest.
		return Math.max(lastActivationTime, lastUpdateTime);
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
		// Both checks run, so an object implementing both interfaces is registered in both places.
		// An object implementing neither is ignored without notice.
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
		// Removing first keeps a listener from being registered twice. PropertyChangeSupport keeps
		// duplicates and would otherwise notify such a listener once per registration.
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
		// Duplicates by equals are ignored, so each listener is told once.
		if (!diagramListeners.contains(listener)) {
			diagramListeners.add(listener);
		}
	}

	public void removeDiagramListener(DiagramListener listener) {
		diagramListeners.remove(listener);
	}

	protected List<DiagramListener> getDiagramListeners() {
		// A read-only snapshot, so listeners may add or remove listeners while being notified from
		// it.
		return Collections.unmodifiableList(new ArrayList<DiagramListener>(diagramListeners));
	}

	protected void firePropertyChange(String property, Object oldValue, Object newValue) {
		// PropertyChangeSupport skips the event when old and new are equal and non-null; a null
		// old value always fires.
		changeSupport.firePropertyChange(property, oldValue, newValue);
	}

	public String toString() {
		// May return null when no nickname, name or diagram type is set.
		return getDisplayName();
	}

	/*
	 * Locking by the user
	 */

	/**
	 * Asks the user to lock the diagram and locks it on yes; a locked diagram can't be changed
	 * until it is unlocked (or its lock is made inactive, see configureLock).
	 */
	public void lockWithUI(java.awt.Component parent) {
		Messages messages = Messages.getInstance();
		// An already locked diagram gets a message only, and no question is asked.
		if (elementLocked) {
			Dialogs.showMessage(parent, messages.get("The diagram is locked already."));
			return;
		}
		int answer = Dialogs.showConfirm(parent,
				messages.get("Lock the diagram? It can't be changed until it is unlocked."),
				messages.get("Lock"), javax.swing.JOptionPane.YES_NO_OPTION);
		if (answer == javax.swing.JOptionPane.YES_OPTION) {
			// The lock is activated before the flag is set. isAllowModifyForLocked then sees a
			// locked diagram with an active lock and refuses changes until unlock or
			// configureLock.
			getLock(true).setActive(true);
			setElementLocked(true);
			markDirty();
			refreshView();
		}
	}

	/** Asks the user to unlock the locked diagram and unlocks it on yes. */
	public void unlock(java.awt.Component parent) {
		if (!elementLocked) {
			return;
		}
		Messages messages = Messages.getInstance();
		int answer = Dialogs.showConfirm(parent, messages.get("Unlock the diagram?"), messages.get("Unlock"),
				javax.swing.JOptionPane.YES_NO_OPTION);
		if (answer == javax.swing.JOptionPane.YES_OPTION) {
			// Only the flag is cleared, and the lock keeps its active state;
			// isAllowModifyForLocked ignores the lock while the flag is off.
			setElementLocked(false);
			markDirty();
			refreshView();
		}
	}

	/**
	 * Lets the user switch the diagram's lock on and off for the moment: an inactive lock lets the
	 * locked diagram be changed.
	 */
	public void configureLock(java.awt.Component parent) {
		Messages messages = Messages.getInstance();
		DiagramLock lock = getLock(true);
		javax.swing.JCheckBox active = new javax.swing.JCheckBox(messages.get("Lock is active"), lock.isActive());
		// The box can be toggled only while the diagram is locked; otherwise it only shows the
		// state.
		active.setEnabled(elementLocked);
		int answer = Dialogs.showConfirm(parent, active, messages.get("Configure Lock"),
				javax.swing.JOptionPane.OK_CANCEL_OPTION);
		// The lock changes only on OK with a value that differs. Unlike lockWithUI and unlock,
		// this does not mark the diagram dirty.
		if (answer == javax.swing.JOptionPane.OK_OPTION && lock.isActive() != active.isSelected()) {
			lock.setActive(active.isSelected());
			refreshView();
		}
	}

	/** Brings the diagram's view up to date with its model: repaints its editor. */
	public void updateDiagram() {
		refreshView();
	}

	/*
	 * Presentation options (kept as properties under their names, e.g. "showStereotypes")
	 */

	private boolean getBooleanOption(String key, boolean defaultValue) {
		Object value = properties.get(key);
		// Only stored Boolean values count; a string "true" or a missing key falls back to the
		// default.
		return value instanceof Boolean ? ((Boolean) value).booleanValue() : defaultValue;
	}

	private int getIntOption(String key, int defaultValue) {
		Object value = properties.get(key);
		// Only stored Integer values count; a string "3" or a Long falls back to the default.
		return value instanceof Integer ? ((Integer) value).intValue() : defaultValue;
	}

	public boolean isShowAllocatedFrom() {
		return getBooleanOption("showAllocatedFrom", false);
	}

	public void setShowAllocatedFrom(boolean value) {
		setProperty("showAllocatedFrom", Boolean.valueOf(value));
	}

	public boolean isShowAllocatedTo() {
		return getBooleanOption("showAllocatedTo", false);
	}

	public void setShowAllocatedTo(boolean value) {
		setProperty("showAllocatedTo", Boolean.valueOf(value));
	}

	public boolean isAlwaysShowReferenceAndSubdiagramResource() {
		return getBooleanOption("alwaysShowReferenceAndSubdiagramResource", false);
	}

	public void setAlwaysShowReferenceAndSubdiagramResource(boolean value) {
		setProperty("alwaysShowReferenceAndSubdiagramResource", Boolean.valueOf(value));
	}

	public boolean isAutoFitShapesSize() {
		return getBooleanOption("autoFitShapesSize", false);
	}

	public void setAutoFitShapesSize(boolean value) {
		setProperty("autoFitShapesSize", Boolean.valueOf(value));
	}

	public boolean isShowConstraints() {
		// Constraints and stereotypes default to shown; every other boolean option here defaults
		// to hidden.
		return getBooleanOption("showConstraints", true);
	}

	/** Same as {@link #isShowConstraints()}. */
	public boolean isShowingConstraints() {
		return isShowConstraints();
	}

	public void setShowConstraints(boolean value) {
		setProperty("showConstraints", Boolean.valueOf(value));
	}

	public boolean isShowStereotypes() {
		return getBooleanOption("showStereotypes", true);
	}

	public void setShowStereotypes(boolean value) {
		setProperty("showStereotypes", Boolean.valueOf(value));
	}

	public boolean isShowPMAuthor() {
		return getBooleanOption("showPMAuthor", false);
	}

	public void setShowPMAuthor(boolean value) {
		setProperty("showPMAuthor", Boolean.valueOf(value));
	}

	public boolean isShowPMDifficulty() {
		return getBooleanOption("showPMDifficulty", false);
	}

	public void setShowPMDifficulty(boolean value) {
		setProperty("showPMDifficulty", Boolean.valueOf(value));
	}

	public boolean isShowPMDiscipline() {
		return getBooleanOption("showPMDiscipline", false);
	}

	public void setShowPMDiscipline(boolean value) {
		setProperty("showPMDiscipline", Boolean.valueOf(value));
	}

	public boolean isShowPMIteration() {
		return getBooleanOption("showPMIteration", false);
	}

	public void setShowPMIteration(boolean value) {
		setProperty("showPMIteration", Boolean.valueOf(value));
	}

	public boolean isShowPMPhase() {
		return getBooleanOption("showPMPhase", false);
	}

	public void setShowPMPhase(boolean value) {
		setProperty("showPMPhase", Boolean.valueOf(value));
	}

	public boolean isShowPMPriority() {
		return getBooleanOption("showPMPriority", false);
	}

	public void setShowPMPriority(boolean value) {
		setProperty("showPMPriority", Boolean.valueOf(value));
	}

	public boolean isShowPMStatus() {
		return getBooleanOption("showPMStatus", false);
	}

	public void setShowPMStatus(boolean value) {
		setProperty("showPMStatus", Boolean.valueOf(value));
	}

	public boolean isShowPMVersion() {
		return getBooleanOption("showPMVersion", false);
	}

	public void setShowPMVersion(boolean value) {
		setProperty("showPMVersion", Boolean.valueOf(value));
	}

	public int getConnectorStyle() {
		return getIntOption("connectorStyle", 0);
	}

	public void setConnectorStyle(int value) {
		// Stored as an Integer so that getIntOption finds it. A value stored under this key in any
		// other form makes the getter return its default.
		setProperty("connectorStyle", Integer.valueOf(value));
	}

	public int getConnectionPointStyle() {
		return getIntOption("connectionPointStyle", 0);
	}

	/**
	 * The display options of the diagram as bits (e.g. which node kinds show their names, see
	 * {@link ConnectionPointStyle}); all bits are set until changed.
	 */
	public int getDisplayMask() {
		return getIntOption("displayMask", ~0);
	}

	public void setDisplayMask(int value) {
		setProperty("displayMask", Integer.valueOf(value));
	}

	public void setConnectionPointStyle(int value) {
		setProperty("connectionPointStyle", Integer.valueOf(value));
	}

	public int getConnectorLabelOrientation() {
		return getIntOption("connectorLabelOrientation", 0);
	}

	public void setConnectorLabelOrientation(int value) {
		setProperty("connectorLabelOrientation", Integer.valueOf(value));
	}

	public int getConnectorLineJumps() {
		return getIntOption("connectorLineJumps", 0);
	}

	public void setConnectorLineJumps(int value) {
		setProperty("connectorLineJumps", Integer.valueOf(value));
	}

	public int getConnectorLineJumpsSize() {
		return getIntOption("connectorLineJumpsSize", 0);
	}

	public void setConnectorLineJumpsSize(int value) {
		setProperty("connectorLineJumpsSize", Integer.valueOf(value));
	}

	public int getPaintConnectorThroughLabel() {
		return getIntOption("paintConnectorThroughLabel", 0);
	}

	public void setPaintConnectorThroughLabel(int value) {
		setProperty("paintConnectorThroughLabel", Integer.valueOf(value));
	}

	public int getShowConnectorName() {
		return getIntOption("showConnectorName", 0);
	}

	public void setShowConnectorName(int value) {
		setProperty("showConnectorName", Integer.valueOf(value));
	}

	public int getShowPackageNameStyle() {
		return getIntOption("showPackageNameStyle", 0);
	}

	public void setShowPackageNameStyle(int value) {
		setProperty("showPackageNameStyle", Integer.valueOf(value));
	}

	public int getShowTaggedValues() {
		return getIntOption("showTaggedValues", 0);
	}

	public void setShowTaggedValues(int value) {
		setProperty("showTaggedValues", Integer.valueOf(value));
	}

	/** Whether shown tagged values leave out the empty ones (1, "Show Non-Empty", of getShowTaggedValues). */
	public boolean isHideEmptyTaggedValues() {
		return getShowTaggedValues() == 1;
	}

	/** Shown tagged values leave out the empty ones, or show all; nothing while none are shown. */
	public void setHideEmptyTaggedValues(boolean hide) {
		// 0 means tagged values are not shown, so the mode is left alone. Otherwise 1 hides empty
		// ones and 2 shows all; for example, at 2 with hide true it becomes 1.
		if (getShowTaggedValues() != 0) {
			setShowTaggedValues(hide ? 1 : 2);
		}
	}

	/*
	 * Commands and actions run by id (menu items pass their action command)
	 */

	private final java.util.Map<String, Runnable> commands = new java.util.HashMap<String, Runnable>();

	/** Registers the command run for the id (replacing one registered before). */
	public void registerCommand(String id, Runnable command) {
		// Kept in a HashMap, one command per id; a later registration replaces the earlier one.
		commands.put(id, command);
	}

	/** Runs the action of the id (one that does not change the diagram); false when none is registered. */
	public boolean invokeAction(String id) {
		Runnable command = commands.get(id);
		if (command == null) {
			// A missing id is logged as a warning and reported by the false return; nothing is
			// thrown.
			ErrorLogger.warn("No diagram action registered for " + id);
			return false;
		}
		command.run();
		return true;
	}

	/**
	 * Set only while invokeAction with a view runs, and restored afterwards, so outside such a
	 * call it holds null.
	 */
	private ComponentState commandView;
	private ModelElement2[] commandArguments;

	/**
	 * Runs the action of the id for a view of this diagram on the given elements: while it runs,
	 * {@link #getCommandView()} and {@link #getCommandArguments()} give them. False when no
	 * action is registered for the id.
	 */
	public boolean invokeAction(String id, ComponentState view, ModelElement2[] arguments) {
		// The previous view and arguments are saved here and put back in finally, even when the
		// command throws. Nested calls therefore restore the outer context: action A for view V
		// runs B for W, and after B returns getCommandView gives V again.
		ComponentState oldView = commandView;
		ModelElement2[] oldArguments = commandArguments;
		commandView = view;
		commandArguments = arguments;
		try {
			return invokeAction(id);
		} finally {
			commandView = oldView;
			commandArguments = oldArguments;
		}
	}

	/** The view the running action was invoked for, or null. */
	public ComponentState getCommandView() {
		return commandView;
	}

	/** The elements the running action was invoked on, or null. */
	public ModelElement2[] getCommandArguments() {
		return commandArguments;
	}

	/** Runs the command of the id and marks the diagram modified; false when none is registered. */
	public boolean executeCommand(String id) {
		// The diagram is marked modified only after the command has run without throwing.
		if (!invokeAction(id)) {
			return false;
		}
		markModified();
		return true;
	}

	/** Same as {@link #executeCommand(String)}. */
	public boolean performCommand(String id) {
		return executeCommand(id);
	}

	/** Whether shapes of this diagram can be placed on a grid (unless its "supportsGrid" property says no). */
	public boolean supportsGrid() {
		// Boolean FALSE and the string "false" both turn the grid off. Anything else, including a
		// missing property or the string "FALSE", leaves it on.
		return !Boolean.FALSE.equals(getProperty("supportsGrid")) && !"false".equals(getProperty("supportsGrid"));
	}

	/*
	 * Saved state: each class saves, loads, lists, copies and compares its own properties and then
	 * lets its superclass do the same. Here the name and the layout and router types.
	 */

	/** The saved state of this diagram. */
	protected StateRecord createSaveState(SaveContext saveInfo) throws java.io.IOException {
		// The record is keyed by the diagram type. A null name is left out, so loading keeps the
		// current name, while the layout and router types are always written.
		StateRecord state = new StateRecord(getDiagramType());
		if (getName() != null) {
			r_saveSetProperty(state, "name", getName());
		}
		r_saveSetProperty(state, "layoutType", getLayoutType());
		r_saveSetProperty(state, "routerType", getRouterType());
		return state;
	}

	/** Takes the saved properties; properties that were not saved keep their values. */
	protected void loadState(StateRecord state, LoadOptions loadInfo) throws java.io.IOException, StateLoadException {
		if (state == null) {
			// A missing record is an error, not an empty load, and nothing has been changed when
			// it is thrown.
			throw new StateLoadException("No saved state for diagram " + getId());
		}
		// Each property falls back to its current value when absent. The setters still run, so
		// setLayoutType and setRouterType mark the diagram dirty even for unchanged values.
		setName(r_loadGetPropertyAsString(state, "name", getName()));
		setLayoutType(r_loadGetPropertyAsInt(state, "layoutType", getLayoutType()));
		setRouterType(r_loadGetPropertyAsInt(state, "routerType", getRouterType()));
	}

	/** Adds the descriptions of the properties offered by name (see DiagramProperty). */
	protected void addProperties(java.util.Collection propList) {
		// Each id listed must be one that the typed getters and setters below accept; access by
		// any other id throws.
		propList.add(new DiagramProperty(this, "name", DiagramProperty.TYPE_STRING));
		propList.add(new DiagramProperty(this, "layoutType", DiagramProperty.TYPE_INT));
		propList.add(new DiagramProperty(this, "routerType", DiagramProperty.TYPE_INT));
	}

	/** The properties offered by name. */
	public DiagramProperty[] getDiagramProperties() {
		List<DiagramProperty> list = new ArrayList<DiagramProperty>();
		addProperties(list);
		return list.toArray(new DiagramProperty[list.size()]);
	}

	public void setStringProperty(String propId, String value) {
		// Only "name" is known here, and any other id throws IllegalArgumentException.
		if ("name".equals(propId)) {
			setName(value);
		}
		else {
			throw new IllegalArgumentException("No string property " + propId);
		}
	}

	public String getStringProperty(String propId) {
		if ("name".equals(propId)) {
			return getName();
		}
		throw new IllegalArgumentException("No string property " + propId);
	}

	public void setIntProperty(String propId, int value) {
		// Only "layoutType" and "routerType" are known here; any other id throws.
		if ("layoutType".equals(propId)) {
			setLayoutType(value);
		}
		else if ("routerType".equals(propId)) {
			setRouterType(value);
		}
		else {
			throw new IllegalArgumentException("No int property " + propId);
		}
	}

	public int getIntProperty(String propId) {
		if ("layoutType".equals(propId)) {
			return getLayoutType();
		}
		if ("routerType".equals(propId)) {
			return getRouterType();
		}
		throw new IllegalArgumentException("No int property " + propId);
	}

	public void setBooleanProperty(String propId, boolean value) {
		// This class has no boolean properties, so every id throws.
		throw new IllegalArgumentException("No boolean property " + propId);
	}

	public boolean getBooleanProperty(String propId) {
		throw new IllegalArgumentException("No boolean property " + propId);
	}

	/** Copies the settings (not the name or the shapes) to a diagram of the same kind. */
	public void copyTo(DiagramElement3 target) {
		// Goes through the target's setters, so the target is marked dirty even when its values
		// are already equal.
		target.setLayoutType(getLayoutType());
		target.setRouterType(getRouterType());
	}

	/**
	 * Records the differences from the saved state: 'a' for a property that has no saved state
	 * to compare with, 'u' for one whose saved value differs or is missing.
	 */
	protected void compareState(StateRecord sourceState, ChangeList sink, ChangeOptions options) {
		// A null options compares the name by default. Only a set name is reported: an unset name
		// never yields a record, even if the saved state has one.
		if (options == null || options.isCompareName()) {
			StateValue name = sourceState == null ? null : sourceState.getProperty("name");
			if (getName() != null && (name == null || !name.isSet() || !getName().equals(name.getString()))) {
				// Example: current "A" and saved "B" gives a 'u' record with value A and source B.
				// No saved state gives an 'a' record with no source value.
				ChangeRecord record = new ChangeRecord(sourceState == null ? 'a' : 'u', "name");
				record.setValueHandler(new StringValueHandler(record, sink));
				record.setStringValue(getName());
				if (name != null && name.isSet()) {
					record.setSourceStringValue(name.getString());
				}
				sink.addRecord(record);
			}
		}
		compareInt(sourceState, sink, "layoutType", getLayoutType());
		compareInt(sourceState, sink, "routerType", getRouterType());
	}

	private void compareInt(StateRecord sourceState, ChangeList sink, String key, int value) {
		StateValue saved = sourceState == null ? null : sourceState.getProperty(key);
		// An equal, set saved value means no change.
		if (saved != null && saved.isSet() && saved.getInt() == value) {
			return;
		}
		// With no saved state at all, 0 counts as the default and is not reported, so only
		// non-zero values become 'a' records.
		if (sourceState == null && value == 0) {
			return;
		}
		// Example: no state and layoutType 2 gives ('a', 2). Saved 3 and current 2 gives ('u', 2,
		// source 3). A state present but lacking the key gives a 'u' record without a source.
		ChangeRecord record = new ChangeRecord(sourceState == null ? 'a' : 'u', key);
		record.setValueHandler(new IntValueHandler(record, sink));
		record.setIntValue(value);
		if (saved != null && saved.isSet()) {
			record.setSourceIntValue(saved.getInt());
		}
		sink.addRecord(record);
	}

	protected static void r_saveSetProperty(StateRecord state, String name, String value) {
		state.setProperty(name, new StateValue(value));
	}

	protected static void r_saveSetProperty(StateRecord state, String name, int value) {
		// int and boolean values are boxed before being wrapped in a StateValue.
		state.setProperty(name, new StateValue(Integer.valueOf(value)));
	}

	protected static void r_saveSetProperty(StateRecord state, String name, boolean value) {
		state.setProperty(name, new StateValue(Boolean.valueOf(value)));
	}

	/** The saved value, or the default when the property was not saved. */
	protected static String r_loadGetPropertyAsString(StateRecord state, String name, String defaultValue) {
		StateValue v = state.getProperty(name);
		// A property that is present but not set counts as absent and yields the default.
		return v != null && v.isSet() ? v.getString() : defaultValue;
	}

	protected static int r_loadGetPropertyAsInt(StateRecord state, String name, int defaultValue) {
		StateValue v = state.getProperty(name);
		return v != null && v.isSet() ? v.getInt() : defaultValue;
	}

	protected static boolean r_loadGetPropertyAsBoolean(StateRecord state, String name, boolean defaultValue) {
		StateValue v = state.getProperty(name);
		return v != null && v.isSet() ? v.getBoolean() : defaultValue;
	}

	protected void fireStringPropertyChange(String property, String oldValue, String newValue) {
		changeSupport.firePropertyChange(property, oldValue, newValue);
	}

	protected void fireIntPropertyChange(String property, int oldValue, int newValue) {
		// The int overload of PropertyChangeSupport fires only when old and new differ.
		changeSupport.firePropertyChange(property, oldValue, newValue);
	}

	protected void fireBooleanPropertyChange(String property, boolean oldValue, boolean newValue) {
		// The boolean overload likewise fires only when old and new differ.
		changeSupport.firePropertyChange(property, oldValue, newValue);
	}

	/** The comments written on the diagram; with create false, null while it has none. */
	public CommentCollection getComments(boolean create) {
		// Made on first use with create true. Later calls return the same collection whatever
		// create says.
		if (comments == null && create) {
			comments = new CommentCollection();
		}
		return comments;
	}

	/** Same as {@link #getComments(boolean)}. */
	public CommentCollection getCommentHolder(boolean create) {
		return getComments(create);
	}

	/** Tells the diagram's listeners that its status (as its views show it) should be shown again. */
	public void refreshStatus() {
		// The name is the new value and null the old one, so the event fires on every call, even
		// with an unchanged or null name.
		firePropertyChange("status", null, getName());
	}

	/** Whether the diagram lists its elements in columns of a grid (see {@link DiagramElement4}). */
	public boolean hasGridColumns() {
		// Plain diagrams have no grid columns; a subclass answers true by overriding this.
		return false;
	}

	/**
	 * Starts as fitting the content. setSizing neither marks the diagram dirty nor fires an event.
	 */
	private Sizing sizing = Sizing.FIT_CONTENT;

	/** The repository of the diagram's project (same as getOwner). */
	public ModelRepository getModelRepository() {
		return getOwner();
	}

	public Sizing getSizing() {
		return sizing;
	}

	public void setSizing(Sizing sizing) {
		this.sizing = sizing;
	}

	/** The key the tools of the diagram are looked up by: its diagram type. */
	public String getContextKey() {
		return getDiagramType();
	}

	/** Adds the view to the diagram (see addShape). */
	public void addState(ComponentState state) {
		// Same rules as addShape: null and duplicates are ignored, and an added view goes on top.
		addShape(state);
	}
}
