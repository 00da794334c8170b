package icons;

/** Reads a FlowOfEvent element: its children run for each flow of events of the use case. */
public class FlowOfEventFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new FlowListBlock();
	}

	/** The separator ("breakString", null when absent) and the trailer. */
	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		FlowListBlock block = (FlowListBlock) condition;
		block.setSeparator(element.attribute("breakString", (String) null));
		block.setTrailer(new ContainedElementHandler(element));
	}
}
