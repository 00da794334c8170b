/*
 * Each tab's title is also set as its component name, so SpecTabs.getTitle returns the title that
 * getTab looks up. Lookups use JTabbedPane's title index; components that are not SpecTabs are
 * skipped by getTabs and give null from getTab.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;

/**
 * The tabbed pane of a specification: one tab per {@link SpecTabs}, found by title.
 */
public class SpecContainer extends JTabbedPane {

	/** Adds the tab under the given title. */
	public void addTab(SpecTabs tab, String title) {
		tab.setName(title);
		addTab(title, tab);
	}

	/** The tabs, in order. */
	public SpecTabs[] getTabs() {
		List<SpecTabs> tabs = new ArrayList<SpecTabs>();
		for (int i = 0; i < getTabCount(); i++) {
			if (getComponentAt(i) instanceof SpecTabs) {
				tabs.add((SpecTabs) getComponentAt(i));
			}
		}
		return tabs.toArray(new SpecTabs[tabs.size()]);
	}

	/** The tab of the title, or null. */
	public SpecTabs getTab(String title) {
		// indexOfTab finds the first tab with an equal title, so when two tabs share a title only
		// the first can be found.
		int index = title == null ? -1 : indexOfTab(title);
		return index >= 0 && getComponentAt(index) instanceof SpecTabs ? (SpecTabs) getComponentAt(index) : null;
	}

	/** Same as {@link #getTab(String)}. */
	public SpecTabs getPanel(String title) {
		return getTab(title);
	}

	/** Same as {@link #getTab(String)}. */
	public SpecTabs getTabs(String title) {
		return getTab(title);
	}

	/** Brings a tab to the front: a tab, a title, or (for null) the first tab. */
	public void select(Object tab) {
		// A tab of another pane, an unknown title or any other object leaves the selection
		// unchanged.
		if (tab instanceof SpecTabs && indexOfComponent((SpecTabs) tab) >= 0) {
			setSelectedComponent((SpecTabs) tab);
		} else if (tab instanceof String && indexOfTab((String) tab) >= 0) {
			setSelectedIndex(indexOfTab((String) tab));
		} else if (tab == null && getTabCount() > 0) {
			setSelectedIndex(0);
		}
	}
}
