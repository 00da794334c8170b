/*
 * Exposes a Sprint model through the ISprint interface by delegating to the wrapped model and
 * wrapping the elements it returns. Dates and state are returned as the model stores them. User
 * stories and members can only be read here, while sprint members can also be added and removed.
 * Each collection is fetched with a flag: true for index lookups and adds, which use it without a
 * null check, and false for counts, iterators, arrays and removal, where a null collection gives
 * zero, a shared empty iterator, null or a no-op.
 */
package icons;

import com.vp.plugin.model.ISprint;
import com.vp.plugin.model.ISprintMember;
import com.vp.plugin.model.ITasifierMember;
import com.vp.plugin.model.IUserStory;

import java.util.Iterator;

public class SprintElement extends MetaModelElementWrapper
	implements ISprint
{
@Override
public ModelElement2 getModel() {
	return model;
}

/**
 * Returned as the model's string; no parsing or formatting happens here.
 */
public String getStartDate() {
	return model.getStartDate();
}

public String getFinishDate() {
	return model.getFinishDate();
}

/**
 * Uses the true flag, so an index lookup calls into the collection even when a count would report
 * zero.
 */
public IUserStory getUserStoryByIndex(int i) {
	return (IUserStory)wrap(model.getUserStories(true).getMetaModelElementAt(i));
}

/**
 * Zero when the user story collection is null.
 */
public int userStoryCount() {
	ModelElementCollection userStories = model.getUserStories(false);
	if (userStories == null)
		return 0;
	else
		return userStories.metaModelElementCount();
}

public Iterator userStoryIterator() {
	ModelElementCollection userStories = model.getUserStories(false);
	if (userStories == null)
		return EmptyIterator.INSTANCE;
	Iterator iterator = userStories.metaModelElementIterator();
	return new ModelElementIterator(iterator);
}

/**
 * Null, not an empty array, when the collection is null or reports a null array; each element is
 * wrapped and cast to IUserStory.
 */
public IUserStory[] toUserStoryArray() {
	ModelElementCollection userStories = model.getUserStories(false);
	if (userStories == null)
		return null;
	ModelElement2[] elements = userStories.toMetaModelElementArray();
	if (elements == null)
		return null;
	int i = elements.length;
	IUserStory[] result = new IUserStory[i];
	for (int j = 0; j < i; j++)
		result[j] = (IUserStory)wrap(elements[j]);

	return result;
}

/**
 * Members are read as ITasifierMember wrappers; the cast fails if wrap returns another type.
 */
public ITasifierMember getMemberByIndex(int i) {
	return (ITasifierMember)wrap(model.getMembers(true).getMetaModelElementAt(i));
}

public int memberCount() {
	ModelElementCollection members = model.getMembers(false);
	if (members == null)
		return 0;
	else
		return members.metaModelElementCount();
}

public Iterator memberIterator() {
	ModelElementCollection members = model.getMembers(false);
	if (members == null)
		return EmptyIterator.INSTANCE;
	Iterator iterator = members.metaModelElementIterator();
	return new ModelElementIterator(iterator);
}

/**
 * Same null rules as toUserStoryArray, with each element cast to ITasifierMember.
 */
public ITasifierMember[] toMemberArray() {
	ModelElementCollection members = model.getMembers(false);
	if (members == null)
		return null;
	ModelElement2[] elements = members.toMetaModelElementArray();
	if (elements == null)
		return null;
	int i = elements.length;
	ITasifierMember[] result = new ITasifierMember[i];
	for (int j = 0; j < i; j++)
		result[j] = (ITasifierMember)wrap(elements[j]);

	return result;
}

/**
 * The argument must be a MetaModelElementWrapper; its model is appended to the collection fetched
 * with the true flag.
 */
public void addSprintMember(ISprintMember sprintMember) {
	ModelElement2 element = ((MetaModelElementWrapper)sprintMember).getModel();
	model.getSprintMembers(true).addMetaModelElement(element);
}

/**
 * A null collection means nothing to remove, so the call returns without touching the argument.
 */
public void removeSprintMember(ISprintMember sprintMember) {
	ModelElementCollection sprintMembers = model.getSprintMembers(false);
	if (sprintMembers == null)
	{
		return;
	} else
	{
		ModelElement2 element = ((MetaModelElementWrapper)sprintMember).getModel();
		sprintMembers.removeMetaModelElement(element);
		return;
	}
}

public ISprintMember getSprintMemberByIndex(int i) {
	return (ISprintMember)wrap(model.getSprintMembers(true).getMetaModelElementAt(i));
}

/**
 * Resolves the element at index i and then removes it by element, not by position.
 */
public void removeSprintMemberByIndex(int i) {
	removeSprintMember(getSprintMemberByIndex(i));
}

public int sprintMemberCount() {
	ModelElementCollection sprintMembers = model.getSprintMembers(false);
	if (sprintMembers == null)
		return 0;
	else
		return sprintMembers.metaModelElementCount();
}

public Iterator sprintMemberIterator() {
	ModelElementCollection sprintMembers = model.getSprintMembers(false);
	if (sprintMembers == null)
		return EmptyIterator.INSTANCE;
	Iterator iterator = sprintMembers.metaModelElementIterator();
	return new ModelElementIterator(iterator);
}

public ISprintMember[] toSprintMemberArray() {
	ModelElementCollection sprintMembers = model.getSprintMembers(false);
	if (sprintMembers == null)
		return null;
	ModelElement2[] elements = sprintMembers.toMetaModelElementArray();
	if (elements == null)
		return null;
	int i = elements.length;
	ISprintMember[] result = new ISprintMember[i];
	for (int j = 0; j < i; j++)
		result[j] = (ISprintMember)wrap(elements[j]);

	return result;
}

/**
 * Returned as the model's int with no mapping applied here.
 */
public int getState() {
	return model.getState();
}

/**
 * Set only from the constructor's cast; an element that is not a Sprint throws ClassCastException.
 */
protected final Sprint model;

public SprintElement(ModelElement2 element)
{
	model = (Sprint)element;
}
}
