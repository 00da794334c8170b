/*
 * Expands a type into itself plus all its ancestors, read transitively from ModelDescriptor,
 * through one shared instance that holds no state.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The model types a type stands for when something is looked up by type (an icon, a label): the
 * type itself first, then its super types from the model descriptors, nearest first.
 */
public final class TypeRegistry {

	private static final TypeRegistry INSTANCE = new TypeRegistry();

	private TypeRegistry() {
	}

	public static TypeRegistry getInstance() {
		return INSTANCE;
	}

	/** The type followed by its super types (breadth first, each once); null for a null type. */
	public String[] lookupTypes(String type) {
		if (type == null) {
			return null;
		}
		List<String> result = new ArrayList<String>();
		result.add(type);
		// The list grows while it is walked, so super types added here are visited in turn, and
		// the contains check keeps each type once and ends the walk on cycles; A with supers B and
		// C, and B with super C, gives A, B, C.
		for (int i = 0; i < result.size(); i++) {
			ModelDescriptor descriptor = ModelDescriptor.forType(result.get(i));
			if (descriptor != null) {
				for (String superType : descriptor.getSuperTypes()) {
					if (superType != null && !result.contains(superType)) {
						result.add(superType);
					}
				}
			}
		}
		return result.toArray(new String[result.size()]);
	}
}
