/*
 * Exposes a container's SortColumnInfo children through the plugin interface. Reads pass the child
 * kind "SortColumnInfo" to the wrapped model and wrap the results, while creation, removal and
 * reordering call checkModifiable first. Arguments must be MetaModelElementWrapper instances.
 */
package icons;

import com.vp.plugin.model.ISortColumnInfo;
import com.vp.plugin.model.ISortColumnInfoContainer;

import java.util.Iterator;

public class SortColumnInfoContainerElement extends MetaModelElementWrapper
	implements ISortColumnInfoContainer
{
@Override
public ModelElement2 getModel() {
	return model;
}

public void addSortColumnInfo(ISortColumnInfo sortColumnInfo) {
	// Adds through the inherited addChild rather than through the wrapped model directly.
	super.addChild(sortColumnInfo);
}

public void removeSortColumnInfo(ISortColumnInfo sortColumnInfo) {
	checkModifiable();
	ModelElement2 element = ((MetaModelElementWrapper)sortColumnInfo).getModel();
	model.removeChild(element);
}

public ISortColumnInfo getSortColumnInfoByIndex(int i) {
	// Indexes only among children of kind "SortColumnInfo".
	return (ISortColumnInfo)wrap(model.getChildAt("SortColumnInfo", i));
}

public void removeSortColumnInfoByIndex(int i) {
	checkModifiable();
	ISortColumnInfo sortColumnInfo = getSortColumnInfoByIndex(i);
	removeSortColumnInfo(sortColumnInfo);
}

/**
 * Builds the new order in argument order; for example [b, a] puts b's model first. A null array
 * yields an empty buffer, which is still passed to reorderChildren.
 */
public void reorderSortColumnInfo(ISortColumnInfo sortColumnInfos[]) {
	checkModifiable();
	ModelElementBuffer newOrder = new ModelElementBuffer();
	int i = sortColumnInfos != null ? sortColumnInfos.length : 0;
	for (int j = 0; j < i; j++)
	{
		ModelElement2 element = ((MetaModelElementWrapper)sortColumnInfos[j]).getModel();
		newOrder.addMetaModelElement(element);
	}

	// What the model does with children left out of the buffer is up to reorderChildren.
	model.reorderChildren(newOrder);
}

public int sortColumnInfoCount() {
	return model.childrenCount("SortColumnInfo");
}

public Iterator sortColumnInfoIterator() {
	return new ModelElementIterator(model.childIterator("SortColumnInfo"));
}

/**
 * Null when the model reports no children array; otherwise each child is wrapped and cast to
 * ISortColumnInfo.
 */
public ISortColumnInfo[] toSortColumnInfoArray() {
	ModelElement2[] children = model.toChildrenArray("SortColumnInfo");
	if (children == null)
		return null;
	int i = children.length;
	ISortColumnInfo[] sortColumnInfos = new ISortColumnInfo[i];
	for (int j = 0; j < i; j++)
		sortColumnInfos[j] = (ISortColumnInfo)wrap(children[j]);

	return sortColumnInfos;
}

public ISortColumnInfo createSortColumnInfo() {
	checkModifiable();
	return (ISortColumnInfo)wrap(model.createChild("SortColumnInfo"));
}

public ISortColumnInfo getSortColumnInfoByName(String name) {
	return (ISortColumnInfo)wrap(model.getChildByName("SortColumnInfo", name));
}

protected final ModelWrapper model;

public SortColumnInfoContainerElement(ModelElement2 element)
{
	model = (ModelWrapper)element;
}
}
