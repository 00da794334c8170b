/*
 * Base reader for attribute declarations: read calls the single hook, and subclasses override the
 * hook to call the two helpers for each XML attribute they map. Both helpers skip absent
 * attributes, and both add a notice to the context when the element refuses the value.
 */
package icons;

/**
 * Reads the XML declaration of an attribute into its model element: {@link #read} runs the
 * hook {@link #addFixedAndValueSlots}, where subclasses pick the XML attributes that become
 * properties ("slots") of the element, with {@link #addFixedSlot} and {@link #addValueSlot}.
 */
public abstract class AttributeEditorBase {

	/** Reads the declaration into the element; the hook adds no slots by default. */
	public void read(XmlElement xel, ModelElement2 me, ParserContext ctx) {
		addFixedAndValueSlots(xel, me, ctx);
	}

	/** Adds the slots of the declaration to the element; none by default. */
	protected void addFixedAndValueSlots(XmlElement xel, ModelElement2 me, ParserContext ctx) {
	}

	/**
	 * A flag slot: when the declaration has the XML attribute, the element's boolean property is
	 * set, true unless the attribute says "false".
	 */
	protected void addFixedSlot(XmlElement xel, ModelElement2 me, ParserContext ctx, String attribute, String property) {
		String value = xel.getAttribute(attribute);
		// Any value other than false, compared ignoring case and surrounding spaces, sets true;
		// for example " FALSE " gives false and "yes" gives true.
		if (value != null && !me.setModelPropertyAsBoolean(property, !"false".equalsIgnoreCase(value.trim()))) {
			ctx.addNotice(me.getName() + ": " + property + " not set");
		}
	}

	/** A value slot: the XML attribute's text, when there is one, becomes the string property. */
	protected void addValueSlot(XmlElement xel, ModelElement2 me, ParserContext ctx, String attribute, String property) {
		String value = xel.getAttribute(attribute);
		// The raw text is stored untrimmed, unlike the flag slot.
		if (value != null && !me.setModelPropertyAsString(property, value)) {
			ctx.addNotice(me.getName() + ": " + property + " not set to " + value);
		}
	}
}
