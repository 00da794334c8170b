/*
 * Exposes a sprint member model that links one tasifier member with a list of user stories. The
 * single link is set and cleared under checkModifiable, while the story list follows the add,
 * remove, index, count, iterator and array pattern, with a flag of true for adds and index reads
 * and false elsewhere so that a missing list yields zero, an empty iterator, null or a no-op.
 */
package icons;

import com.vp.plugin.model.ISprintMember;
import com.vp.plugin.model.ITasifierMember;
import com.vp.plugin.model.IUserStory;

import java.util.Iterator;

public class SprintMemberElement extends MetaModelElementWrapper
	implements ISprintMember
{
@Override
public ModelElement2 getModel() {
	return model;
}

/**
 * A non-null member must be a TasifierMemberElement, whose model field is read directly; null
 * clears the link through a typed null that selects the MetaModelElement parameter.
 */
public void setTasifierMember(ITasifierMember member) {
	checkModifiable();
	if (member != null)
	{
		model.setTasifierMember(((TasifierMemberElement)member).model);
	} else
	{
		model.setTasifierMember((MetaModelElement)null);
	}
}

public ITasifierMember getTasifierMember() {
	return (ITasifierMember)wrap(model.getTasifierMember());
}

/**
 * The story must be a MetaModelElementWrapper; it is appended to the list fetched with the true
 * flag.
 */
public void addUserStory(IUserStory userStory) {
	ModelElement2 element = ((MetaModelElementWrapper)userStory).getModel();
	model.getUserStories(true).addMetaModelElement(element);
}

public void removeUserStory(IUserStory userStory) {
	ModelElementCollection userStories = model.getUserStories(false);
	if (userStories == null)
	{
		return;
	} else
	{
		ModelElement2 element = ((MetaModelElementWrapper)userStory).getModel();
		userStories.removeMetaModelElement(element);
		return;
	}
}

/**
 * Index lookup through the true flag, cast to IUserStory.
 */
public IUserStory getUserStoryByIndex(int i) {
	return (IUserStory)wrap(model.getUserStories(true).getMetaModelElementAt(i));
}

/**
 * Removes the story found at index i by element, not by position.
 */
public void removeUserStoryByIndex(int i) {
	removeUserStory(getUserStoryByIndex(i));
}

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
 * Null when the list is absent or reports a null array.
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
 * Typed as MetaElement; an element of another type throws ClassCastException in the constructor.
 */
protected final MetaElement model;

public SprintMemberElement(ModelElement2 element)
{
	model = (MetaElement)element;
}
}
