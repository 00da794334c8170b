/*
 * Has two roles. An instance holds a map from string keys to name arrays and copies arrays in and
 * out, so callers cannot change the stored lists. Static helpers turn elements, diagrams and
 * properties into display names, or into keys of the form owner, separator, part. A missing owner
 * or part becomes empty text in a key, so keys are never null.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.property.IModelProperty;
import java.util.HashMap;
import java.util.Map;

/**
 * Names of model elements: a cache of name lists kept per key (element id, nickname or "rootId"),
 * and the helpers that give elements, their properties and their sub-sources a name or a key.
 */
public class ModelNames {
	/** Separates an owner's key from the kind or property it stands for. */
	public static final char SEPARATOR = '.';

	private final Map<String, String[]> names = new HashMap<String, String[]>();

	/** Stores the names under the key; null names remove the entry. */
	public void put(String key, String[] values) {
		// Putting null deletes rather than stores, so get can use null to mean absent and contains
		// never reports a key that holds a null value.
		if (values == null) {
			names.remove(key);
		} else {
			names.put(key, values.clone());
		}
	}

	/** The names stored under the key, or null. */
	public String[] get(String key) {
		String[] values = names.get(key);
		return values == null ? null : values.clone();
	}

	public boolean contains(String key) {
		return names.containsKey(key);
	}

	public void clear() {
		names.clear();
	}

	/** The name the product calls a model by in its titles (the product's name). */
	public static String getModelName() {
		return ProductInfo.getProductName();
	}

	/** The element's name, or "" for none. */
	public static String getName(IModelElement element) {
		// A null element and a null name both give "", so callers can compare or concatenate the
		// result without checks.
		String name = element == null ? null : element.getName();
		return name == null ? "" : name;
	}

	/** The name of a model element, plug-in element or property; other objects by their text; "" for null. */
	public static String nameOf(Object element) {
		String name;
		if (element == null) {
			name = null;
		} else if (element instanceof ModelElement2) {
			name = ((ModelElement2) element).getName();
		} else if (element instanceof IModelElement) {
			name = ((IModelElement) element).getName();
		} else if (element instanceof IModelProperty) {
			name = ((IModelProperty) element).getName();
		} else {
			name = element.toString();
		}
		return name == null ? "" : name;
	}

	/** The first child of the container with the given name, or null. */
	public static ModelElement2 findByName(ModelElement2 container, String name) {
		if (container == null) {
			return null;
		}
		ModelElement[] children = container.toChildrenArray();
		for (int i = 0; children != null && i < children.length; i++) {
			// A null name is compared as "", and nameOf maps missing names to "", so a null name
			// matches the first child that has no name. Only direct children are searched.
			if (nameOf(children[i]).equals(name == null ? "" : name)) {
				return children[i];
			}
		}
		return null;
	}

	/** The key of an element's sub-source of the given kind: the element id, a dot and the kind. */
	public static String idOf(IModelElement element, String kind) {
		// A null element throws NullPointerException; a null id or a null kind becomes empty text
		// in the key.
		return join(element.getId(), kind);
	}

	/** As {@link #idOf(IModelElement, String)} by the element's nickname. */
	public static String nicknameOf(IModelElement element, String kind) {
		return join(element.getNickname(), kind);
	}

	public static String idOf(IDiagramUIModel diagram, String kind) {
		return join(diagram.getId(), kind);
	}

	public static String nicknameOf(IDiagramUIModel diagram, String kind) {
		return join(diagram.getNickname(), kind);
	}

	/** The key of a property: its owner's id, a dot and the property name. */
	public static String propertyIdOf(IModelProperty property) {
		IModelElement owner = property.getOwner();
		return join(owner == null ? null : owner.getId(), property.getName());
	}

	/** The key of a property by its owner's nickname. */
	public static String propertyNicknameOf(IModelProperty property) {
		IModelElement owner = property.getOwner();
		return join(owner == null ? null : owner.getNickname(), property.getName());
	}

	private static String join(String owner, String part) {
		// For example, owner "A1" and part "stereotypes" give "A1.stereotypes", and a null owner
		// gives ".stereotypes". A dot inside either part is kept, so owner "a.b" with part "c" and
		// owner "a" with part "b.c" give the same key.
		return (owner == null ? "" : owner) + SEPARATOR + (part == null ? "" : part);
	}
}
