/*
 * Builds a property target reference from an XML element: createCondition makes the reference, and
 * applyAttributes then sets its property name from the element.
 */
package icons;

/** Reads a DiagramProperty element: "property", the property of the current diagram whose target is passed on. */
public class DiagramPropertyFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new PropertyTargetReference(false);
	}

	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		PropertyTargetReference reference = (PropertyTargetReference) condition;
		// The reference's current property is passed as the fallback for an element without a
		// "property" attribute.
		reference.setProperty(element.getAttribute("property", reference.getProperty()));
	}
}
