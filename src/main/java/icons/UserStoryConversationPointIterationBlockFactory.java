/*
 * For each block read, supplies a PointListBlock bound to Conversation.pointsProperty, with both
 * of its boolean flags set to true.
 */
package icons;

/**
 * Reads a UserStoryConversationPointIterationBlock: every point of the conversation, sub-points
 * depth first.
 */
public class UserStoryConversationPointIterationBlockFactory extends PointListFactory {

	@Override
	protected Condition2 createCondition() {
		return new PointListBlock(true, Conversation.pointsProperty, true);
	}
}
