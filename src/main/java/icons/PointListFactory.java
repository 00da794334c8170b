/*
 * Adds the settings shared by the point and note blocks of a report template on top of the
 * inherited ones. The inherited attributes are applied first; then numbering and filter handlers
 * are built from the same XML element and set on the block.
 */
package icons;

/**
 * Reads the list settings shared by the point and note blocks of a report template:
 * "breakString" (the separator, null when absent), the numbering attributes, the trailer and the
 * filter ("excludeTypes", "expectContent"). Subclasses create the block.
 */
public abstract class PointListFactory extends SequenceBlockFactory {

	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		super.applyAttributes(condition, element);
		// The condition must be a SequenceRenderer, as the point and note blocks are; any other
		// type fails here with ClassCastException.
		SequenceRenderer block = (SequenceRenderer) condition;
		block.setNumbering(new CommonAttributeHandler(element));
		block.setFilter(new ChildElementHandler(element));
	}
}
