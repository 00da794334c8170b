/*
 * Reads and reorders the model order list stored in the repository's ModelOrderListContainer.
 * getModelOrderList takes the first container found and creates one only on request. The two
 * lookups pass false, so reading never adds a container, and they return null or -1 when no list
 * exists. moveElements shifts the selected elements by an offset and returns the new order as a
 * fresh ElementList.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

public class ModelOrderUtil
{
	public static ModelOrderListContainer getModelOrderList(ModelRepository modelRepo, boolean create)
	{
		ModelOrderListContainer modelOrderListContainer = null;

		ModelElement2[] mes = modelRepo.findModelElements("ModelOrderListContainer");
		if (mes != null && mes.length > 0) {
			// If there are several containers, only the first one found is used.
			modelOrderListContainer = (ModelOrderListContainer) mes[0];
		}
		else if (create) {
			modelOrderListContainer = (ModelOrderListContainer) modelRepo.createModelElement("ModelOrderListContainer");
		}
		return modelOrderListContainer;
	}

	public static UseCase getFirstMetaModelElementType(ModelRepository modelRepo)
	{
		ModelOrderList modelOrderList = null;
		ModelOrderListContainer modelOrderListContainer = getModelOrderList(modelRepo, false);
		if (modelOrderListContainer == null) {
			// Nothing
		}
		else {
			modelOrderList = modelOrderListContainer.getModelOrderList(false);
		}

		// An empty list is treated like a missing one and yields null.
		if (modelOrderList == null || modelOrderList.metaModelElementCount() == 0) {
			return null;
		}
		else {
			return modelOrderList.getElementAt(0);
		}
	}
	public static int indexOfMetaModelElementType(UseCase metaModelElement, ModelRepository modelRepo)
	{
		MetaModelElementCollection modelOrderList = null;
		ModelOrderListContainer modelOrderListContainer = getModelOrderList(modelRepo, false);

		if (modelOrderListContainer == null) {
			// Nothing
		}
		else {
			modelOrderList = modelOrderListContainer.getModelOrderList(false);
		}

		if (modelOrderList == null) {
			return -1;
		}
		// Find matched element
		return modelOrderList.indexOfMetaModelElement(metaModelElement);
	}

	/**
	 * @param selectedElements the elements to move
	 * @param allElements all elements in their current order
	 * @param offset positive moves down, negative moves up
	 * @return the new order
	 */
	public static MetaModelElementCollection moveElements(ModelElement2[] selectedElements, ModelElement2[] allElements, int offset)
	{
		// Membership is tested with contains and elements are removed with remove, so matching
		// uses equals.
		Collection selElements = new ArrayList();
		for (ModelElement2 selectedElement : selectedElements) {
			selElements.add(selectedElement);
		}
		ArrayList all = new ArrayList();
		for (ModelElement2 allElement : allElements) {
			all.add(allElement);
		}
		
		int size = allElements.length;
		if (offset > 0) {
			// Walking from the end moves the lowest selected element first, so a block keeps its
			// order: [A,B,C,D] with B and C selected and offset 1 becomes [A,B,D,C], then
			// [A,D,B,C].
			for (int i = size-1; i >= 0; i--) {
				ModelElement2 el = allElements[i];
				if (selElements.contains(el)) {
					all.remove(el);
					// A target past the end is clamped to an append, so an element already at the
					// bottom stays there.
					if (i+offset <= all.size()) {
						all.add(i+offset, el);
					}
					else {
						all.add(el);
					}
				}
			}
		}
		else {
			for (int i = 0; i < size; i++) {
				ModelElement2 el = allElements[i];
				if (selElements.contains(el)) {
					all.remove(el);
					// A negative target is clamped to the front; offset 0 also takes this branch
					// and puts each element back at its own index.
					if (i+offset >= 0) {
						all.add(i+offset, el);
					}
					else {
						all.add(0, el);
					}
				}
			}
		}
		
		// The result is built from the reordered copy; the input arrays are left unchanged.
		MetaModelElementCollection order = new ElementList();
		for (Object element : all) {
			order.addMetaModelElement((ModelElement2) element);
		}
		
		return order;
	}
}
