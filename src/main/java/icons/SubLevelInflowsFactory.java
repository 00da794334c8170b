package icons;

/** Reads a SubLevelInflows element: its children run for each sub-level in flows shape ("SubLevelInFlow"). */
public class SubLevelInflowsFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new ShapeTypeListBlock("SubLevelInFlow");
	}

	/** The separator ("breakString", null when absent) and the trailer. */
	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		ShapeTypeListBlock block = (ShapeTypeListBlock) condition;
		block.setSeparator(element.attribute("breakString", (String) null));
		block.setTrailer(new ContainedElementHandler(element));
	}
}
