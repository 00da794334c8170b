/*
 * An ordered list of activation elements, iterated with the inherited meta-model element iterator.
 */
package icons;

import java.util.Iterator;

/**
 * The activations of an endpoint or of an activation, in order.
 */
public class ActivationContainer extends MetaModelElementList {

	public Iterator iterator() {
		return metaModelElementIterator();
	}
}
