package icons;

/**
 * A keyword with its underlying story element.
 * The keyword may differ from <code>story.getNickname</code> once it
 * has been edited, and the underlying story is <code>null</code> for
 * new keywords.
 */
class BusinessRuleKeyword {
	private final UserStory story;
	private String keyword;
	private String definition;

	/**
	 * The story must not be null. Keyword and definition start from its nickname and definition.
	 */
	public BusinessRuleKeyword(UserStory story) {
		this.story = story;
		keyword = story.getNickname();
		definition = story.getDefinition();
	}
	
	/**
	 * Creates a keyword without an underlying story
	 */
	public BusinessRuleKeyword(String keyword, String definition) {
		this.story = null;
		this.keyword = keyword;
		this.definition = definition;
	}
	
	public UserStory getStory() {
		return story;
	}
	
	/**
	 * Changes only this keyword and never the nickname of the underlying story.
	 */
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	
	public String getKeyword() {
		return this.keyword;
	}
	
	public void setDefinition(String definition) {
		this.definition = definition;
	}
	
	public String getDefinition() {
		return this.definition;
	}
}
