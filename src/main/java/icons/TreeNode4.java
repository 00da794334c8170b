package icons;

/**
 * Tree Node data structure.
 */
public class TreeNode4 {

	/** Node depth */
	public int depth;

	public int count, size, weight;

	/** Order with parent folder */
	public int order;

	/** User label */
	public String label;

	/** Parent node */
	public TreeNode4 parent;

	/** Sibling */
	public TreeNode4 sibling;

	/**
	 * toString
	 * @return String
	 */
	@Override
	public String toString() {
		// Returns null when no label has been set.
		return label;
	}


	/**
	 * Factory method.
	 * @param type int
	 * @return TreeNode4
	 */
	public static final TreeNode4 create(int type) {
		// The type argument is ignored; every value yields a plain TreeNode4.
		switch (type) {
		default:
			return new TreeNode4();
		}
	}
}
