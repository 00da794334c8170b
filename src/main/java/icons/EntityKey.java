/*
 * Names one build or update pass by an id. It keeps, in insertion order, the input events and
 * models handled under it, each at most once, so later steps can ask whether something was already
 * done. The lists are plain ArrayLists without locking, and their contains checks scan linearly.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The key a view, handler or presentation works under while it builds or updates elements: it
 * remembers the input events processed under it and the models updated under it, so one pass can
 * tell what it already did.
 */
public class EntityKey {
	private final String id;
	private final List<InputEvent2> tracked = new ArrayList<InputEvent2>();
	private final List<Model> updatedModels = new ArrayList<Model>();
	private final List<ModelElement2> updatedElements = new ArrayList<ModelElement2>();

	public EntityKey(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	/**
	 * The rank of a model as renderers compare it with a view's earlier rank: the number of its
	 * children (0 for none), so a model that lost children ranks below the view made from it.
	 */
	public static int rankOf(ModelElement model) {
		// For example, a model with three children ranks 3, and a null model ranks 0.
		return model == null ? 0 : model.childrenCount();
	}

	/** Records that the event was processed under this key (once). */
	public void track(InputEvent2 event) {
		// Null events are ignored, and an event equal to one already tracked is not added again.
		if (event != null && !tracked.contains(event)) {
			tracked.add(event);
		}
	}

	public boolean isTracked(InputEvent2 event) {
		return tracked.contains(event);
	}

	public List<InputEvent2> getTracked() {
		// A read-only view of the live list, so it also shows events tracked after the call.
		return Collections.unmodifiableList(tracked);
	}

	/** Records that the model was updated under this key (once). */
	public void modelUpdated(Model model) {
		// Null models are ignored, and an equal model already recorded is not added again.
		if (model != null && !updatedModels.contains(model)) {
			updatedModels.add(model);
		}
	}

	public boolean isUpdated(Model model) {
		return updatedModels.contains(model);
	}

	/** Records whether the element was updated under this key (a later mark replaces an earlier one). */
	public void markUpdated(ModelElement2 element, boolean updated) {
		// Any earlier mark is removed first, so marking false clears an earlier true and marking
		// true twice keeps one entry.
		updatedElements.remove(element);
		if (updated && element != null) {
			updatedElements.add(element);
		}
	}

	public String toString() {
		return "EntityKey[" + id + "]";
	}
}
