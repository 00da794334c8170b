/*
 * Document section list that configures DocumentSections by passing true to its constructor.
 */
package icons;

/**
 * The flow-item sections of a business process diagram's document: each element is followed by
 * the elements it holds (the lanes of a pool, the steps of a sub-process).
 */
public class DefaultSectionList extends DocumentSections {
	public DefaultSectionList() {
		super(true);
	}
}
