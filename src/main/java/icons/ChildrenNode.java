/*
 * Ordered list of fill nodes with add, clear and index access; getFill throws for an index outside
 * zero to count minus one.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The fills nested in a drawn node, in drawing order.
 */
public class ChildrenNode {
	private final List<FillNode> fills = new ArrayList<FillNode>();

	public int getCount() {
		return fills.size();
	}

	public FillNode getFill(int index) {
		return fills.get(index);
	}

	public void add(FillNode fill) {
		fills.add(fill);
	}

	public void clear() {
		fills.clear();
	}
}
