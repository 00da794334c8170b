package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The reverse step of instant reverse (see InstantReverseDialog): finds the model element of
 * each item in the project's model, by id. Items whose element is gone from the model (deleted,
 * or of another project) are skipped; each element counts once.
 */
public class ReverseResult2 implements Runnable {
	private final ReverseItem[] items;
	private final ModelRepository model;
	private final List<ModelElement2> elements = new ArrayList<ModelElement2>();

	public ReverseResult2(ReverseItem[] items, ModelRepository model) {
		this.items = items;
		this.model = model;
	}

	public void run() {
		elements.clear();
		if (model == null) {
			return;
		}
		for (ReverseItem item : items) {
			ModelElement element = model.getElementById(item.getElement().getId());
			if (element != null && !element.isDeleted() && !elements.contains(element)) {
				elements.add(element);
			}
		}
	}

	/** The elements found by {@link #run()}. */
	public ModelElement2[] getElements() {
		return elements.toArray(new ModelElement2[elements.size()]);
	}
}
