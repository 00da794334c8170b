package icons;

/** Reads a HasUserStoryConversationPoint element: "hasPoint" (unset: points must exist). */
public class HasUserStoryConversationPointFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new PointPresenceFilter(Conversation.pointsProperty);
	}

	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		((PointPresenceFilter) condition).setHasPoint(readBoolean(element, "hasPoint"));
	}
}
