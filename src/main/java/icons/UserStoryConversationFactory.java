/*
 * Builds a fresh StoryConversationHandler as the condition each time this reader meets its
 * element.
 */
package icons;

/** Reads a UserStoryConversation element, which reads no attributes. */
public class UserStoryConversationFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new StoryConversationHandler();
	}
}
