/*
 * Keeps diagram comments in an ArrayList, so they stay in the order they were added. getEntries
 * hands out a new array, while iterator walks the live list, so removing through the iterator
 * changes the collection.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The comments of a diagram, in the order they were written. */
public class CommentCollection {

	private final List<CommentItem> comments = new ArrayList<CommentItem>();

	public void add(CommentItem comment) {
		comments.add(comment);
	}

	public boolean remove(CommentItem comment) {
		return comments.remove(comment);
	}

	public int size() {
		return comments.size();
	}

	/** The comments, in the order they were written. */
	public CommentItem[] getEntries() {
		// The array is new on each call, so changing it leaves the collection as it is.
		return comments.toArray(new CommentItem[comments.size()]);
	}

	public Iterator<CommentItem> iterator() {
		return comments.iterator();
	}

	/** The comment with that id, or null. */
	public CommentItem findComment(String id) {
		for (CommentItem comment : comments) {
			// A linear scan that returns the first comment whose id equals the argument, so with
			// duplicate ids the earliest one added wins; a null argument matches nothing.
			if (comment.getId().equals(id)) {
				return comment;
			}
		}
		return null;
	}
}
