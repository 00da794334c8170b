/*
 * Exposes a SortSettings model as a sort column entry: an item address string and an ascending
 * flag, with both setters calling checkModifiable before writing.
 */
package icons;

import com.vp.plugin.model.ISortColumnInfo;

public class SortColumnInfoElement extends MetaModelElementWrapper
	implements ISortColumnInfo
{
@Override
public ModelElement2 getModel() {
	return model;
}

public void setSortItemAddress(String address) {
	checkModifiable();
	model.setSortItemAddress(address);
}

public String getSortItemAddress() {
	return model.getSortItemAddress();
}

public void setAscending(boolean ascending) {
	checkModifiable();
	model.setAscending(ascending);
}

/**
 * Reads the model's getAscending.
 */
public boolean isAscending() {
	return model.getAscending();
}

protected final SortSettings model;

public SortColumnInfoElement(ModelElement2 element)
{
	model = (SortSettings)element;
}
}
