/*
 * Holds a match as the start and end it hands to ItemBinding.
 */
package icons;

/**
 * Where a filter's text was found in a label: the matched range, shown highlighted.
 */
public class FilterMatch extends ItemBinding {
	public FilterMatch(int start, int end) {
		super(start, end);
	}
}
