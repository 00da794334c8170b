/*
 * Keeps one process-wide pair of maps that register keeps in step: alias to type for resolve, and
 * type to its alias list for getAliases. All three methods lock the same instance, so the two maps
 * are always seen together.
 */
package icons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Other names of model types (names from older versions, short names): resolve gives the model
 * type a name stands for, getAliases the other names of a model type. A name with no alias
 * stands for itself.
 */
public class ModelAliases {
	private static final ModelAliases instance = new ModelAliases();

	/**
	 * Both maps change only together, inside register.
	 */
	private final Map<String, String> typeOfAlias = new HashMap<String, String>();
	private final Map<String, List<String>> aliasesOfType = new HashMap<String, List<String>>();

	private ModelAliases() {
	}

	public static ModelAliases getInstance() {
		return instance;
	}

	/** Makes the alias another name of the model type. */
	public synchronized void register(String alias, String modelType) {
		typeOfAlias.put(alias, modelType);
		List<String> aliases = aliasesOfType.get(modelType);
		if (aliases == null) {
			aliases = new ArrayList<String>();
			aliasesOfType.put(modelType, aliases);
		}
		// Registering the same alias twice for a type keeps one list entry.
		if (!aliases.contains(alias)) {
			aliases.add(alias);
		}
	}

	/** The model type the name stands for: the aliased type, or the name itself; null for null. */
	public synchronized String resolve(String name) {
		if (name == null) {
			return null;
		}
		// Lookup is one step: after register("A", "B") and register("B", "C"), resolve("A") gives
		// "B", not "C".
		String type = typeOfAlias.get(name);
		return type != null ? type : name;
	}

	/** The other names of the model type, in the order they were registered; null when it has none. */
	public synchronized String[] getAliases(String modelType) {
		List<String> aliases = aliasesOfType.get(modelType);
		// Returns a fresh array, so callers can change it without touching the list.
		return aliases == null ? null : aliases.toArray(new String[aliases.size()]);
	}
}
