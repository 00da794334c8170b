package icons;

/**
 * A model element that groups others and has a place among its owner's groups (a cell or a
 * container of the enterprise framework, a package of stories...): trees show it as a folder and
 * code models insert it at its index.
 */
public interface ElementGroup extends ModelElement2 {
	/** The position of the group among its owner's groups (0 for the first). */
	int getIndex();
}
