/*
 * Lets a tree read an item's name, its shown title and its icon, which may depend on the expanded
 * state.
 */
package icons;

import javax.swing.Icon;

/**
 * An item of a model tree as the tree shows it: its name, the title shown for it and its icon.
 */
public interface TitledTreeItem {
	String getName();

	String getTitle();

	Icon getIcon(boolean expanded);
}
