/*
 * Applies the attributes every listing block shares: it casts the condition to a SequenceRenderer,
 * sets the separator from breakString and sets the trailer from the element's contained content.
 */
package icons;

/**
 * Reads the settings every listing block of a report template has: "breakString" (the separator,
 * null when absent) and the trailer. Subclasses create the block (a {@link SequenceRenderer}).
 */
public abstract class SequenceBlockFactory extends ConditionReader {

	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		// The cast relies on subclasses creating SequenceRenderer conditions; any other type
		// throws ClassCastException here.
		SequenceRenderer block = (SequenceRenderer) condition;
		block.setSeparator(element.attribute("breakString", (String) null));
		block.setTrailer(new ContainedElementHandler(element));
	}
}
