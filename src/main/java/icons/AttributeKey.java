/*
 * Models a class element whose flags, visibility and key elements are read from named model
 * properties, and whose stereotypes are kept in a holder collection. A primary key master link can
 * make this class follow the master's renames through a listener registered on the master. After
 * this class is renamed, updateAttributeName carries the new name into attributes that name the
 * type as text.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

/**
 * A class of a class model (model type "Class"): its stereotypes, flags and visibility, and the
 * master class whose primary key it holds.
 */
public class AttributeKey extends ModelElement implements Classifier {

	/**
	 * The listener registered on the current master while following is on. It is kept so that
	 * setMaster can remove it from that master before linking another, and it is null when not
	 * following.
	 */
	private PropertyChangeListener masterFollower;

	public AttributeKey(ModelRepository repository) {
		super("Class", repository);
	}

	/** The stereotypes of the class; with create true an empty holder is made when there is none. */
	public StereotypeHolder getAttributeStereotypes(boolean create) {
		ElementCollection current = getModelPropertyAsMetaModelElementCollection("stereotypes", false);
		if (current instanceof StereotypeHolder) {
			return (StereotypeHolder) current;
		}
		// Null is returned only when nothing is stored and create is false. A stored collection
		// that is not a holder is converted below even with create false, and its elements are
		// copied.
		if (current == null && !create) {
			return null;
		}
		StereotypeHolder holder = new DefaultStereotypeHolder(this);
		if (current != null) {
			for (Iterator it = current.metaModelElementIterator(); it.hasNext();) {
				holder.addMetaModelElement((ModelElement2) it.next());
			}
		}
		setCollection("stereotypes", holder);
		return holder;
	}

	/** The visibility; a class that has none set is public. */
	public VisibilityKind getVisibility() {
		String text = getModelPropertyAsString("visibility");
		return text == null ? VisibilityKind.PUBLIC : VisibilityKind.forName(text);
	}

	public void setVisibility(VisibilityKind visibility) {
		setModelPropertyAsString("visibility", visibility == null ? null : visibility.getName());
	}

	public boolean isAbstract() {
		return getModelPropertyAsBoolean("abstract");
	}

	public boolean isLeaf() {
		return getModelPropertyAsBoolean("leaf");
	}

	public boolean isRoot() {
		return getModelPropertyAsBoolean("root");
	}

	public boolean isActive() {
		return getModelPropertyAsBoolean("active");
	}

	public boolean isBusinessModel() {
		return getModelPropertyAsBoolean("businessModel");
	}

	/** The elements that make up the key of the class (shown under it in the model browser), or null. */
	public ElementCollection getElementSet() {
		return getModelPropertyAsMetaModelElementCollection("keyElements", false);
	}

	// ---------------------------------------------------------------- primary key class

	/** The entity bean class whose primary key this class is, or null. */
	public ModelElement2 getMaster() {
		return getModelPropertyAsMetaModelElement("pkMaster");
	}

	/**
	 * Makes this class the primary key class of the master. With follow true, this class keeps
	 * the master's name plus "PK" when the master is renamed.
	 */
	public void setMaster(ModelElement2 master, boolean follow) {
		// Taken before the property is replaced, because afterwards getMaster would return the new
		// master and the old listener could no longer be removed.
		ModelElement2 old = getMaster();
		if (old != null && masterFollower != null) {
			old.removePropertyChangeListener(masterFollower);
		}
		masterFollower = null;
		setModelPropertyAsMetaModelElement("pkMaster", master);
		if (master != null && follow) {
			masterFollower = new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent event) {
					// Only name changes with a non-null new value count, and a deleted class
					// ignores them. For example, renaming the master to Order makes this class
					// OrderPK.
					if (NAME_PROPERTY.equals(event.getPropertyName()) && !isDeleted() && event.getNewValue() != null) {
						setName(event.getNewValue() + "PK");
					}
				}
			};
			master.addPropertyChangeListener(masterFollower);
		}
	}

	/**
	 * After this class was renamed from the old name, the attributes of the repository that name
	 * their type by the old name (as text) take the new name.
	 */
	public void updateAttributeName(String oldName) {
		ModelRepository repository = getModelRepository();
		String newName = getName();
		if (repository == null || oldName == null || oldName.equals(newName)) {
			return;
		}
		for (ModelElement element : repository.getAllElements()) {
			if (element instanceof AttributeElement) {
				AttributeElement attribute = (AttributeElement) element;
				// Only attributes whose type is held as text (no linked type element) and equals
				// the old name exactly are rewritten.
				if (attribute.getType() == null && oldName.equals(attribute.getTypeName())) {
					attribute.setModelPropertyAsString(AttributeElement.TYPE, newName);
				}
			}
		}
	}
}
