/*
 * Extends ChildHandlerBase's child reading so that the name child node sets the element's name;
 * subclasses override getNameShape or hasOwnName to change which child is read or to turn it off.
 */
package icons;

/**
 * Reads a shape whose element is named, and whose name may be edited, from its name shape.
 */
public abstract class NameListHandler extends ChildHandlerBase {

	@Override
	protected boolean hasOwnName() {
		return true;
	}

	/** Whether the name read may be edited; by default when the shape names its element. */
	protected boolean isNameEditable() {
		return hasOwnName();
	}

	/** The child node that holds the name; by default "Name". */
	protected String getNameShape() {
		return "Name";
	}

	@Override
	protected void readChild(String childName, XmlElement child, ModelElement prop) {
		// The name child is consumed here even when its text is empty, so it never reaches the
		// default child handling; an empty text keeps the element's name.
		if (childName.equals(getNameShape()) && hasOwnName()) {
			String name = XmlUtils.getShapeText(child);
			if (name != null && name.length() > 0) {
				prop.setName(name);
			}
			return;
		}
		super.readChild(childName, child, prop);
	}
}
