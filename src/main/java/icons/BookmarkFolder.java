/*
 * Folder of bookmarks that acts as its own meta model proxy. metaModelProxyIterator does a
 * depth-first walk of its children and gathers those whose model type is asked for.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * A folder of bookmarks (model type "BookmarkFolder"): it holds bookmarks and further folders.
 */
public class BookmarkFolder extends ModelElement implements MetaModelProxy {
	public static final String MODEL_TYPE = "BookmarkFolder";

	public BookmarkFolder(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The folder itself: its bookmarks are found among its children. */
	public MetaModelProxy getMetaModel() {
		return this;
	}

	/**
	 * The result is a list filled before returning, so changes to the folder after the call do not
	 * affect the iterator; an empty type array finds nothing.
	 */
	public Iterator<?> metaModelProxyIterator(String[] modelTypes, boolean recursive) {
		List<Object> found = new ArrayList<Object>();
		collect(this, Arrays.asList(modelTypes), recursive, found);
		return found.iterator();
	}

	/**
	 * Each element is tested before its own children, so a parent always comes before its
	 * descendants.
	 */
	private static void collect(ModelElement2 parent, List<String> types, boolean recursive, List<Object> found) {
		// A null child iterator is treated as having no children.
		for (Iterator<?> it = parent.childIterator(); it != null && it.hasNext();) {
			Object child = it.next();
			if (child instanceof ModelElement2) {
				ModelElement2 element = (ModelElement2) child;
				if (types.contains(element.getModelType())) {
					found.add(element);
				}
				// The walk goes down into every model element, whether or not its own type
				// matched, so a bookmark inside an unlisted folder is still found.
				if (recursive) {
					collect(element, types, true, found);
				}
			}
		}
	}
}
