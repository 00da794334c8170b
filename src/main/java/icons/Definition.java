/*
 * Named alternative flow holding two ordered lists, frames (Column2) and steps (Schema). Both
 * lists are created once and handed out live, so callers may change them directly or through the
 * add methods.
 */
package icons;

import java.util.ArrayList;

/**
 * An alternative flow branching off a step: its name, the frames shown when it is chosen and its
 * own steps (e).
 */
public class Definition {
	private String name;
	/**
	 * Never null; additions through getColumns and addColumn land in the same list.
	 */
	private final ArrayList<Column2> columns = new ArrayList<>();
	/**
	 * Never null; e() returns this same list.
	 */
	private final ArrayList<Schema> steps = new ArrayList<>();

	public Definition(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The frames of this flow (live list). */
	public ArrayList<Column2> getColumns() {
		return columns;
	}

	public void addColumn(Column2 column) {
		columns.add(column);
	}

	/** The steps of this flow, in order (live list). */
	public ArrayList<Schema> e() {
		return steps;
	}

	public void addStep(Schema step) {
		steps.add(step);
	}

	@Override
	public String toString() {
		// The name is shown when the flow is listed as text.
		return name;
	}
}
