package icons;

/** Reads a SubLevelOutflows element: its children run for each sub-level out flows shape ("SubLevelOutFlow"). */
public class SubLevelOutflowsFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new ShapeTypeListBlock("SubLevelOutFlow");
	}

	/** The separator ("breakString", null when absent) and the trailer. */
	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		ShapeTypeListBlock block = (ShapeTypeListBlock) condition;
		block.setSeparator(element.attribute("breakString", (String) null));
		block.setTrailer(new ContainedElementHandler(element));
	}
}
