/*
 * The accessor contract for user story data. Each getOrCreate method takes a flag telling whether
 * the collection may be made when absent; what false returns is left to the implementation. The
 * task pool has an id and a name that are set separately. The referenced-by diagram ids and model
 * addresses are read and replaced as whole arrays.
 */
package icons;

/**
 * The data of a user story that the plug-in API wrapper (UserStoryWrapper) reads and writes. The user
 * story model element (UserStory, through Story and AbstractUserStory) provides it.
 */
public interface StoryData extends ModelElement2 {

	String getDescription();

	void setDescription(String value);

	int getStatus();

	IconSet getOrCreateMembers(boolean create);

	UserStoryTagCollection getOrCreateUserStoryTags(boolean create);

	Conversation getConversation();

	void setConversation(Conversation value);

	ConfirmationCollection getOrCreateConfirmations(boolean create);

	ElementRelationList getOrCreateScenarios(boolean create);

	ReferenceCollection getOrCreateReferences(boolean create);

	int getTaskPoolId();

	void setTaskPoolId(int value);

	String getTaskPoolName();

	void setTaskPoolName(String value);

	String[] getReferencedByDiagramIds();

	void setReferencedByDiagramIds(String[] value);

	String[] getReferencedByModelAddresses();

	void setReferencedByModelAddresses(String[] value);
}
