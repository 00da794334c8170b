/*
 * Wraps MetaModelElementList as an ordered member set. Its accessors (getElements, getKeys,
 * getMetaModelElements, toMemberArray) are aliases that all return toMetaModelElementArray, while
 * size, iterator, getElement and add forward to the list's own methods.
 */
package icons;

import java.lang.reflect.Array;
import java.util.Iterator;

/**
 * The members of a sprint or user story: an ordered list of model elements (see
 * MetaModelElementList) with the accessors the planning views use.
 */
public class IconSet extends MetaModelElementList {
	public IconSet() {
		super();
	}

	/** Starts with the elements of the collection. */
	public IconSet(ListOwner source) {
		super(source);
	}

	/** Starts with the elements of the value when it holds a list, else with the value itself. */
	public IconSet(ModelElement2 value) {
		// A ListOwner value becomes the source list; any other value passes null to the super
		// constructor and is then added as the single member. A null value adds nothing.
		super(value instanceof ListOwner ? (ListOwner) value : null);
		if (value != null && !(value instanceof ListOwner)) {
			addMetaModelElement(value);
		}
	}

	public IconSet(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	public ModelElement[] getElements() {
		return toMetaModelElementArray();
	}

	public ModelElement[] getKeys() {
		return toMetaModelElementArray();
	}

	public ModelElement[] getMetaModelElements() {
		return toMetaModelElementArray();
	}

	public ModelElement[] toMemberArray() {
		return toMetaModelElementArray();
	}

	public ModelElement getElement(int index) {
		return getMetaModelElementAt(index);
	}

	public boolean add(ModelElement2 member) {
		return addMetaModelElement(member);
	}

	public int size() {
		return metaModelElementCount();
	}

	public Iterator iterator() {
		return metaModelElementIterator();
	}

	/** The members in an array of the given array's type (a new one when it is too small). */
	public Object[] toArray(Object[] array) {
		ModelElement[] members = toMetaModelElementArray();
		// Follows the Collection.toArray contract: given a 5-slot array and 3 members, that array
		// is filled and slot 3 set to null. Given a 2-slot array, a new 3-slot array of the same
		// component type is made.
		Object[] result = array.length >= members.length ? array
				: (Object[]) Array.newInstance(array.getClass().getComponentType(), members.length);
		System.arraycopy(members, 0, result, 0, members.length);
		if (result.length > members.length) {
			result[members.length] = null;
		}
		return result;
	}

	/** The elements of the set that are tags, in order. */
	public Tag[] getTags() {
		return TagCollection.tagsIn(this);
	}
}
