/*
 * Orders tag labels by tooltip text using the board's name comparison; compare casts both
 * arguments, so it may only be given TagLabel instances.
 */
package icons;

import java.util.Comparator;

class TagLabelComparator implements Comparator {
	final UserStoryCard2 card;

	TagLabelComparator(UserStoryCard2 owner) {
		card = owner;
	}

	public int compareLabels(TagLabel t1, TagLabel t2) {
		return StoryBoard.compareNames(t1.getToolTipText(), t2.getToolTipText());
	}

	public int compare(Object o1, Object o2) {
		return compareLabels((TagLabel) o1, (TagLabel) o2);
	}
}
