/*
 * Keeps one ModelIdGenerator per model type in a synchronized, insertion-ordered map, filled by
 * addGenerator and read by getGenerator.
 */
package icons;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The user ID generators of a project, one per model type.
 */
public class IdGeneratorRegistry {
	private final Map<String, ModelIdGenerator> generators = new LinkedHashMap<String, ModelIdGenerator>();

	/** The generator of the model type, or null when it has none. */
	public synchronized ModelIdGenerator getGenerator(String modelType) {
		return generators.get(modelType);
	}

	/** Adds (or replaces) the generator of the model type and returns it. */
	public synchronized ModelIdGenerator addGenerator(String modelType, String prefix, String suffix, int digits, boolean guid, int lastNumericValue) {
		ModelIdGenerator generator = new ModelIdGenerator(modelType, prefix, suffix, digits, guid, lastNumericValue);
		// Replacing an existing type keeps its place in the LinkedHashMap order but drops the old
		// generator and its counter.
		generators.put(modelType, generator);
		return generator;
	}
}
