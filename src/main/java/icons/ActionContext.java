/*
 * Created for each document with a project and view options, it then collects state as the writing
 * goes on. It holds a Tracker of written elements in first-written order, a ModelRegistry of
 * diagrams by id, a map from tagged value containers to their owners, lists of diagrams per
 * template list, and style numbers per loop. These maps other than the registry are
 * IdentityHashMaps, so a lookup matches only the very object that was recorded, not an equal one.
 * findDiagramElements and indentOf use only their arguments, not this state. The class takes no
 * locks.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The state of one document build (and of the options pages that set it up): the project written,
 * the view options, the elements written so far, the diagrams listed (by list), the owner each
 * tagged value container was linked to, and the style number given to each loop of the template.
 */
public class ActionContext {

	/** Keeps the elements written, in the order they were first written. */
	public static class Tracker {
		/**
		 * The LinkedHashSet drops repeats and keeps insertion order, so an element written twice
		 * stays at its first position.
		 */
		private final Set<Object> tracked = new LinkedHashSet<Object>();

		public void track(Object element) {
			// Null is ignored, so isTracked(null) is always false.
			if (element != null) {
				tracked.add(element);
			}
		}

		public boolean isTracked(Object element) {
			return tracked.contains(element);
		}

		public List<Object> getTracked() {
			// A copy is returned, so callers can change the list without touching the tracker.
			return new ArrayList<Object>(tracked);
		}
	}

	/** Keeps the diagrams the document lists, by id. */
	public static class ModelRegistry {
		private final Map<String, IDiagramUIModel> models = new LinkedHashMap<String, IDiagramUIModel>();

		public void register(IDiagramUIModel model) {
			if (model != null) {
				// A diagram whose id is already registered replaces the earlier one, and that id
				// keeps its original place in the iteration order.
				models.put(model.getId(), model);
			}
		}

		public IDiagramUIModel getModel(String id) {
			return models.get(id);
		}

		public IDiagramUIModel[] getModels() {
			return models.values().toArray(new IDiagramUIModel[models.size()]);
		}
	}

	private final IProject project;
	private final ViewOptions options;
	private final Tracker tracker = new Tracker();
	private final ModelRegistry modelRegistry = new ModelRegistry();
	/**
	 * Identity keys: two distinct element objects that compare equal are kept as separate entries.
	 */
	private final Map<IModelElement, IModelElement> owners = new IdentityHashMap<IModelElement, IModelElement>();
	private final Map<Object, List<IDiagramUIModel>> recordedModels = new IdentityHashMap<Object, List<IDiagramUIModel>>();
	/**
	 * This map only grows; ids are never reused or removed, so a loop keeps its number for the
	 * whole build.
	 */
	private final Map<Object, Integer> styleIds = new IdentityHashMap<Object, Integer>();
	private Object filter;

	public ActionContext(IProject project, ViewOptions options) {
		this.project = project;
		this.options = options;
	}

	public IProject getProject() {
		return project;
	}

	/** The view options of the build (label mode, compact lists...), or null. */
	public ViewOptions getOptions() {
		return options;
	}

	public Tracker getTracker() {
		return tracker;
	}

	public ModelRegistry getModelRegistry() {
		return modelRegistry;
	}

	/** Records that the element (a tagged value container) is listed under the owner. */
	public void linkToOwner(IModelElement element, IModelElement owner) {
		if (element != null) {
			// Linking the same element again replaces its owner; a null owner is stored as well,
			// and findElement cannot tell it from a missing link.
			owners.put(element, owner);
		}
	}

	/** The owner the element was linked to, or null. */
	public IModelElement findElement(Object element) {
		// Any object may be passed; a key that was never linked gives null.
		return owners.get(element);
	}

	/** Records a diagram written for the list (a diagram list of the template). */
	public void recordModel(Object list, IDiagramUIModel model) {
		// A list is created for a list object when its first diagram arrives; a diagram recorded
		// twice appears twice.
		List<IDiagramUIModel> models = recordedModels.get(list);
		if (models == null) {
			models = new ArrayList<IDiagramUIModel>();
			recordedModels.put(list, models);
		}
		models.add(model);
	}

	/** The diagrams written for the list, in the order written. */
	public IDiagramUIModel[] getRecordedModels(Object list) {
		List<IDiagramUIModel> models = recordedModels.get(list);
		// A fresh array is returned on each call; it is empty for a list that was never recorded.
		return models == null ? new IDiagramUIModel[0] : models.toArray(new IDiagramUIModel[models.size()]);
	}

	/**
	 * The filter (an ElementFilter) that elements listed from the whole project must pass, or
	 * null for none; typed by the caller so this class does not tie itself to one filter class.
	 */
	@SuppressWarnings("unchecked")
	public <F> F getFilter() {
		// The cast is unchecked: a wrong type argument fails with a ClassCastException at the
		// caller's assignment, not here.
		return (F) filter;
	}

	public void setFilter(Object filter) {
		this.filter = filter;
	}

	/** The elements on the diagram whose model element is of the model type. */
	public com.vp.plugin.diagram.IDiagramElement[] findDiagramElements(IDiagramUIModel diagram, String modelType) {
		List<com.vp.plugin.diagram.IDiagramElement> found = new ArrayList<com.vp.plugin.diagram.IDiagramElement>();
		// Null elements and elements without a model element are skipped; the diagram and
		// modelType must not be null, since they are dereferenced.
		for (com.vp.plugin.diagram.IDiagramElement element : diagram.toDiagramElementArray()) {
			IModelElement model = element == null ? null : element.getMetaModelElement();
			if (model != null && modelType.equals(model.getModelType())) {
				found.add(element);
			}
		}
		return found.toArray(new com.vp.plugin.diagram.IDiagramElement[found.size()]);
	}

	/** The indent level of a template item: the number of template items it sits under. */
	public int indentOf(ItemType item) {
		int indent = 0;
		// Example: an item whose parent is an item under the template root gives 1. The first
		// parent is an ItemType, which counts one, and the root is not an ItemType, so the loop
		// stops there.
		for (ElementParent parent = item.getParent(); parent instanceof ItemType; parent = ((ItemType) parent).getParent()) {
			indent++;
		}
		return indent;
	}

	/** As {@link #indentOf(ItemType)} for a template item; 0 for anything else. */
	public int indentOfObject(Object item) {
		return item instanceof ItemType ? indentOf((ItemType) item) : 0;
	}

	/**
	 * The style number of the loop: loops are numbered from 0 in the order they first ask, so the
	 * items of one loop share a style.
	 */
	public int getStyleId(Object loop) {
		Integer id = styleIds.get(loop);
		if (id == null) {
			// The next id equals the number of loops seen so far: the first loop gets 0 and the
			// second gets 1, and asking again for a known loop returns its stored id.
			id = Integer.valueOf(styleIds.size());
			styleIds.put(loop, id);
		}
		return id.intValue();
	}
}
