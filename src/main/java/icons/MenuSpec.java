/*
 * Builds a menu tree in memory with chained add methods that return this. Entries keep the order
 * in which they were added. Each entry's kind tells which fields are set: key and label for
 * commands and panes, label and submenu for sub-menus, and nothing for separators. getEntries
 * gives a read-only view of the live list.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What a menu holds, before it is built into Swing menus: a title and, in order, commands (by
 * action key), separators, sub-menus and entries that show one of the main window's panes.
 */
public class MenuSpec {
	public static final int COMMAND = 0;
	public static final int SEPARATOR = 1;
	public static final int SUBMENU = 2;
	public static final int PANE = 3;

	/** One entry: its kind, its key (action key or pane id), its label and its sub-menu. */
	public static class Entry {
		public final int kind;
		public final String key;
		public final String label;
		public final MenuSpec submenu;

		Entry(int kind, String key, String label, MenuSpec submenu) {
			this.kind = kind;
			this.key = key;
			this.label = label;
			this.submenu = submenu;
		}
	}

	private final String title;
	private final List<Entry> entries = new ArrayList<Entry>();

	public MenuSpec(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public List<Entry> getEntries() {
		return Collections.unmodifiableList(entries);
	}

	public MenuSpec addCommand(String actionKey, String label) {
		entries.add(new Entry(COMMAND, actionKey, label, null));
		return this;
	}

	/** Adds a separator unless the menu is empty or already ends with one. */
	public MenuSpec addSeparator() {
		// A separator is therefore never first and never doubled, but one can still end the menu
		// when nothing is added after it.
		if (!entries.isEmpty() && entries.get(entries.size() - 1).kind != SEPARATOR) {
			entries.add(new Entry(SEPARATOR, null, null, null));
		}
		return this;
	}

	/** Adds the sub-menu if it has any entry. */
	public MenuSpec addSubmenu(MenuSpec submenu) {
		if (!submenu.entries.isEmpty()) {
			// The check happens only when the sub-menu is added; entries added to it later still
			// show, because it is held by reference.
			entries.add(new Entry(SUBMENU, null, submenu.getTitle(), submenu));
		}
		return this;
	}

	public MenuSpec addPane(String paneId, String label) {
		entries.add(new Entry(PANE, paneId, label, null));
		return this;
	}
}
