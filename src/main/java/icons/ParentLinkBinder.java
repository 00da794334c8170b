/*
 * Reads child elements through readChildren and adds each ParentLink child to its BindingContainer
 * parent. Children of other types are skipped.
 */
package icons;

public class ParentLinkBinder extends ChildBinder {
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
		if (child instanceof ParentLink) {
			((BindingContainer) parent).addParentLink((ParentLink) child);
		}
	}
}
