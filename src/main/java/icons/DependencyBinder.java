/*
 * Reads the property's child list and adds each DependencyGroup child to its BindingContainer
 * parent, ignoring children of other types.
 */
package icons;

public class DependencyBinder extends ChildBinder {
	public boolean readProperty(
		String name,
		ModelProperty property,
		XmlElement props,
		LoadReport report,
		LoadStack untilReady) {
		super.readChildList(name, property, props, report, this);
		return true;
	}

	@Override
	protected void bindChild(ModelElement2 parent, ModelElement2 child) {
		if (child instanceof DependencyGroup) {
			((BindingContainer) parent).addDependencyGroup((DependencyGroup) child);
		}
	}
}
