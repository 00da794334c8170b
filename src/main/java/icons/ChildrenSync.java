/*
 * Mirrors an indexed list of fill nodes into a ChildrenModel's FillModel array and back, using
 * AdapterFactory to choose the model and adapter for each fill.
 */
package icons;

class ChildrenSync extends EqualityBase {

	public void pullState(Object node, Object state) {
		UndoManager undoManager = UndoManager.getEditable();
		ChildrenNode childrenNode = (ChildrenNode) node;
		ChildrenModel childrenModel = (ChildrenModel) state;
		int count = childrenNode.getCount();
		FillModel[] fills = childrenModel.getFills();
		FillModel[] data = null;
		// With zero children, data stays null, so an empty node clears the stored array instead of
		// storing an empty one.
		if (count > 0) {
			data = new FillModel[count];
			AdapterFactory af = new AdapterFactory();
			for (int i = 0; i < count; ++i) {
				FillNode fillNode = childrenNode.getFill(i);
				FillModel fillModel = null;
				// Models are matched by index only. The one at the same position, if any, is
				// offered to reuseOrCreateFillState along with the node.
				if (fills != null && (i < fills.length)) {
				    fillModel = fills[i];
				}
				fillModel = af.reuseOrCreateFillState(fillNode, fillModel);
				data[i] = fillModel;
				af.createFillAdapter(fillNode).pullState(fillNode, fillModel);
			}
		}
		// Compared element by element, so a rebuilt array holding the same model objects counts as
		// unchanged and is not replaced.
		if (!EqualityBase.valuesEqual(childrenModel.getFills(), data)) {
		    if (undoManager != null) undoManager.record(new FillsBinding(childrenModel));
			childrenModel.setFills(data);
		}
	}

	public void pushState(Object node, Object state) {
		ChildrenNode sh = (ChildrenNode) node;
		// The node is emptied first, then every fill is recreated and added in array order. A null
		// array leaves the node empty.
		sh.clear();
		ChildrenModel sm = (ChildrenModel) state;
		FillModel[] data = sm.getFills();
		if (data != null) {
			int count = data.length;
			AdapterFactory af = new AdapterFactory();
			for (int i = 0; i < count; ++i) {
				FillModel fillModel = data[i];
				FillNode fillNode = af.createFillFor(fillModel);
				sh.add(fillNode);
				af.createFillAdapter(fillNode).pushState(fillNode, fillModel);
			}
		}
	}

	
	
}
