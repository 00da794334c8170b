/*
 * Reads child elements through readChildren and adds each ReferenceGroup child to its ParentLink
 * parent. Children of any other type are left unattached.
 */
package icons;

public class ReferenceGroupBinder extends ChildBinder {
	public boolean readProperty(
		String name,
		ModelProperty property,
		XmlElement props,
		LoadReport report,
		LoadStack untilReady) {
		super.readChildren(name, property, props, report, untilReady, this);
		return true;
	}

	@Override
	protected void bindChild(ModelElement2 parent, ModelElement2 child) {
		if (child instanceof ReferenceGroup) {
			((ParentLink) parent).addReferenceGroup((ReferenceGroup) child);
		}
	}
}
