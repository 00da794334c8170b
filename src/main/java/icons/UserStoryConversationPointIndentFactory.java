package icons;

/** Reads a UserStoryConversationPointIndent element: indentText written once per nesting level of a conversation point. */
public class UserStoryConversationPointIndentFactory extends FlowOfEventIndentFactory {
}
