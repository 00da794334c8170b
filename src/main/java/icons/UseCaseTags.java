package icons;

/**
 * This class collects the names of the used use case tags.
 * No instances are needed at runtime.
 */
public class UseCaseTags {
	
    // model elements
    public static final String USE_CASE = BpmnIconFactory.getInstance().getName("UseCase");
	/**
	 * USE_CASE and ACTOR are resolved through BpmnIconFactory at class initialisation, so
	 * unlike the literals below they are not compile-time constants.
	 */
	public static final String ACTOR = BpmnIconFactory.getInstance().getName("Actor");

	// stereotypes
	public static final String INCLUDE = "Include";
	public static final String EXTEND = "Extend";
	public static final String EXTENSION_POINT = "ExtensionPoint";
	public static final String USER_STORY = "User Story";
	
	// tag names
	public static final String CONFIRMATION = "Confirmation";
	public static final String CONVERSATION = "Conversation";
	public static final String INCLUDING_CASE = "Including Case";
	public static final String ADDITION = "Addition";
	public static final String EXTENSION = "Extension";
	public static final String EXTENDED_CASE = "Extended Case";
	public static final String RANK = "Rank";
	public static final String USE_CASE_ID = "Use Case ID";
	public static final String ACTOR_ID = "Actor ID";
	public static final String TEXT = "Text";
    public static final String CONFIRMED = "Confirmed";

	/**
	 * An alias that holds the same string as CONVERSATION.
	 */
	public static final String conversationTag = CONVERSATION;
}
