package icons;

import java.util.Iterator;

/** A model element seen through the elements it holds, found by model type. */
public interface MetaModelProxy {
	/**
	 * The held elements of the given model types: the direct children, or with recursive all the
	 * elements below.
	 */
	Iterator<?> metaModelProxyIterator(String[] modelTypes, boolean recursive);
}
