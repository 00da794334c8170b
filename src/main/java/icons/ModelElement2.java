/*
 * Defines the contract of a project model element: identity, lock and mirror state, listeners, the
 * parent and child tree, sub-diagrams, views, relationships, references held by others, record
 * persistence and typed property access. The default methods build on the abstract ones. They
 * reach the project through getModelRepository, create children in the repository and then attach
 * them with addChild, and look up views and tables by id or property name. Loading takes two
 * passes: loadModel reads each record, and postLoadModel runs once all elements of the load are
 * read.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.util.Iterator;

/**
 * A model element of a project: it has an id, a type, a name, a parent and children, and a set
 * of named properties read and written through the typed accessors below. Setters return whether
 * the element took the value. {@link MetaModelElement} is the implementation.
 */
public interface ModelElement2 extends MetaModelId, ModelPropertyOwner, ModelParent {

	// ---- identity ----

	String getModelType();

	ModelRepository getModelRepository();

	/** The project the element belongs to: the diagram project of its repository, or null. */
	default DiagramProject getProjectContext() {
		// An element with no repository gives null instead of throwing.
		ModelRepository repository = getModelRepository();
		return repository == null ? null : repository.getDiagramProject();
	}

	void setId(String id);

	String getName();

	void setName(String name);

	/** Sets the name of an element that is being created (no rename bookkeeping). */
	void setNameForCreate(String name);

	/** Returns the name to show for this element (its name, or its type if unnamed). */
	String getNickname();

	/** The name to show for this element in the given repository (names are the same in every repository). */
	default String getNickname(ModelRepository repository) {
		// The repository is ignored, so overriding getNickname() alone changes both methods.
		return getNickname();
	}

	void setNickname(String nickname);

	/** Returns the value of a property as shown to the user. */
	String getNickPropertyValue(String propertyName);

	/** Returns the path of names from the root down to this element, separated by "::". */
	String getAddress();

	// ---- state ----

	boolean isDeleted();

	/** Removes this element from its parent and its repository. */
	void delete(Object source);

	boolean canModify();

	boolean isAllowModifyForLocked();

	boolean isElementLocked();

	/** The lock configured on this element, or null; with activeOnly true only while it is in force. */
	ElementLock getLock(boolean activeOnly);

	/** The element whose lock also covers this one (the parent). */
	LockableElement getParentLockableElement();

	/** Locks the element for the current user; parent is the owner of any message shown. */
	void lockWithUI(java.awt.Component parent);

	/** Lifts the element's lock when the current user may; parent owns any message shown. */
	void unlock(java.awt.Component parent);

	/** Lets the user set whether the element is locked and whether the lock covers its children. */
	void configureLock(java.awt.Component parent);

	boolean isMirrorModeElement();

	ModelElement getMirrorSource();

	/** Makes this element a mirror of the given one (null: no mirror). */
	void setMirrorSource(ModelElement2 mirrorSource);

	/** 1 when the element is added to the repository, 0 when it is not. */
	int getAddToRepository();

	/** 0 when names must be unique among siblings, 1 when duplicates are allowed, 2 when they are allowed silently. */
	int getAllowDuplicateName();

	boolean isIgnoreTeamworkHistory();

	String getMasterModelViewId();

	/** The master view of this element in the given project, or null when it has none there. */
	default ComponentState getMasterModelViewDiagramElement(DiagramProject project) {
		String viewId = getMasterModelViewId();
		// Null when the element has no master view id or no project is given. Otherwise the lookup
		// goes to the project's findComponent.
		return viewId == null || project == null ? null : project.findComponent(viewId);
	}

	/** Marks the element (and its project) as changed. */
	void modified();

	/** Lets the task ticket of the element follow a change of the element. */
	void r_updateTicketFromProject();

	// ---- listeners ----

	void addPropertyChangeListener(PropertyChangeListener listener);

	void removePropertyChangeListener(PropertyChangeListener listener);

	/** Tells the listeners that the named property changed. */
	void firePropertyChanged(String propertyName);

	// ---- tree ----

	ModelElement getParent();

	DiagramElement getParentProxy();

	/** Returns the element that owns this one when it is used as a property owner (this element). */
	ModelElement2 getOwnerAsMetaModelElement();

	boolean isAncesterOf(ModelElement2 element);

	void addChild(ModelElement2 child);

	void removeChild(ModelElement2 child);

	ModelElement createChild(String modelType);

	ModelElement createChild(String modelType, String name);

	/** Creates an element of the type with the id (a new one when null) and name in this element's repository and adds it as a child. */
	default ModelElement createChild(String modelType, String id, String name) {
		// Throws IllegalStateException before creating anything when there is no repository.
		ModelRepository repository = getModelRepository();
		if (repository == null) {
			throw new IllegalStateException("element is not in a repository");
		}
		// Created in the repository first, with the true flag passed on as is, and only then
		// added, so the child has its id and name before addChild sees it.
		ModelElement child = repository.createElement(modelType, id, name, true);
		addChild(child);
		return child;
	}

	ModelElement getChildAt(int index);

	ModelElement getChildById(String id);

	ModelElement getChildByName(String modelType, String name);

	int childrenCount();

	int childrenCount(String modelType);

	Iterator childIterator();

	Iterator childIterator(String modelType);

	Iterator childIterator(String[] modelTypes);

	Iterator childProxyIterator();

	Iterator childProxyIterator(String modelType);

	ModelElement[] toChildrenArray();

	ModelElement[] toChildrenArray(String modelType);

	/**
	 * The table definition of the element (its "tableDefinition" part): the element whose
	 * "GridColumn" children are the columns a table of the element shows; null when it has none.
	 */
	default ModelElement2 getTableDefinition() {
		return getModelPropertyAsCompositeMetaModelElement("tableDefinition");
	}

	/** Whether a child of the model type has the name. */
	default boolean childNameExists(String modelType, String name) {
		// A null name matches children with no name, and a null array counts as no match. The
		// comparison is exact and case-sensitive.
		ModelElement[] children = toChildrenArray(modelType);
		for (int i = 0; children != null && i < children.length; i++) {
			if (name == null ? children[i].getName() == null : name.equals(children[i].getName())) {
				return true;
			}
		}
		return false;
	}

	// ---- sub diagrams ----

	int subDiagramCount();

	Iterator subDiagramIterator();

	DiagramElement3[] toSubDiagramArray();

	void reorderSubDiagrams(DiagramElement3[] diagrams);

	void addSubDiagram(DiagramElement3 diagram);

	/** Same as {@link #addSubDiagram(DiagramElement3)} for a diagram known as an owner diagram; it must be a project diagram. */
	default void addSubDiagram(OwnerDiagram diagram) {
		// Rejects anything that is not a DiagramElement3, including null, since instanceof is
		// false for null.
		if (!(diagram instanceof DiagramElement3)) {
			throw new IllegalArgumentException("Not a diagram of a project: " + diagram); //$NON-NLS-1$
		}
		addSubDiagram((DiagramElement3) diagram);
	}

	void addSubDiagramFromUI(DiagramElement3 diagram);

	void removeSubDiagram(DiagramElement3 diagram);

	// ---- views ----

	/** The views that show this element on the diagrams of its project. */
	ModelView[] toModelViewArray();

	int modelViewCount();

	// ---- relationships ----

	ModelElement getSourceElement();

	ModelElement getTargetElement();

	int fromChartRelationshipCount();

	int toChartRelationshipCount();

	// ---- references ----

	Iterator referencedByIterator();

	PropertyReference[] toReferencedByArray();

	PropertyReference getOrCreatePropertyReferencedBy(String propertyName);

	// ---- persistence ----

	/** Writes the element as a model record (see {@link MetaModelElement#saveModel}). */
	JsonObject saveModel(SaveContext context) throws java.io.IOException;

	/** Reads the element from a model record; the owner, when given, becomes its parent. */
	void loadModel(JsonObject json, LoadSession session, MetaModelId owner) throws java.io.IOException, ModelLoadException;

	/** Resolves the ids read, once every element of the load is read. */
	void postLoadModel(LoadSession session);

	// ---- properties ----

	ModelProperty getModelPropertyByName(String name);

	ModelProperty[] toModelPropertyArray();

	Iterator modelPropertyIterator();

	String getModelPropertyAsString(String name);

	boolean setModelPropertyAsString(String name, String value);

	String getModelPropertyAsHTMLString(String name, boolean withLinks);

	boolean setModelPropertyAsHTMLString(String name, String value);

	String getModelPropertyAsStringSelection(String name);

	boolean setModelPropertyAsStringSelection(String name, String value);

	String[] getModelPropertyAsStringArray(String name);

	boolean setModelPropertyAsStringArray(String name, String[] value);

	int getModelPropertyAsInt(String name);

	boolean setModelPropertyAsInt(String name, int value);

	boolean getModelPropertyAsBoolean(String name);

	boolean setModelPropertyAsBoolean(String name, boolean value);

	/** Sets a property that refers to an element by its text (e.g. a type name). */
	boolean setModelPropertyAsTextMetaModelElement(String name, String text);

	ModelElement2 getModelPropertyAsMetaModelElement(String name);

	boolean setModelPropertyAsMetaModelElement(String name, ModelElement2 value);

	ModelElement2 getModelPropertyAsCompositeMetaModelElement(String name);

	boolean setModelPropertyAsCompositeMetaModelElement(String name, ModelElement2 value);

	ModelElementList getModelPropertyAsMetaModelElementCollection(String name);

	/**
	 * ModelElement.getStereotypeHolder calls this with false and handles a null result by
	 * installing its own collection.
	 */
	ElementCollection getModelPropertyAsMetaModelElementCollection(String name, boolean create);

	boolean setModelPropertyAsMetaModelElementCollection(String name, ElementCollection value);

	ModelElementList getModelPropertyAsCompositeMetaModelElementCollection(String name);

	ElementCollection getModelPropertyAsCompositeMetaModelElementCollection(String name, boolean create);

	boolean setModelPropertyAsCompositeMetaModelElementCollection(String name, ElementCollection value);
}
