/*
 * Exposes a StoryData through the plug-in's IUserStory interface. Attributes pass straight
 * through, and their setters, like setConversation, first call checkWritable. Each list (members,
 * tags, confirmations, scenarios, references) is reached through a getOrCreate call on the story.
 * Incoming wrappers are unwrapped to their model elements, and outgoing elements are wrapped again
 * with wrap. Removal by index always looks the element up first and then removes it by element.
 */
package icons;

import com.vp.plugin.model.IReference;
import com.vp.plugin.model.IStepContainer;
import com.vp.plugin.model.ITasifierMember;
import com.vp.plugin.model.IUserStory;
import com.vp.plugin.model.IUserStoryConfirmation;
import com.vp.plugin.model.IUserStoryConversation;
import com.vp.plugin.model.IUserStoryTag;

import java.util.Iterator;

/**
 * Wrapper over a StoryData. Every list here follows one rule: reads pass false and treat a null
 * list as empty, while add and get-by-index pass true.
 */
public class UserStoryWrapper extends MetaModelElementWrapper implements IUserStory {
	/**
	 * The only state the wrapper holds. Every method reads or writes through it, so no value is
	 * cached here.
	 */
	protected final StoryData storyData;

	public UserStoryWrapper(ModelElement2 modelElement2) {
		// Throws ClassCastException unless given a StoryData.
		this.storyData = (StoryData) modelElement2;
	}

	/**
	 * Returns the same StoryData, which lets callers unwrap this wrapper the same way addScenario
	 * unwraps its argument.
	 */
	@Override
	public ModelElement2 getModelElement() {
		return this.storyData;
	}

	/**
	 * checkWritable runs before the data is touched, so the write is gated before any change is
	 * made.
	 */
	public void setDescription(String str) {
		checkWritable();
		this.storyData.setDescription(str);
	}

	public String getDescription() {
		return this.storyData.getDescription();
	}

	/**
	 * This wrapper offers no setter for the status.
	 */
	public int getStatus() {
		return this.storyData.getStatus();
	}

	public ITasifierMember getMemberByIndex(int index) {
		// Passes true, so no null check follows. An out-of-range index is handled only by
		// getMetaModelElementAt.
		return (ITasifierMember) wrap(this.storyData.getOrCreateMembers(true).getMetaModelElementAt(index));
	}

	public int memberCount() {
		// Passing false means counting does not create the list.
		ModelElementCollection list = this.storyData.getOrCreateMembers(false);
		// No list means no members yet, so the count is 0.
		if (list == null)
			return 0;
		return list.metaModelElementCount();
	}

	/**
	 * With no list, the shared EmptyIterator.INSTANCE is returned, so stories without members all
	 * hand back the same object.
	 */
	public Iterator memberIterator() {
		ModelElementCollection list = this.storyData.getOrCreateMembers(false);
		if (list == null)
			return EmptyIterator.INSTANCE;
		return new ModelElementIterator(list.metaModelElementIterator());
	}

	public ITasifierMember[] toMemberArray() {
		ModelElementCollection list = this.storyData.getOrCreateMembers(false);
		// Gives null, not an empty array, when the list does not exist.
		if (list == null)
			return null;
		// A list that yields no array also gives null, so callers must check for null and not only
		// for length.
		ModelElement2[] modelElement2s = list.toMetaModelElementArray();
		if (modelElement2s == null)
			return null;
		int length = modelElement2s.length;
		// Wraps the elements in list order; for example, a two-member list gives a two-slot array
		// whose slot 0 wraps the first member.
		ITasifierMember[] proxiedObjs = new ITasifierMember[length];
		for (int i = 0; i < length; ++i)
			proxiedObjs[i] = (ITasifierMember) wrap(modelElement2s[i]);
		return proxiedObjs;
	}

	/**
	 * Passes true, so adding the first tag creates the story's tag list.
	 */
	public void addUserStoryTag(IUserStoryTag proxyObj) {
		// The tag must extend MetaModelElementWrapper. Only its underlying element is stored.
		this.storyData.getOrCreateUserStoryTags(true).addMetaModelElement(((MetaModelElementWrapper) proxyObj).getModelElement());
	}

	public void removeUserStoryTag(IUserStoryTag proxyObj) {
		// With no tag list there is nothing to remove, so the call returns quietly.
		TagCollection list = this.storyData.getOrCreateUserStoryTags(false);
		if (list == null)
			return;
		// Any wrapper whose getModelElement returns the stored tag will match, because removal
		// goes by the unwrapped element.
		list.removeMetaModelElement(((MetaModelElementWrapper) proxyObj).getModelElement());
	}

	/**
	 * Passes true, so asking for an index on a story with no tags first creates an empty list, and
	 * getMetaModelElementAt then deals with the index.
	 */
	public IUserStoryTag getUserStoryTagByIndex(int index) {
		return (IUserStoryTag) wrap(this.storyData.getOrCreateUserStoryTags(true).getMetaModelElementAt(index));
	}

	public void removeUserStoryTagByIndex(int index) {
		// Removes the element found at the index, not the position itself.
		removeUserStoryTag(getUserStoryTagByIndex(index));
	}

	public int userStoryTagCount() {
		ModelElementCollection list = this.storyData.getOrCreateUserStoryTags(false);
		if (list == null)
			return 0;
		return list.metaModelElementCount();
	}

	public Iterator userStoryTagIterator() {
		ModelElementCollection list = this.storyData.getOrCreateUserStoryTags(false);
		if (list == null)
			return EmptyIterator.INSTANCE;
		return new ModelElementIterator(list.metaModelElementIterator());
	}

	/**
	 * Follows the same null rules as toMemberArray: null when the list is missing or yields no
	 * array.
	 */
	public IUserStoryTag[] toUserStoryTagArray() {
		ModelElementCollection list = this.storyData.getOrCreateUserStoryTags(false);
		if (list == null)
			return null;
		ModelElement2[] modelElement2s = list.toMetaModelElementArray();
		if (modelElement2s == null)
			return null;
		int length = modelElement2s.length;
		IUserStoryTag[] proxiedObjs = new IUserStoryTag[length];
		for (int i = 0; i < length; ++i)
			proxiedObjs[i] = (IUserStoryTag) wrap(modelElement2s[i]);
		return proxiedObjs;
	}

	public void setConversation(IUserStoryConversation proxyObj) {
		// Runs before either branch, so clearing the conversation is gated the same way as setting
		// one.
		checkWritable();
		// Reads the data field straight from the wrapper, so only UserStoryConversation instances
		// are accepted. A null argument clears the conversation.
		if (proxyObj != null)
			this.storyData.setConversation(((UserStoryConversation) proxyObj).conversationData);
		else
			this.storyData.setConversation((Conversation) null);
	}

	/**
	 * Whatever getConversation returns is handed to wrap, including when no conversation is set.
	 */
	public IUserStoryConversation getConversation() {
		return (IUserStoryConversation) wrap(this.storyData.getConversation());
	}

	/**
	 * Passes true, so reading by index creates the confirmation list if it is missing.
	 */
	public IUserStoryConfirmation getConfirmationByIndex(int index) {
		return (IUserStoryConfirmation) wrap(this.storyData.getOrCreateConfirmations(true).getMetaModelElementAt(index));
	}

	public int confirmationCount() {
		ModelElementCollection list = this.storyData.getOrCreateConfirmations(false);
		if (list == null)
			return 0;
		return list.metaModelElementCount();
	}

	public Iterator confirmationIterator() {
		ModelElementCollection list = this.storyData.getOrCreateConfirmations(false);
		if (list == null)
			return EmptyIterator.INSTANCE;
		return new ModelElementIterator(list.metaModelElementIterator());
	}

	/**
	 * This wrapper offers no add or remove for confirmations; they can only be read here.
	 */
	public IUserStoryConfirmation[] toConfirmationArray() {
		ModelElementCollection list = this.storyData.getOrCreateConfirmations(false);
		if (list == null)
			return null;
		ModelElement2[] modelElement2s = list.toMetaModelElementArray();
		if (modelElement2s == null)
			return null;
		int length = modelElement2s.length;
		IUserStoryConfirmation[] proxiedObjs = new IUserStoryConfirmation[length];
		for (int i = 0; i < length; ++i)
			proxiedObjs[i] = (IUserStoryConfirmation) wrap(modelElement2s[i]);
		return proxiedObjs;
	}

	public void addScenario(IStepContainer proxyObj) {
		// Any IStepContainer is accepted as a scenario. Only its underlying element is kept.
		this.storyData.getOrCreateScenarios(true).addMetaModelElement(((MetaModelElementWrapper) proxyObj).getModelElement());
	}

	public void removeScenario(IStepContainer proxyObj) {
		// Scenarios sit in an ElementRelationList. Removal still goes by element.
		ElementRelationList list = this.storyData.getOrCreateScenarios(false);
		if (list == null)
			return;
		list.removeMetaModelElement(((MetaModelElementWrapper) proxyObj).getModelElement());
	}

	/**
	 * The wrapped element is cast to IStepContainer, so an element that is not a step container
	 * fails with ClassCastException.
	 */
	public IStepContainer getScenarioByIndex(int index) {
		return (IStepContainer) wrap(this.storyData.getOrCreateScenarios(true).getMetaModelElementAt(index));
	}

	/**
	 * Works like removeUserStoryTagByIndex: the element is fetched with true, which creates the
	 * list if it is absent, and is then removed by element.
	 */
	public void removeScenarioByIndex(int index) {
		removeScenario(getScenarioByIndex(index));
	}

	public int scenarioCount() {
		ModelElementCollection list = this.storyData.getOrCreateScenarios(false);
		if (list == null)
			return 0;
		return list.metaModelElementCount();
	}

	public Iterator scenarioIterator() {
		ModelElementCollection list = this.storyData.getOrCreateScenarios(false);
		if (list == null)
			return EmptyIterator.INSTANCE;
		return new ModelElementIterator(list.metaModelElementIterator());
	}

	public IStepContainer[] toScenarioArray() {
		// Same null rule as the other arrays: no list gives null.
		ModelElementCollection list = this.storyData.getOrCreateScenarios(false);
		if (list == null)
			return null;
		ModelElement2[] modelElement2s = list.toMetaModelElementArray();
		if (modelElement2s == null)
			return null;
		int length = modelElement2s.length;
		IStepContainer[] proxiedObjs = new IStepContainer[length];
		for (int i = 0; i < length; ++i)
			proxiedObjs[i] = (IStepContainer) wrap(modelElement2s[i]);
		return proxiedObjs;
	}

	/**
	 * The id is stored as given; no range check happens here.
	 */
	public void setTaskPoolId(int i) {
		checkWritable();
		this.storyData.setTaskPoolId(i);
	}

	public int getTaskPoolId() {
		return this.storyData.getTaskPoolId();
	}

	public void setTaskPoolName(String str) {
		checkWritable();
		this.storyData.setTaskPoolName(str);
	}

	public String getTaskPoolName() {
		return this.storyData.getTaskPoolName();
	}

	public void addReference(IReference proxyObj) {
		// The reference must extend MetaModelElementWrapper, or the cast fails.
		this.storyData.getOrCreateReferences(true).addMetaModelElement(((MetaModelElementWrapper) proxyObj).getModelElement());
	}

	/**
	 * Returns quietly when the story has no reference list yet.
	 */
	public void removeReference(IReference proxyObj) {
		ReferenceCollection list = this.storyData.getOrCreateReferences(false);
		if (list == null)
			return;
		list.removeMetaModelElement(((MetaModelElementWrapper) proxyObj).getModelElement());
	}

	public IReference getReferenceByIndex(int index) {
		// Passes true, so no null check follows. The index is checked only by
		// getMetaModelElementAt.
		return (IReference) wrap(this.storyData.getOrCreateReferences(true).getMetaModelElementAt(index));
	}

	/**
	 * The lookup by index passes true and creates the reference list first; removal then goes by
	 * element.
	 */
	public void removeReferenceByIndex(int index) {
		removeReference(getReferenceByIndex(index));
	}

	public int referenceCount() {
		ModelElementCollection list = this.storyData.getOrCreateReferences(false);
		if (list == null)
			return 0;
		return list.metaModelElementCount();
	}

	public Iterator referenceIterator() {
		ModelElementCollection list = this.storyData.getOrCreateReferences(false);
		if (list == null)
			return EmptyIterator.INSTANCE;
		return new ModelElementIterator(list.metaModelElementIterator());
	}

	public IReference[] toReferenceArray() {
		ModelElementCollection list = this.storyData.getOrCreateReferences(false);
		// No list gives null, not an empty array.
		if (list == null)
			return null;
		ModelElement2[] modelElement2s = list.toMetaModelElementArray();
		if (modelElement2s == null)
			return null;
		int length = modelElement2s.length;
		IReference[] proxiedObjs = new IReference[length];
		for (int i = 0; i < length; ++i)
			proxiedObjs[i] = (IReference) wrap(modelElement2s[i]);
		return proxiedObjs;
	}

	public void setReferencedByDiagramIds(String[] values) {
		// The array is passed straight to the story data after the write check.
		checkWritable();
		this.storyData.setReferencedByDiagramIds(values);
	}

	public String[] getReferencedByDiagramIds() {
		return this.storyData.getReferencedByDiagramIds();
	}

	/**
	 * Like the diagram ids, the array is handed over after checkWritable without being changed.
	 */
	public void setReferencedByModelAddresses(String[] values) {
		checkWritable();
		this.storyData.setReferencedByModelAddresses(values);
	}

	public String[] getReferencedByModelAddresses() {
		return this.storyData.getReferencedByModelAddresses();
	}
}
