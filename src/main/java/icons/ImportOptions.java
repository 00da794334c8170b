package icons;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The choices of one drawing import: which pages (models) of the file are imported and
 * whether the user has cancelled. The reader asks it
 * whether to stop (it is the reader's CancelSignal), the selection table edits the page choice and
 * the model builder imports what it chose.
 */
public class ImportOptions implements CancelSignal {

	/** Pages not in the map are imported (the default of each page is "selected"). */
	private final Map<Object, Boolean> selection = new IdentityHashMap<Object, Boolean>();
	private volatile boolean cancelled;

	public boolean isSelected(Object model) {
		Boolean selected = selection.get(model);
		return selected == null || selected.booleanValue();
	}

	public void setSelected(Object model, boolean selected) {
		selection.put(model, Boolean.valueOf(selected));
	}

	/** The models of the array that are selected, in their order. */
	public ModelRoot[] selectedOf(ModelRoot[] models) {
		if (models == null) {
			return new ModelRoot[0];
		}
		java.util.List<ModelRoot> result = new java.util.ArrayList<ModelRoot>();
		for (ModelRoot model : models) {
			if (isSelected(model)) {
				result.add(model);
			}
		}
		return result.toArray(new ModelRoot[result.size()]);
	}

	/** Asks the running import to stop at its next check. */
	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}
}
