/*
 * Static lookups that tie model elements to wireframe diagrams: the methods scan the diagram
 * project's diagrams in order and return the first WireframeDiagramBase whose states contain the
 * element, and findState then walks that diagram's tree of state presentations. findContainer
 * reaches the storyboard container through the model repository, and pointerIcon caches loaded
 * icons in a shared map under that map's lock. The diagram lookups return null on a null argument
 * or a missing diagram project.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up the wireframe parts of a project for storyboards and playback: the project's wireframe
 * diagram, the wireframe state whose image stands for a screen, and the pointer icons drawn onto
 * those images.
 */
public final class FolderRegistry {
	/**
	 * Keyed by type, direction and size; all reads and writes go through pointerIcon under this
	 * map's lock.
	 */
	private static final Map<String, PointerIcon> pointerIcons = new HashMap<String, PointerIcon>();

	/** The wireframe diagram types: a project keeps its wireframes, so they are not refactored. */
	public static final java.util.Set<String> restrictedDiagramTypes = java.util.Collections.unmodifiableSet(
			new java.util.HashSet<String>(java.util.Arrays.asList("WFAndroidPhoneDiagram", "WFAndroidTabletDiagram",
					"WFDesktopDiagram", "WFIPadDiagram", "WFIPhoneDiagram", "WFWebDiagram")));

	/**
	 * Returned as is by containerTypes(); being unmodifiable, callers cannot change the shared
	 * set.
	 */
	private static final java.util.Set<String> containerTypes = java.util.Collections.unmodifiableSet(
			new java.util.HashSet<String>(java.util.Arrays.asList(Wireframe.MODEL_TYPE, "WFDStateScenario",
					StoryboardFrame.MODEL_TYPE)));

	private FolderRegistry() {
	}

	/** The model types of the wireframe parts the project's folders hold (wireframes, state scenarios, frames). */
	public static java.util.Set<String> containerTypes() {
		return containerTypes;
	}

	/** The first wireframe diagram of the project, or null (also for a null project). */
	public static WireframeDiagramBase findFolder(Project project) {
		if (project == null || project.getDiagramProject() == null) {
			return null;
		}
		// Diagram order decides which wireframe is returned when a project has several.
		for (DiagramElement3 diagram : project.getDiagramProject().getDiagrams()) {
			if (diagram instanceof WireframeDiagramBase) {
				return (WireframeDiagramBase) diagram;
			}
		}
		return null;
	}

	/** The wireframe diagram of the classifier's project that holds the classifier among its states, or null. */
	public static WireframeDiagramBase folderOf(MetaClass classifier) {
		// Only model elements can be traced to a project; other classifiers, and elements not in a
		// repository, give null.
		if (!(classifier instanceof ModelElement2) || ((ModelElement2) classifier).getModelRepository() == null) {
			return null;
		}
		Project project = ((ModelElement2) classifier).getModelRepository().getProject();
		if (project == null || project.getDiagramProject() == null) {
			return null;
		}
		for (DiagramElement3 diagram : project.getDiagramProject().getDiagrams()) {
			// Arrays.asList wraps the states array and contains compares with equals, so the first
			// diagram listing the classifier is the one returned.
			if (diagram instanceof WireframeDiagramBase
					&& java.util.Arrays.asList(((WireframeDiagramBase) diagram).getStates()).contains(classifier)) {
				return (WireframeDiagramBase) diagram;
			}
		}
		return null;
	}

	/** Same as {@link #folderOf(MetaClass)}. */
	public static WireframeDiagramBase getFolder(MetaClass classifier) {
		return folderOf(classifier);
	}

	/**
	 * The first state scenario of the classifier when the classifier is still a state of the
	 * folder's wireframe; null otherwise.
	 */
	public static StateScenario findInFolder(WireframeDiagramBase folder, MetaClass classifier) {
		// The membership check comes first, so a classifier no longer among the wireframe's states
		// gives null even if it still owns scenarios.
		if (folder == null || !java.util.Arrays.asList(folder.getStates()).contains(classifier)) {
			return null;
		}
		ElementCollection scenarios = classifier.getElementCollection(false);
		if (scenarios == null || scenarios.isMetaModelElementEmpty()) {
			return null;
		}
		// Only the first element of the collection is looked at; if it is not a StateScenario the
		// result is null even when a later one is.
		ModelElement2 first = scenarios.getMetaModelElementAt(0);
		return first instanceof StateScenario ? (StateScenario) first : null;
	}

	/**
	 * The wireframe that holds the state: the model itself when the state is one of its own,
	 * else the wireframe of the model's project that holds it; null when none does.
	 */
	public static WireframeDiagramBase findDiagram(WireframeDiagramBase model, StateElement state) {
		if (model == null || state == null) {
			return null;
		}
		// The given model is checked before any scan, so a state of its own never leads to another
		// diagram of the project.
		if (java.util.Arrays.asList(model.getStates()).contains(state)) {
			return model;
		}
		DiagramProject project = model.getProject();
		if (project != null) {
			for (DiagramElement3 diagram : project.getDiagrams()) {
				if (diagram instanceof WireframeDiagramBase
						&& java.util.Arrays.asList(((WireframeDiagramBase) diagram).getStates()).contains(state)) {
					return (WireframeDiagramBase) diagram;
				}
			}
		}
		return null;
	}

	/** The presentation of the state in the wireframe (its root state or one below it), or null. */
	public static ComponentFactory2 findState(WireframeDiagramBase wireframe, StateElement state) {
		ComponentFactory2 root = wireframe == null ? null : wireframe.getRootState(false);
		// With no root state, or no state to look for, there is nothing to search.
		return root == null || state == null ? null : findState(root, state);
	}

	/**
	 * Depth-first search, parent before children: a presentation matches when its owner is the
	 * very same state object, compared by identity, and the first match found down the child lists
	 * is returned.
	 */
	private static ComponentFactory2 findState(ComponentFactory2 presentation, StateElement state) {
		if (presentation.getOwner() == state) {
			return presentation;
		}
		for (ComponentFactory2 child : presentation.getStates()) {
			ComponentFactory2 found = findState(child, state);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * The state of the wireframe that stands for the project's screen: its root state, or null
	 * when the wireframe has no state yet.
	 */
	public static ComponentFactory2 findComponent(WireframeDiagramBase wireframe, Project project) {
		// A wireframe without states gives null before any root is asked for, so
		// getRootState(true) is only reached when states exist.
		if (wireframe == null || wireframe.getStateCount() == 0) {
			return null;
		}
		return wireframe.getRootState(true);
	}

	/**
	 * The project's storyboards container (its root "WFScenarioContainer" element); when there is
	 * none, one is made if create is true, else null.
	 */
	public static ScenarioContainer findContainer(Project project, boolean create) {
		if (project == null) {
			return null;
		}
		ModelRepository repository = project.getModelRepository();
		ModelElement container = create ? repository.getOrCreateRoot(ScenarioContainer.MODEL_TYPE)
				: repository.getOrCreate(ScenarioContainer.MODEL_TYPE, false);
		// The instanceof check turns a missing element, or one of another class, into null.
		return container instanceof ScenarioContainer ? (ScenarioContainer) container : null;
	}

	/** The pointer icon of the type and direction, loaded once and then shared. */
	public static PointerIcon pointerIcon(int type, int direction, boolean large) {
		// For example, type 1, direction 2 and large true give the key 1:2:true, so each
		// combination has its own entry.
		String key = type + ":" + direction + ":" + large;
		// Holding the lock across the load and the put means concurrent callers for one key load
		// the icon once and get the same instance.
		synchronized (pointerIcons) {
			PointerIcon icon = pointerIcons.get(key);
			if (icon == null) {
				icon = PointerIcon.load(type, direction, large);
				pointerIcons.put(key, icon);
			}
			return icon;
		}
	}

	/** Same as {@link #pointerIcon(int, int, boolean)}. */
	public static PointerIcon findPointerIcon(int type, int direction, boolean large) {
		return pointerIcon(type, direction, large);
	}
}
