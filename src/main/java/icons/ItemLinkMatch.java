/*
 * An immutable start offset and length of linked text in a scanned string.
 */
package icons;

/** A stretch of text that links to an item: where it starts and how long it is. */
public class ItemLinkMatch {

	public final int start;
	public final int length;

	public ItemLinkMatch(int start, int length) {
		this.start = start;
		this.length = length;
	}
}
