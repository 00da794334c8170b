/*
 * Reuses the parent's "hasPoint" reading, only pointing the PointPresenceFilter at
 * Conversation.pointsProperty instead.
 */
package icons;

/** Reads a HasUserStoryConversationPoint element: "hasPoint" (unset: points must exist). */
public class HasUserStoryConversationPointFactory extends HasUseCaseNotePointFactory {

	@Override
	protected Condition2 createCondition() {
		return new PointPresenceFilter(Conversation.pointsProperty);
	}
}
