/*
 * Collects notices, in order, while XML is read into model elements.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of reading XML declarations into model elements: collects the notices of values an
 * element did not take.
 */
public class ParserContext {
	private final List<String> notices = new ArrayList<String>();

	/** Records that a value read was not taken. */
	public void addNotice(String notice) {
		notices.add(notice);
	}

	/** The notices recorded, in reading order. */
	public List<String> getNotices() {
		// Returns a copy, so a caller can change the list without affecting the notices kept here.
		return new ArrayList<String>(notices);
	}
}
