/*
 * Holds an ordered mix of subfolders and node specs that together form a palette tree.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A folder of a diagram palette: its children are folders and the node specs of its tools.
 */
public class PaletteFolder {

	private final List<Object> children = new ArrayList<Object>();

	public void add(Object child) {
		children.add(child);
	}

	/** Iterates the folders and node specs in the folder. */
	public Iterator children() {
		// Iterates a snapshot, so adding children during iteration does not disturb it, and the
		// iterator's remove does not change the folder.
		return new ArrayList<Object>(children).iterator();
	}

	/** Same as children: the items of the palette when the folder is its root. */
	public Iterator items() {
		return children();
	}
}
