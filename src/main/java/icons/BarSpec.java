/*
 * Collects a bar's commands in the order they are added, in a private list that callers only see
 * read-only. Both add methods return the spec, so calls can be chained.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What a tool bar holds, before it is built: its key, its title and its commands, each an action
 * key and a label, with null for a separator.
 */
public class BarSpec {
	private final String key;
	private final String title;
	/**
	 * The list order is the order the bar will show its commands in.
	 */
	private final List<String[]> commands = new ArrayList<String[]>();

	public BarSpec(String key, String title) {
		this.key = key;
		this.title = title;
	}

	public String getKey() {
		return key;
	}

	public String getTitle() {
		return title;
	}

	/** The commands as {action key, label}, null for a separator. */
	public List<String[]> getCommands() {
		return Collections.unmodifiableList(commands);
	}

	public BarSpec addCommand(String actionKey, String label) {
		commands.add(new String[] {actionKey, label});
		return this;
	}

	/** Adds a separator unless the bar is empty or already ends with one. */
	public BarSpec addSeparator() {
		// Example: on [] nothing is added; on [a] the list becomes [a, null]; on [a, null] a
		// second call adds nothing. A separator therefore never leads the bar or repeats, though
		// one may end it.
		if (!commands.isEmpty() && commands.get(commands.size() - 1) != null) {
			commands.add(null);
		}
		return this;
	}
}
