/*
 * Keeps one program-wide list of models; every access is synchronized on the single instance, so
 * panels on different threads can register and unregister models concurrently.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The models (with parameters) that are open in the program; parameter panels register them while
 * they show them. Resetting forgets all of them, as when the editor windows are released.
 */
public class ModelRegistry {
	private static final ModelRegistry instance = new ModelRegistry();

	private final List<Model> models = new ArrayList<Model>();

	private ModelRegistry() {
	}

	public static ModelRegistry getInstance() {
		return instance;
	}

	/** Registers the model once; registering it again changes nothing. */
	public synchronized void register(Model model) {
		// Duplicates are detected with contains, which uses equals; a null model is ignored.
		if (model != null && !models.contains(model)) {
			models.add(model);
		}
	}

	public synchronized void unregister(Model model) {
		// Removes the first equal entry, if there is one; an unknown model changes nothing.
		models.remove(model);
	}

	public synchronized void reset() {
		models.clear();
	}
}
