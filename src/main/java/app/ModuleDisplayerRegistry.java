/*
 * Single shared registry that passes each selection array to every registered displayer in
 * registration order.
 */
package app;

import icons.ModelElement2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The modules that show the model elements selected in a view (such as property panes): each
 * registered displayer is given every new selection.
 */
public class ModuleDisplayerRegistry {
	private static final ModuleDisplayerRegistry INSTANCE = new ModuleDisplayerRegistry();

	/**
	 * Copy-on-write, so displayers may register or unregister during display without breaking the
	 * loop; a displayer added twice is called twice.
	 */
	private final List<Consumer<ModelElement2[]>> displayers = new CopyOnWriteArrayList<Consumer<ModelElement2[]>>();

	public static ModuleDisplayerRegistry getInstance() {
		return INSTANCE;
	}

	public void register(Consumer<ModelElement2[]> displayer) {
		displayers.add(displayer);
	}

	public void unregister(Consumer<ModelElement2[]> displayer) {
		displayers.remove(displayer);
	}

	public void display(ModelElement2[] elements) {
		for (Consumer<ModelElement2[]> displayer : displayers) {
			// Each displayer gets the same array, so a change one of them makes is seen by those
			// after it.
			displayer.accept(elements);
		}
	}
}
