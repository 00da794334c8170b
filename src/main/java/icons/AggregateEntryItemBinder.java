/*
 * Reads a child list through readChildList, which takes no load stack, and adds each BoundItem
 * child to its AggregateEntry parent. Other children are skipped.
 */
package icons;

public class AggregateEntryItemBinder extends LinkBinder {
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
		if (child instanceof BoundItem) {
			((AggregateEntry) parent).addItem((BoundItem) child);
		}
	}
}
