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

/**
 * Goes through the inherited addChild. Unlike the other mutators here, this method makes no
 * checkModifiable call of its own.
 */
public void addSortColumnInfo(ISortColumnInfo isortcolumninfo) {
	super.addChild(isortcolumninfo);
}

public void removeSortColumnInfo(ISortColumnInfo isortcolumninfo) {
	checkModifiable();
	ModelElement2 modelelement = ((MetaModelElementWrapper)isortcolumninfo).getModel();
	model.removeChild(modelelement);
}

public ISortColumnInfo getSortColumnInfoByIndex(int i) {
	// "SortColumnInfo" is the child type key used by every lookup, count, iterator and createChild
	// here. These calls must stay in step.
	return (ISortColumnInfo)wrap(model.getChildAt("SortColumnInfo", i));
}

/**
 * The check runs before the lookup, so a read-only container is rejected even for an out-of-range
 * index.
 */
public void removeSortColumnInfoByIndex(int i) {
	checkModifiable();
	ISortColumnInfo isortcolumninfo = getSortColumnInfoByIndex(i);
	removeSortColumnInfo(isortcolumninfo);
}

/**
 * The buffer follows the array's order. A null array passes an empty buffer, and each entry must
 * be a MetaModelElementWrapper.
 */
public void reorderSortColumnInfo(ISortColumnInfo aisortcolumninfo[]) {
	checkModifiable();
	ModelElementBuffer newOrder = new ModelElementBuffer();
	int i = aisortcolumninfo != null ? aisortcolumninfo.length : 0;
	for (int j = 0; j < i; j++)
	{
		ModelElement2 element = ((MetaModelElementWrapper)aisortcolumninfo[j]).getModel();
		newOrder.addMetaModelElement(element);
	}

	model.reorderChildren(newOrder);
}

public int sortColumnInfoCount() {
	return model.childrenCount("SortColumnInfo");
}

public Iterator sortColumnInfoIterator() {
	return new ModelElementIterator(model.childIterator("SortColumnInfo"));
}

/**
 * Returns null, not an empty array, when the model returns no children array.
 */
public ISortColumnInfo[] toSortColumnInfoArray() {
	ModelElement2[] amodelelement = model.toChildrenArray("SortColumnInfo");
	if (amodelelement == null)
		return null;
	int i = amodelelement.length;
	ISortColumnInfo[] aisortcolumninfo = new ISortColumnInfo[i];
	for (int j = 0; j < i; j++)
		aisortcolumninfo[j] = (ISortColumnInfo)wrap(amodelelement[j]);

	return aisortcolumninfo;
}

public ISortColumnInfo createSortColumnInfo() {
	checkModifiable();
	return (ISortColumnInfo)wrap(model.createChild("SortColumnInfo"));
}

public ISortColumnInfo getSortColumnInfoByName(String s) {
	return (ISortColumnInfo)wrap(model.getChildByName("SortColumnInfo", s));
}

protected final ModelWrapper model;

public SortColumnInfoContainerElement(ModelElement2 modelelement2)
{
	model = (ModelWrapper)modelelement2;
}
}
