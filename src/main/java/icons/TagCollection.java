/*
 * Model list of a user story's tags, with constructors passed straight to ModelElementList. Tags
 * are read by filtering the list's elements, so other element types in it are skipped.
 */
package icons;

/**
 * The user story tags of a user story.
 */
public class TagCollection extends ModelElementList {

	public TagCollection() {
	}

	public TagCollection(ListOwner source) {
		super(source);
	}

	public TagCollection(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	public TagCollection(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}

	/** The elements of the collection that are tags, in order. */
	public Tag[] getTags() {
		return tagsIn(this);
	}

	/** The elements of the given collection that are tags, in order (IconSet lists its tags so too). */
	static Tag[] tagsIn(ModelElementCollection collection) {
		java.util.List<Tag> tags = new java.util.ArrayList<Tag>();
		// Order is kept and non-tags dropped: elements [tag A, a note, tag B] give [A, B]; an
		// empty collection gives an empty array, never null.
		for (int i = 0; i < collection.metaModelElementCount(); i++) {
			Object element = collection.getMetaModelElementAt(i);
			if (element instanceof Tag) {
				tags.add((Tag) element);
			}
		}
		return tags.toArray(new Tag[tags.size()]);
	}
}
