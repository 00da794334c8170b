package icons;

/**
 * The user story model element (model type "UserStory"): a UserStoryPackage with its tags, status
 * and description. The repository makes this class for the "UserStory" type, so the user stories
 * of a project are UserStory instances; the plug-in API sees them through UserStoryWrapper. Like a
 * use case statement, a story reads "As a <actor>, I want to <function> so that <business value>"
 * (see StoryUtils.describeStory).
 */
public class UserStory extends UserStoryPackage implements StoryData, StoryDescription {

	public static final String ACTOR = "actor";
	public static final String FUNCTION = "function";
	public static final String BUSINESS_VALUE = "businessValue";

	public UserStory(Project project) {
		super(project);
	}

	/** Made by the repository for the "UserStory" model type. */
	public UserStory(ModelRepository repository) {
		this(repository == null ? null : repository.getProject());
	}

	/** The text that defines the story: its description. */
	public String getDefinition() {
		return getDescription();
	}

	/** The story's tags; with create true an empty tag list is made when there is none. */
	public TagCollection getOrCreateTags(boolean create) {
		return getOrCreateUserStoryTags(create);
	}

	/** Same as getStatus. */
	public int getState() {
		return getStatus();
	}

	/** True when the story may be changed (see canModify). */
	public boolean isModelEditable() {
		return canModify();
	}

	/** The model elements the story is about (its "members"); same as getOrCreateMembers(create). */
	public IconSet getMembers(boolean create) {
		return getOrCreateMembers(create);
	}

	/** Same as getMembers(create). */
	public IconSet getIconSet(boolean create) {
		return getOrCreateMembers(create);
	}

	/** Same as getMembers(create). */
	public IconSet getElementSet(boolean create) {
		return getOrCreateMembers(create);
	}

	/** The team members working on the story, kept in its members set; same as getMembers(create). */
	public IconSet getTaskForce(boolean create) {
		return getOrCreateMembers(create);
	}

	/** Same as getOrCreateUserStoryTags(create). */
	public UserStoryTagCollection getTags(boolean create) {
		return getOrCreateUserStoryTags(create);
	}

	/**
	 * The story's tags as a tag list for reading (a copy: changes go through
	 * getOrCreateUserStoryTags); null when the story has no tag list and create is false.
	 */
	public TagList getTagList(boolean create) {
		UserStoryTagCollection tags = getOrCreateUserStoryTags(create);
		return tags == null ? null : new TagList(tags);
	}

	/** Same as getOrCreateScenarios(create). */
	public ElementRelationList getScenarios(boolean create) {
		return getOrCreateScenarios(create);
	}

	/** The team members the story is assigned to (its members); same as getMembers(create). */
	public IconSet getAssignees(boolean create) {
		return getOrCreateMembers(create);
	}

	/** The story's points: its conversation, which holds them (null when there is none). */
	public Conversation getPoints() {
		return getConversation();
	}

	/** Same as getOrCreateConfirmations(create). */
	public ConfirmationCollection getConfirmations(boolean create) {
		return getOrCreateConfirmations(create);
	}

	/** Same as getOrCreateReferences(create). */
	public ReferenceCollection getReferences(boolean create) {
		return getOrCreateReferences(create);
	}

	// ---------------------------------------------------------------- "As a ..., I want to ..."

	public String getActor() {
		return getModelPropertyAsString(ACTOR);
	}

	public void setActor(String value) {
		setModelPropertyAsString(ACTOR, value);
	}

	public String getFunction() {
		return getModelPropertyAsString(FUNCTION);
	}

	public void setFunction(String value) {
		setModelPropertyAsString(FUNCTION, value);
	}

	public String getBusinessValue() {
		return getModelPropertyAsString(BUSINESS_VALUE);
	}

	public void setBusinessValue(String value) {
		setModelPropertyAsString(BUSINESS_VALUE, value);
	}

	@Override
	public ModelProperty getModelPropertyByName(String propertyName) {
		if (ACTOR.equals(propertyName)) {
			return new StringModelProperty(this, ACTOR, "Actor", true, null);
		}
		if (FUNCTION.equals(propertyName)) {
			return new StringModelProperty(this, FUNCTION, "Function", true, null);
		}
		if (BUSINESS_VALUE.equals(propertyName)) {
			return new StringModelProperty(this, BUSINESS_VALUE, "Business Value", true, null);
		}
		return super.getModelPropertyByName(propertyName);
	}
}
