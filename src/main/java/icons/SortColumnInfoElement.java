package icons;

import com.vp.plugin.model.ISortColumnInfo;

/**
 * Wraps a SortSettings model. The constructor cast fails for any other type.
 */
public class SortColumnInfoElement extends MetaModelElementWrapper
	implements ISortColumnInfo
{
@Override
public ModelElement2 getModel() {
	return model;
}

/**
 * Setters call checkModifiable() before changing the model. Getters do not.
 */
public void setSortItemAddress(String s) {
	checkModifiable();
	model.setSortItemAddress(s);
}

public String getSortItemAddress() {
	return model.getSortItemAddress();
}

public void setAscending(boolean flag) {
	checkModifiable();
	model.setAscending(flag);
}

public boolean isAscending() {
	return model.getAscending();
}

protected final SortSettings model;

public SortColumnInfoElement(ModelElement2 modelelement2)
{
	model = (SortSettings)modelelement2;
}
}
