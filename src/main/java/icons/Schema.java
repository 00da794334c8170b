/*
 * A tree node for playback. Each step holds its text, an optional keyword, its ordered frames, its
 * nested steps and the flows that branch off it. The getters hand out the backing lists
 * themselves, so adding or removing through them changes the step.
 */
package icons;

import java.util.ArrayList;

/**
 * One step of a flow that the playback walks: its text, the keyword in that text (e.g. "if",
 * "while"; highlighted when the step is shown), the frames (columns) shown while it is current,
 * its sub-steps (g) and the alternative flows that branch off it (h).
 */
public class Schema {
	private String name;
	private String keyword;
	/**
	 * The lists are final and are only ever filled, never replaced, so list references handed out
	 * earlier stay current.
	 */
	private final ArrayList<Column2> columns = new ArrayList<>();
	private final ArrayList<Schema> children = new ArrayList<>();
	private final ArrayList<Definition> definitions = new ArrayList<>();

	public Schema(String name) {
		this(name, null);
	}

	/**
	 * The keyword is stored as given; nothing checks that it occurs in the name.
	 */
	public Schema(String name, String keyword) {
		this.name = name;
		this.keyword = keyword;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The keyword within the name, or null. */
	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/** The frames of this step, in order (live list). */
	public ArrayList<Column2> getColumns() {
		return columns;
	}

	public void addColumn(Column2 column) {
		columns.add(column);
	}

	/** The sub-steps, in order (live list). */
	public ArrayList<Schema> g() {
		return children;
	}

	public void addChild(Schema child) {
		children.add(child);
	}

	/** The alternative flows branching off this step, in order (live list). */
	public ArrayList<Definition> h() {
		return definitions;
	}

	public void addDefinition(Definition definition) {
		definitions.add(definition);
	}

	@Override
	public String toString() {
		// Gives the name as it is, so a step made with a null name prints as null.
		return name;
	}
}
