/*
 * Keeps the stereotypes applied to a model element as the element collection held by this
 * collection property, and finds, applies and removes them by name. add first checks the
 * collection through find, then looks in the repository for a stereotype whose base type fits the
 * owner's model type (resolvePath, filtered by appliesTo). It then falls back to any stereotype
 * element of that name, and creates one only when both lookups fail. Most other public methods
 * just call add or remove, so changing those two changes them all.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The "stereotypes" property of a model element: the collection of the stereotypes applied to
 * it, reached and changed by stereotype name. Stereotypes added by name are the ones of that name
 * in the repository, made there when there is none.
 */
public class ActionHandler extends CollectionProperty {

	public ActionHandler(ModelElement2 owner, String name, String readableName, boolean modifiable,
			String[] acceptedTypes) {
		super(owner, name, readableName, modifiable, acceptedTypes);
	}

	/**
	 * The stereotypes of the repository that apply to elements of the model type: those made for
	 * the type and those made for any type (no base type).
	 */
	public static ArrayList listStereotypes(ModelRepository repository, String modelType) {
		ArrayList result = new ArrayList();
		ModelElement[] all = repository.getElementsByType("Stereotype");
		// A null array from the repository ends the loop at once, giving an empty list rather than
		// an exception.
		for (int i = 0; all != null && i < all.length; i++) {
			if (appliesTo(all[i], modelType)) {
				result.add(all[i]);
			}
		}
		return result;
	}

	/** The stereotype of the name that applies to the base type; null when there is none. */
	public static ModelElement2 resolvePath(ModelRepository repository, String name, String baseType) {
		ModelElement[] all = repository.getElementsByType("Stereotype");
		for (int i = 0; all != null && i < all.length; i++) {
			// A null name never matches, so resolvePath returns null for it.
			if (name != null && name.equals(all[i].getName()) && appliesTo(all[i], baseType)) {
				return all[i];
			}
		}
		return null;
	}

	private static boolean appliesTo(ModelElement stereotype, String modelType) {
		// An element of the Stereotype model type that is not a Stereotype instance has no base
		// type to check, so it counts as fitting every model type.
		if (!(stereotype instanceof Stereotype)) {
			return true;
		}
		String base = ((Stereotype) stereotype).getBaseType();
		// A missing or empty base type fits any type, and a null modelType accepts every
		// stereotype; e.g. base "Class" with modelType "Actor" gives false, with null gives true.
		return base == null || base.length() == 0 || modelType == null || base.equals(modelType);
	}

	/** Whether a stereotype of the name is applied. */
	public boolean contains(String stereotypeName) {
		return find(stereotypeName) != null;
	}

	/** Same as contains. */
	public boolean containsValue(String stereotypeName) {
		return contains(stereotypeName);
	}

	private ModelElement2 find(String stereotypeName) {
		Object value = getValueAsObject();
		// With no collection held yet, or a null name, nothing is found, so contains gives false
		// and remove does nothing.
		if (!(value instanceof ElementCollection) || stereotypeName == null) {
			return null;
		}
		for (Iterator it = ((ElementCollection) value).metaModelElementIterator(); it.hasNext();) {
			ModelElement2 stereotype = (ModelElement2) it.next();
			if (stereotypeName.equals(stereotype.getName())) {
				return stereotype;
			}
		}
		return null;
	}

	/**
	 * Applies the stereotype of the name (unless it is applied already); it is taken from the
	 * repository, or made there.
	 */
	public boolean add(String stereotypeName, ModelRepository repository) {
		if (contains(stereotypeName)) {
			return false;
		}
		ModelElement2 owner = getModelPropertyOwner();
		// A property without an owner passes a null base type, which makes appliesTo accept every
		// stereotype of the name.
		ModelElement2 stereotype = resolvePath(repository, stereotypeName, owner != null ? owner.getModelType() : null);
		if (stereotype == null) {
			// Reached only when no stereotype of the name fits the owner's type; the repository's
			// own lookup by type and name is tried next.
			stereotype = repository.findElement("Stereotype", stereotypeName);
		}
		if (stereotype == null) {
			stereotype = repository.createElement("Stereotype", stereotypeName);
		}
		// The duplicate check above is by name; here the collection's own result is returned.
		return getValue().addMetaModelElement(stereotype);
	}

	/** Removes the stereotype of the name; false when it was not applied. */
	public boolean remove(String stereotypeName) {
		ModelElement2 stereotype = find(stereotypeName);
		// Short-circuits, so the collection is asked to remove only a stereotype that find
		// located.
		return stereotype != null && getValue().removeMetaModelElement(stereotype);
	}

	/** Same as add: applies the stereotype of the name unless it is applied already. */
	public void ensureHasStereotype(String stereotypeName, ModelRepository repository) {
		add(stereotypeName, repository);
	}

	/** Applies the stereotype element unless it is applied already. */
	public boolean addMetaModelElement(ModelElement2 stereotype) {
		ElementCollection stereotypes = getValue();
		// Unlike add, this checks the element itself rather than its name, and refuses null.
		return stereotype != null && !stereotypes.containsMetaModelElement(stereotype)
				&& stereotypes.addMetaModelElement(stereotype);
	}

	/** Same as add. */
	public boolean addStereotype(String stereotypeName, ModelRepository repository) {
		return add(stereotypeName, repository);
	}

	/** Same as remove. */
	public boolean removeStereotype(String stereotypeName) {
		return remove(stereotypeName);
	}

	/** Same as add. */
	public void subscribe(String stereotypeName, ModelRepository repository) {
		add(stereotypeName, repository);
	}

	/** Same as remove. */
	public void unsubscribe(String stereotypeName) {
		remove(stereotypeName);
	}
}
