/*
 * Draws the SysML block shape, passing the block shape type up to ClassFigure; subclasses pass
 * their own block type instead.
 */
package icons;

/**
 * The SysML block shape (type "SysMLBlock" unless a subclass names another block type).
 */
public class BlockFigure extends ClassFigure {
	public BlockFigure() {
		super("SysMLBlock");
	}

	protected BlockFigure(String shapeType) {
		super(shapeType);
	}
}
