/*
 * An immutable, validated index range into a label, as the filter's match results give it.
 */
package icons;

/**
 * The part of an item's label that a filter matched: the range from start (inclusive) to end
 * (exclusive), shown highlighted.
 */
public class ItemBinding {
	private final int start;
	private final int end;

	public ItemBinding(int start, int end) {
		// A reversed or negative range is rejected here, so getLength is never negative; an empty
		// range such as 3..3 is allowed.
		if (start < 0 || end < start) {
			throw new IllegalArgumentException("Bad range " + start + ".." + end);
		}
		this.start = start;
		this.end = end;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

	public int getLength() {
		return end - start;
	}

	/** The matched part of the text the range was found in. */
	public String apply(String text) {
		// The end is cut to the text's length. For example, range 2..10 on "abcde" gives "cde".
		return text.substring(start, Math.min(end, text.length()));
	}
}
