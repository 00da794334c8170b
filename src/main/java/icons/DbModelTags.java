/*
 * Shared XML tag and attribute names; the details tag reuses XmiElementUtil.DETAILS, and the other
 * values are written exactly as given.
 */
package icons;

/**
 * The XML tags of the database model export, for the writers of database elements.
 */
public interface DbModelTags {
	String TAG_DETAILS = XmiElementUtil.DETAILS;
	String TAG_ASSOCIATIONS = "associations";
	String TAG_CHILDREN = "childrens";
	String TAG_CONSTRAINTS = "constraints";
	String ATTR_ID = "xmi.id";
	String ATTR_IDREF = "xmi.idref";
}
