/*
 * Adapts a Conversation to the plug-in IUserStoryConversation interface, exposing the points the
 * conversation holds. Each method reaches the point collection through getOrCreatePoints. Add and
 * index lookup pass true and create the collection when it is missing. Remove, count, iteration
 * and array reads pass false and treat a missing collection as empty, returning 0, a shared empty
 * iterator or null.
 */
package icons;

import com.vp.plugin.model.IUserStoryConversation;
import com.vp.plugin.model.IUserStoryConversationPoint;

import java.util.Iterator;

/**
 * Wrapper over a Conversation holding its conversation points. UserStory.setConversation reads
 * the conversationData field of this class directly.
 */
public class UserStoryConversation extends MetaModelElementWrapper implements IUserStoryConversation {
	/**
	 * Conversation behind this wrapper; every method delegates to it.
	 */
	protected final Conversation conversationData;

	/**
	 * Throws ClassCastException unless given a Conversation.
	 */
	public UserStoryConversation(ModelElement2 modelElement2) {
		this.conversationData = (Conversation) modelElement2;
	}

	@Override
	public ModelElement2 getModelElement() {
		return this.conversationData;
	}

	public void addPoint(IUserStoryConversationPoint proxyObj) {
		// The receiver is evaluated before the argument, so the collection is created even when
		// unwrapping then fails on a null point or one not built on MetaModelElementWrapper.
		this.conversationData.getOrCreatePoints(true).addMetaModelElement(((MetaModelElementWrapper) proxyObj).getModelElement());
	}

	public void removePoint(IUserStoryConversationPoint proxyObj) {
		PointCollection list = this.conversationData.getOrCreatePoints(false);
		if (list == null)
			return;
		list.removeMetaModelElement(((MetaModelElementWrapper) proxyObj).getModelElement());
	}

	public IUserStoryConversationPoint getPointByIndex(int index) {
		return (IUserStoryConversationPoint) wrap(this.conversationData.getOrCreatePoints(true).getMetaModelElementAt(index));
	}

	public void removePointByIndex(int index) {
		// Goes through getPointByIndex, which creates an empty collection if none exists, and then
		// removes the point by its model element.
		removePoint(getPointByIndex(index));
	}

	public int pointCount() {
		ModelElementCollection list = this.conversationData.getOrCreatePoints(false);
		if (list == null)
			return 0;
		return list.metaModelElementCount();
	}

	public Iterator pointIterator() {
		ModelElementCollection list = this.conversationData.getOrCreatePoints(false);
		if (list == null)
			return EmptyIterator.INSTANCE;
		return new ModelElementIterator(list.metaModelElementIterator());
	}

	public IUserStoryConversationPoint[] toPointArray() {
		ModelElementCollection list = this.conversationData.getOrCreatePoints(false);
		if (list == null)
			return null;
		ModelElement2[] modelElement2s = list.toMetaModelElementArray();
		// A null array from the collection is passed on as null, not turned into an empty array.
		if (modelElement2s == null)
			return null;
		int length = modelElement2s.length;
		IUserStoryConversationPoint[] proxiedObjs = new IUserStoryConversationPoint[length];
		for (int i = 0; i < length; ++i)
			proxiedObjs[i] = (IUserStoryConversationPoint) wrap(modelElement2s[i]);
		return proxiedObjs;
	}
}
