package icons;

/**
 * Passes the conversation of a user story on to the children, as a step node under the story's
 * node. Other sources, and stories without a conversation, pass nothing.
 */
public class StoryConversationHandler extends Condition2 {

	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		ModelElement2 element = PointListBlock.elementOf(source);
		if (element instanceof AbstractUserStory) {
			Conversation conversation = ((AbstractUserStory) element).getConversation();
			if (conversation != null) {
				ExecutionNode parent = source instanceof ExecutionNode ? (ExecutionNode) source : new ExecutionNode(element, DiagramOfViewHandler.shapeOf(source));
				forward(out, new ExecutionNode(conversation, parent), context, sink);
			}
		}
	}
}
