/*
 * A typed list of statements over ModelElementList, whose constructors pass their arguments
 * straight to the base class. toDetailArray copies the current elements into a new array by index
 * and casts each to StoryDetail, so an element of another kind throws ClassCastException.
 * addDetail returns the base add's result.
 */
package icons;

/**
 * The use case statements of the project's story model, in order.
 */
public class StoryDetailList extends ModelElementList {

	public StoryDetailList() {
	}

	public StoryDetailList(ListOwner source) {
		super(source);
	}

	/** Made while loading: the ids are resolved when the loaded data is complete (r_dataLoaded). */
	public StoryDetailList(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	public StoryDetailList(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}

	public StoryDetail[] toDetailArray() {
		StoryDetail[] result = new StoryDetail[metaModelElementCount()];
		for (int i = 0; i < result.length; i++) {
			result[i] = (StoryDetail) getMetaModelElementAt(i);
		}
		return result;
	}

	/** Appends the detail (e.g. a use case statement) to the list. */
	public boolean addDetail(StoryDetail detail) {
		return addMetaModelElement((ModelElement2) detail);
	}
}
