package icons;

/** Reads a FlowOfEventIterationBlock: its children run for each step of the flow. */
public class FlowOfEventIterationBlockFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new FlowStepBlock();
	}

	/** The separator ("breakString", null when absent) and the trailer. */
	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		FlowStepBlock block = (FlowStepBlock) condition;
		block.setSeparator(element.attribute("breakString", (String) null));
		block.setTrailer(new ContainedElementHandler(element));
	}
}
