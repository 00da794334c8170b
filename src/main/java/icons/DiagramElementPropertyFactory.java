package icons;

/** Reads a DiagramElementProperty element: "property", the property of the current shape whose target is passed on. */
public class DiagramElementPropertyFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new PropertyTargetReference(true);
	}

	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		PropertyTargetReference reference = (PropertyTargetReference) condition;
		reference.setProperty(element.getAttribute("property", reference.getProperty()));
	}
}
