/*
 * Adapts a conversation Point to the plug-in IUserStoryConversationPoint interface and gives each
 * point its own collection of child points, so points nest under a conversation to any depth.
 * Child points are unwrapped to their model element when added or removed and wrapped again when
 * read. Reads that pass false never create the child collection.
 */
package icons;

import com.vp.plugin.model.IUserStoryConversationPoint;

import java.util.Iterator;

public class UserStoryConversationPoint extends MetaModelElementWrapper implements IUserStoryConversationPoint {
	/**
	 * Point whose child collection this wrapper manages.
	 */
	protected final Point conversationPointData;

	public UserStoryConversationPoint(ModelElement2 modelElement2) {
		// Throws ClassCastException unless given a Point.
		this.conversationPointData = (Point) modelElement2;
	}

	@Override
	public ModelElement2 getModelElement() {
		return this.conversationPointData;
	}

	public void addPoint(IUserStoryConversationPoint proxyObj) {
		this.conversationPointData.getOrCreatePoints(true).addMetaModelElement(((MetaModelElementWrapper) proxyObj).getModelElement());
	}

	public void removePoint(IUserStoryConversationPoint proxyObj) {
		PointCollection list = this.conversationPointData.getOrCreatePoints(false);
		if (list == null)
			return;
		list.removeMetaModelElement(((MetaModelElementWrapper) proxyObj).getModelElement());
	}

	public IUserStoryConversationPoint getPointByIndex(int index) {
		// Passing true creates an empty child collection before the lookup if the point has none.
		return (IUserStoryConversationPoint) wrap(this.conversationPointData.getOrCreatePoints(true).getMetaModelElementAt(index));
	}

	public void removePointByIndex(int index) {
		removePoint(getPointByIndex(index));
	}

	public int pointCount() {
		ModelElementCollection list = this.conversationPointData.getOrCreatePoints(false);
		if (list == null)
			return 0;
		return list.metaModelElementCount();
	}

	public Iterator pointIterator() {
		ModelElementCollection list = this.conversationPointData.getOrCreatePoints(false);
		if (list == null)
			return EmptyIterator.INSTANCE;
		// Adapts the collection's own iterator; when there is no collection, the shared
		// EmptyIterator.INSTANCE is returned instead.
		return new ModelElementIterator(list.metaModelElementIterator());
	}

	public IUserStoryConversationPoint[] toPointArray() {
		ModelElementCollection list = this.conversationPointData.getOrCreatePoints(false);
		if (list == null)
			return null;
		ModelElement2[] modelElement2s = list.toMetaModelElementArray();
		if (modelElement2s == null)
			return null;
		int length = modelElement2s.length;
		IUserStoryConversationPoint[] proxiedObjs = new IUserStoryConversationPoint[length];
		// Each element is cast after wrapping, so a wrapped object that is not an
		// IUserStoryConversationPoint throws ClassCastException.
		for (int i = 0; i < length; ++i)
			proxiedObjs[i] = (IUserStoryConversationPoint) wrap(modelElement2s[i]);
		return proxiedObjs;
	}
}
