package icons;

import java.util.Iterator;
import java.util.List;

/**
 * Holds the tags selected for filtering and tests models against them.
 */
public class TagSelection {

	private List tags;
	

	public void setTags(List tags) {
		this.tags = tags;
	}

	public List getTags() {
		return tags;
	}
	
	public boolean hasTags() {
		return tags != null && !tags.isEmpty();
	}

	/**
	 * Returns true if no tags are selected, otherwise whether the model carries at least one of the selected tags.
	 * 
	 * @param model
	 * @return
	 */
	public boolean matchesTags(UserStory model) {
		// If no tags are selected, every model matches.
		boolean evaluate = true;

		if (hasTags()) {
			evaluate = false;

			for (final Iterator iterator = tags.iterator(); iterator.hasNext();) {
				Tag tag = (Tag) iterator.next();
				// A model without a tag collection (null here) matches none of the selected tags.
				TagCollection tcol = model.getOrCreateTags(false);

				// Stops at the first hit, so carrying any one selected tag is enough.
				evaluate = (tcol != null && tcol.containsMetaModelElement(tag));
				if (evaluate) {
					break;
				}
			}
		}
		return evaluate;
	}
}
