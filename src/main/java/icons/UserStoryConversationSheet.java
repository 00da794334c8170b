/*
 * Configures an EditableSheetBuilder for user story conversations. Elements of model type
 * UserStoryConversation are included, and the sheet is always exported. Each row has a single
 * Conversation column holding the numbered point text, and each point's sub-points go into the
 * RowSpec2 with it. Rows read back become nodes keyed "points", the key isSubtreeEditable checks.
 */
package icons;

public class UserStoryConversationSheet extends EditableSheetBuilder {

	public UserStoryConversationSheet() {
		super("User Story Conversation", "User Story Conversation");
	}

	@Override
	protected ElementCollection childrenOf(ModelElement2 element) {
		// Points and conversations both expose their sub-points through getOrCreatePoints(false);
		// any other element yields null.
		if (element instanceof ConversationPoint) {
			return ((ConversationPoint) element).getOrCreatePoints(false);
		}
		else if (element instanceof Conversation) {
			return ((Conversation) element).getOrCreatePoints(false);
		}
		return null;
	}

	@Override
	protected boolean isExportable(ExportOptions options) {
		return true;
	}

	@Override
	protected boolean isElementIncluded(ModelElement2 element) {
		return "UserStoryConversation".equals(element.getModelType());
	}

	@Override
	protected LocaleInfo getStyle(ModelElement2 element) {
	    // Formatting takes its LocaleInfo from StoryUtils.getInfoOwner of the UserStory that owns
	    // the element through its conversation.
	    UserStory story = (UserStory) ElementNamer.findOwner(element, "UserStory", "conversation", true);
		return new LocaleInfo(StoryUtils.getInfoOwner(story));
	}

	@Override
	protected Options getCellType(ModelElement2 element) {
		return null;
	}

	@Override
	protected String[] getColumnNames() {
		return new String[] {"Conversation"};
	}

	@Override
	protected RowSpec2 createRow(ModelElement2 element, int index, String prefix, HtmlConverterBase converter, LocaleInfo style, Options options) {
		// With prefix "1." and index 2 the number becomes "  1.3.". It is followed by a space and
		// the formatted name, which is "" when formatting returns null.
		String num = String.valueOf(index + 1) + ".";
		if (prefix != null) {
			num = "  " + prefix + num;
		}
		element.getNickname();
		String name = TextUtils2.formatNickname(element.getNickname(), (ModelElement2) null, element.getModelRepository(), converter, style, options);
		if (name == null) {
			name = "";
		}
		String text = num + ' ' + name;
		// The element must be a ConversationPoint here, or the cast throws.
		ConversationPoint cp = (ConversationPoint) element;
		Object[] values = new Object[] {text};
		return new RowSpec2(num, values, cp.getOrCreatePoints(false));
	}

	@Override
	protected TreeElement createNode(ParsedItem item) {
		TreeElement node = new TreeElement(); // new subtree
		node.setKey("points");
		node.setElementType("UserStoryConversationPoint");
		node.addAttribute(createAttribute("Conversation", "name", item.getName()));
		return node;
	}

	@Override
	protected boolean isSubtreeEditable(TreeElement subtree) {
		return "points".equals(subtree.getKey());
	}

	@Override
	protected TreeElement createEmptyNode(ModelElement2 element) {
		// Uses the same key and element type as createNode, so isSubtreeEditable accepts the node;
		// it also sets mode 'a' and status 'D'.
		TreeElement newNode = new TreeElement();
		newNode.setMode('a');
		newNode.setStatus('D');
		newNode.setElementType("UserStoryConversationPoint");
		newNode.setKey("points");
		newNode.setElement(element);
		return newNode;
	}

}
