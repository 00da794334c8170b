/*
 * Builds a tree of rows read from a sheet. Each item keeps its level and three column texts, and
 * the reader attaches the rows numbered beneath it through addChild, so children stay in sheet
 * order.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A row read back from an editable sheet: its indent level (from its number, "2.1." is level 1),
 * its text (the name) and the texts of the next two columns (for test steps, the procedure and
 * the expected results), with the rows numbered under it as children.
 */
public class ParsedItem {

	/** The rows under this one, in sheet order. */
	final List<ParsedItem> children = new ArrayList<ParsedItem>();

	/**
	 * Top-level rows such as "2." are level 0, and each extra number adds one.
	 */
	private final int level;

	private final String name;

	private final String procedure;

	private final String expectedResults;

	public ParsedItem(int level, String name, String procedure, String expectedResults) {
		this.level = level;
		this.name = name;
		this.procedure = procedure;
		this.expectedResults = expectedResults;
	}

	public int getLevel() {
		return level;
	}

	public String getName() {
		return name;
	}

	/** The second column's text. */
	public String getProcedure() {
		return procedure;
	}

	/** The third column's text. */
	public String getExpectedResults() {
		return expectedResults;
	}

	public void addChild(ParsedItem child) {
		// Levels and duplicates are not checked, so the same item added twice appears twice.
		children.add(child);
	}
}
