/*
 * An ordered list of activation sets, iterated with the inherited meta-model element iterator.
 */
package icons;

import java.util.Iterator;

/**
 * The activation sets of a chart endpoint (its initial or its final ones), in order.
 */
public class ActivationSetList extends MetaModelElementList {

	public Iterator iterator() {
		return metaModelElementIterator();
	}
}
