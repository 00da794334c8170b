/*
 * Describes an element as the model tree and diagrams see it, and adds default behaviour built on
 * its model element: lock and edit checks, listing its views, and making figures. Each default
 * first asks getMetaModelElement and treats a null model element as not lockable, not editable and
 * shown nowhere.
 */
package icons;

import java.beans.PropertyChangeListener;

/**
 * An element as shown in the model tree and on diagrams: its identity, names, type, parent and
 * the model element it stands for, with listener and reference registration.
 */
public interface DiagramElement extends MetaModelId {
	String getId();

	String getName();

	String getNickname();

	/** The nickname for the given multiplicity (e.g. a plural form). */
	String getNickname(String multiplicity);

	String getModelType();

	String getAddress();

	String getParentID();

	String getUserID();

	DiagramElement getParentProxy();

	DiagramElement getMetaModelProxy();

	ModelElement getMetaModelElement();

	void addPropertyChangeListener(PropertyChangeListener listener);

	void removePropertyChangeListener(PropertyChangeListener listener);

	void addPropertyValueReplacer(PropertyValueReplacer replacer);

	void removePropertyValueReplacer(PropertyValueReplacer replacer);

	/** Records that the reference points at this element; false if it was already recorded. */
	boolean addReferencedBy(PropertyReference reference);

	void removeReferencedBy(PropertyReference reference);

	/**
	 * A new figure of the shape type, on no diagram yet. The diagram of an import makes it on
	 * itself (see ImportedDiagram).
	 */
	default ComponentState createFigure(String shapeType) {
		return FigureTypes.create(shapeType);
	}

	/** The key of the element's type (its model type), by which templates of the type are found. */
	default String getTypeKey() {
		return getModelType();
	}

	/** Whether the element's model element can be locked now (it is not locked or deleted). */
	default boolean canLock() {
		ModelElement element = getMetaModelElement();
		// Unlike canModifyLocked, this needs an unlocked element, so at most one of the two is
		// true for the same element.
		return element != null && !element.isDeleted() && !element.isElementLocked();
	}

	/** Whether the element's model element may be changed (not deleted, locked or read-only). */
	default boolean isEditable() {
		ModelElement element = getMetaModelElement();
		return element != null && element.canModify();
	}

	/**
	 * Whether the user may choose to change the element while it is locked: its model element is
	 * locked and not deleted, and its lock, if one is configured, is in the current user's hands.
	 */
	default boolean canModifyLocked() {
		ModelElement element = getMetaModelElement();
		if (element == null || element.isDeleted() || !element.isElementLocked()) {
			return false;
		}
		// A locked element with no lock object counts as modifiable. Otherwise the lock decides
		// for the login name taken from the user.name system property.
		ElementLock lock = element.getLock(true);
		return lock == null || lock.allows(System.getProperty("user.name"));
	}

	/** Whether locking lets the element be changed now (see {@link ModelElement#isAllowModifyForLocked()}). */
	default boolean isAllowModifyForLocked() {
		ModelElement element = getMetaModelElement();
		return element != null && element.isAllowModifyForLocked();
	}

	/** The views (shapes) that show the element on the diagrams of its project. */
	default ComponentState[] getComponents() {
		ModelElement element = getMetaModelElement();
		// A null model element gives an empty array rather than null, so callers can loop without
		// a check. Each view contributes its view component, in the same order.
		ModelView[] views = element == null ? new ModelView[0] : element.toModelViewArray();
		ComponentState[] components = new ComponentState[views.length];
		for (int i = 0; i < views.length; i++) {
			components[i] = views[i].getViewComponent();
		}
		return components;
	}

	/** Whether a shape of the element may be changed: one of its views is on a diagram that may be changed. */
	default boolean canModifyShape() {
		// Stops at the first view on a changeable diagram. Views on no diagram are skipped, and an
		// element with no views gives false.
		for (ComponentState view : getComponents()) {
			DiagramElement3 diagram = view.getDiagram();
			if (diagram != null && diagram.isEditable()) {
				return true;
			}
		}
		return false;
	}

	/** Whether the element shows compartments on diagrams (classes, interfaces and other classifiers). */
	default boolean isCompartmentOwner() {
		return getMetaModelElement() instanceof Classifier;
	}

	/** Locks the element's model element for the current user. */
	default void lock() {
		ModelElement element = getMetaModelElement();
		if (element != null) {
			// The dialog gets no parent component, and a null model element makes this do nothing.
			element.lockWithUI(null);
		}
	}
}
