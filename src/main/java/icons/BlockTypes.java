/*
 * Decides which shape types and elements have block compartments that can be shown or hidden, by
 * checking against a fixed list of three block shape types.
 */
package icons;

/**
 * The shape types of SysML blocks, whose compartments (constraints, ports, parts...) can be shown
 * or hidden.
 */
final class BlockTypes {

	static final String[] BLOCK_TYPES = { "SysMLBlock", "SysMLActivityBlock", "SysMLConstraintBlock" };

	private BlockTypes() {
	}

	/** Whether the shape type is one of the block types. */
	static boolean isBlockType(String shapeType) {
		for (int i = 0; i < BLOCK_TYPES.length; i++) {
			if (BLOCK_TYPES[i].equals(shapeType)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether the element has block compartments: it keeps block settings and, for a shape, is
	 * of one of the block types.
	 */
	static boolean isBlock(Object element) {
		if (!(element instanceof BlockElement)) {
			return false;
		}
		return !(element instanceof ComponentState) || isBlockType(((ComponentState) element).getShapeType());
	}
}
