/*
 * Filters an element's model views by the diagram they are drawn on.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the views (model views) that show a model element on diagrams.
 */
public final class ViewUtil {
	private ViewUtil() {
	}

	/**
	 * The views of the element, only those on the given diagram when one is given (null: on any
	 * diagram); null for a null element, else a possibly empty array.
	 */
	public static ModelView[] getViews(ModelElement2 element, DiagramElement3 diagram) {
		if (element == null) {
			return null;
		}
		ModelView[] views = element.toModelViewArray();
		// A null array from the element becomes an empty one, so only a null element yields null.
		if (views == null) {
			return new ModelView[0];
		}
		if (diagram == null) {
			return views;
		}
		List<ModelView> onDiagram = new ArrayList<ModelView>();
		for (ModelView view : views) {
			// The diagram is compared by identity, so only the very object passed in matches; null
			// entries in the element's array are skipped.
			if (view != null && view.getDiagram() == diagram) {
				onDiagram.add(view);
			}
		}
		return onDiagram.toArray(new ModelView[onDiagram.size()]);
	}
}
