/*
 * Compares tree nodes by a display name chosen by node type, ignoring case first. A null name or
 * null node counts as an empty string.
 */
package icons;

import java.util.Comparator;

/**
 * Orders tree nodes by their display name, ignoring case: model elements by nickname, paths by
 * label, anything else by its text. A missing name sorts as an empty one.
 */
public class NodeComparator implements Comparator<Object> {

	public int compare(Object first, Object second) {
		String a = nameOf(first);
		String b = nameOf(second);
		int result = a.compareToIgnoreCase(b);
		// Case-sensitive comparison breaks ties, so "ABC" and "abc" are not equal and "ABC" sorts
		// first.
		return result != 0 ? result : a.compareTo(b);
	}

	static String nameOf(Object node) {
		String name;
		if (node instanceof DiagramElement) {
			name = ((DiagramElement) node).getNickname();
		} else if (node instanceof ModelElement2) {
			name = ((ModelElement2) node).getNickname();
		} else if (node instanceof PathBuilder) {
			name = ((PathBuilder) node).getLabel();
		} else {
			// Any other node is named by its toString.
			name = node == null ? null : node.toString();
		}
		return name == null ? "" : name;
	}
}
