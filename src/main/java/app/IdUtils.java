/*
 * Maps columns, model elements and diagram elements to their string ids, checked in that order.
 */
package app;

import icons.ColumnMeta;
import icons.DiagramElement;
import icons.ModelElement2;
import icons.ModelRepository;

/**
 * The ids under which a grid view stores its columns and rows: a column's address, an element's
 * id in the repository.
 */
final class IdUtils {

	private IdUtils() {
	}

	static String toId(Object item, ModelRepository repository) {
		if (item instanceof ColumnMeta) {
			return ((ColumnMeta) item).getAddress();
		}
		if (item instanceof ModelElement2) {
			return ((ModelElement2) item).getId();
		}
		if (item instanceof DiagramElement) {
			return ((DiagramElement) item).getId();
		}
		// Any other object falls back to its string form; null gives null.
		return item == null ? null : String.valueOf(item);
	}
}
