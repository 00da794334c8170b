/*
 * Ties a flow name to two lists that callers fill and read directly, through c() for the main
 * steps and d() for the alternative flows.
 */
package icons;

import java.util.ArrayList;

/**
 * A whole flow to play: its main steps (c) and the alternative flows of the whole flow (d).
 */
public class Method2 {
	private final String name;
	/**
	 * Both lists are created empty and never replaced, so every call to c() or d() returns the
	 * same list object.
	 */
	private final ArrayList<Schema> steps = new ArrayList<>();
	private final ArrayList<Definition> definitions = new ArrayList<>();

	public Method2(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The main steps, in order (live list). */
	public ArrayList<Schema> c() {
		return steps;
	}

	/** The alternative flows of the whole flow (live list). */
	public ArrayList<Definition> d() {
		return definitions;
	}
}
