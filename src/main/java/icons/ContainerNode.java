/*
 * Holds one element change of a change tree: the element's parent id, type, id and name, kept both
 * as fields and as a slash-joined path. It also links the parent change, the holding property, the
 * resolved element and a list of further changes. The element is looked up by id in the context's
 * repository on first need and then kept. Run alone, apply does the further changes, writes the
 * properties and updates the element. Under a parent, the parent calls applyToElement, writeTo and
 * updateTarget for each of these steps. An inactive change skips every step.
 */
package icons;

import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A change of one model element in the change tree of a teamwork commit or update: it names the
 * element (type, id, name, and the id of its parent) and sits under the change of its parent
 * element, possibly as the value of one of the parent's properties. Applying it runs
 * {@link #applyChanges} (its child changes), then {@link #writeProperties} and
 * {@link #updateElement}. Its path is "parentId/elementType/elementId/name".
 */
public abstract class ContainerNode extends ModelChange implements ModelNode {

	/** Where a change reports what it skipped or changed on the way. */
	public interface MessageLog {
		/**
		 * Gets each non-null message the change logs, after the base class has logged it.
		 */
		void log(String message);
	}

	/**
	 * The path as last set; it becomes null once any naming part changes, so that getPath rebuilds
	 * it from the fields.
	 */
	private String path;
	private String elementType;
	private String elementId;
	private String modelName;
	private String parentId;
	/**
	 * Supplies the parent id when none is set here.
	 */
	private ContainerNode parentNode;
	private ModelProperty property;
	private ModelElement element;
	/**
	 * False skips all apply, write and update steps of this change.
	 */
	private boolean nodeActive = true;
	/**
	 * Only non-null changes, in the order they were added.
	 */
	private final List<ModelChange> changeNodes = new ArrayList<ModelChange>();
	/**
	 * May hold null messages, since addStatementNotAllowed doesn't filter them.
	 */
	private final List<String> statementsNotAllowed = new ArrayList<String>();
	private final PropertyChangeSupport conflictSource = new PropertyChangeSupport(this);

	/** The text the change logs while it is created (such as skipped recursive relationships). */
	protected final StringBuilder log = new StringBuilder();

	/** Where messages of the change go, or null. */
	protected MessageLog messageLog;

	protected ContainerNode() {
	}

	// ---------------------------------------------------------------- naming

	/** The path of the changed element: "parentId/elementType/elementId/name" (trailing parts may be missing). */
	public String getPath() {
		if (path != null) {
			return path;
		}
		// Null parts become empty ones: parent "p1", type "Class", no id and name "A" give
		// "p1/Class//A".
		return nz(getParentId()) + "/" + nz(elementType) + "/" + nz(elementId) + "/" + nz(modelName);
	}

	/** Sets the path and takes the element's parent id, type, id and name from it. */
	public void setPath(String path) {
		this.path = path;
		if (path == null) {
			return;
		}
		// The limit of 4 keeps any further slashes in the name: "p1/Class/e7/A/B" gives the name
		// "A/B". Empty or missing parts become null, so "p1//e7" gives a null type and a null
		// name, while getPath still returns "p1//e7" as it was set.
		String[] parts = path.split("/", 4);
		parentId = part(parts, 0);
		elementType = part(parts, 1);
		elementId = part(parts, 2);
		modelName = part(parts, 3);
	}

	private static String part(String[] parts, int index) {
		return index < parts.length && parts[index].length() > 0 ? parts[index] : null;
	}

	private static String nz(String s) {
		return s == null ? "" : s;
	}

	public String getElementType() {
		return elementType;
	}

	public void setElementType(String elementType) {
		this.elementType = elementType;
		// Dropping the stored path makes getPath rebuild it with the new type.
		path = null;
	}

	/** Same as {@link #getElementType()}. */
	public String getModelType() {
		return elementType;
	}

	public String getElementId() {
		return elementId;
	}

	public void setElementId(String elementId) {
		this.elementId = elementId;
		path = null;
	}

	/** Same as {@link #getElementId()}: the id of the element the change stands for. */
	public String getId() {
		return elementId;
	}

	/** The repository of the element the change was applied to, or null while it is not resolved. */
	public ModelRepository getModelRepository() {
		return element == null ? null : element.getModelRepository();
	}

	/** The name of the changed element. */
	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
		path = null;
	}

	/** The id of the parent element: the one set, else that of the parent change. */
	public String getParentId() {
		if (parentId == null && parentNode != null) {
			// Falls back to the parent change's element id only while no id was set here or read
			// from a path.
			return parentNode.getElementId();
		}
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
		// An explicit id wins over the parent change in getParentId; setting null restores the
		// fallback.
		path = null;
	}

	// ---------------------------------------------------------------- tree

	public ContainerNode getParentNode() {
		return parentNode;
	}

	public void setParentNode(ContainerNode parentNode) {
		// Doesn't drop the stored path, so a path set earlier keeps its old parent id.
		this.parentNode = parentNode;
	}

	/** The element of the parent change, or null. */
	public ModelElement getParentElement() {
		return parentNode == null ? null : parentNode.getElement();
	}

	/** The child changes of elements inside this one; none here (see subclasses). */
	public ContainerNode[] getChildren() {
		// A new empty array on each call; subclasses that have children override it.
		return new ContainerNode[0];
	}

	/** The property of the parent element that holds the changed element, or null. */
	public ModelProperty getProperty() {
		return property;
	}

	public void setProperty(ModelProperty property) {
		this.property = property;
	}

	/** The element the change was applied to (resolved while applying), or null. */
	public ModelElement getElement() {
		return element;
	}

	public void setElement(ModelElement element) {
		this.element = element;
	}

	/** Whether the change takes part in the commit or update (it can be switched off in a conflict). */
	public boolean isNodeActive() {
		return nodeActive;
	}

	public void setNodeActive(boolean nodeActive) {
		this.nodeActive = nodeActive;
	}

	/** Further changes (files, names...) applied with this one. */
	public ModelChange[] getChangeNodes() {
		// A copy, so callers and the loops below can't change the list.
		return changeNodes.toArray(new ModelChange[changeNodes.size()]);
	}

	public void addChangeNode(ModelChange change) {
		// Null changes are dropped without notice.
		if (change != null) {
			changeNodes.add(change);
		}
	}

	/** Listeners of "conflict" hear when the change's conflict state changes. */
	public PropertyChangeSupport getConflictSource() {
		return conflictSource;
	}

	/** Records a statement the change was not allowed to make (reported after the update). */
	public void addStatementNotAllowed(String message) {
		statementsNotAllowed.add(message);
		// Also sent through log, so it reaches the base log and the message log.
		log(message);
	}

	public List<String> getStatementsNotAllowed() {
		return Collections.unmodifiableList(statementsNotAllowed);
	}

	public void setMessageLog(MessageLog messageLog) {
		this.messageLog = messageLog;
	}

	@Override
	public void log(String message) {
		// The base log always gets the message, null or not; the message log gets only non-null
		// ones.
		super.log(message);
		if (messageLog != null && message != null) {
			messageLog.log(message);
		}
	}

	// ---------------------------------------------------------------- applying

	/** Finds the changed element by its id when it is not known yet. */
	protected ModelElement resolveElement(ChangeContext context) {
		// Looks up only once: after an element is found or set, later calls return it without
		// asking the repository. With no id or no repository it stays null, and writeProperties
		// then marks nothing.
		if (element == null && elementId != null && context.getModelRepository() != null) {
			element = context.getModelRepository().findElementById(elementId);
		}
		return element;
	}

	/** Applies the further changes (the child changes are handled by subclasses). */
	protected void applyChanges(ChangeContext context) throws Exception {
		resolveElement(context);
		for (ModelChange change : getChangeNodes()) {
			// Skips changes already marked applied. Changes added while this loop runs aren't seen
			// in it, since it walks a copy.
			if (!change.isApplied()) {
				change.perform(context);
			}
		}
	}

	/** Writes the change's properties into the element: marks it changed (subclasses write the values). */
	protected void writeProperties(ChangeContext context) throws Exception {
		ModelElement target = resolveElement(context);
		// An unresolved element is passed over without error.
		if (target != null) {
			target.modified();
		}
	}

	/** Brings the element in step after the write (subclasses apply cross-element rules). */
	protected void updateElement(ChangeContext context) throws Exception {
		resolveElement(context);
	}

	/** Applies this change as part of its parent's: its child changes, then its properties. */
	public void applyToElement(ChangeContext context) throws Exception {
		// Leaves out updateElement, which the parent runs separately through updateTarget. An
		// inactive change is not marked applied.
		if (nodeActive) {
			applyChanges(context);
			writeProperties(context);
			// Once marked, applyChanges of any change that holds this one among its further
			// changes skips it.
			setApplied(true);
		}
	}

	/** Writes this change's properties as part of its parent's write. */
	public void writeTo(ChangeContext context) throws Exception {
		if (nodeActive) {
			writeProperties(context);
		}
	}

	/** Runs this change's update step as part of its parent's. */
	public void updateTarget(ChangeContext context) throws Exception {
		if (nodeActive) {
			updateElement(context);
		}
	}

	@Override
	protected void apply(ChangeContext ctx) throws Exception {
		// Run on its own, all three steps happen in order: the further changes, then the
		// properties, then the update.
		if (nodeActive) {
			applyChanges(ctx);
			writeProperties(ctx);
			updateElement(ctx);
		}
		// Runs for an inactive change too, so the base class's own apply step always happens.
		super.apply(ctx);
	}

	@Override
	public boolean isModified() {
		// Modified when the base says so or when any further change is; the check stops at the
		// first hit.
		if (super.isModified()) {
			return true;
		}
		for (ModelChange change : getChangeNodes()) {
			if (change.isModified()) {
				return true;
			}
		}
		return false;
	}

	public String toString() {
		// The subclass's simple name, then the path as getPath gives it.
		return getClass().getSimpleName() + ": " + getPath();
	}
}
