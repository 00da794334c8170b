package icons;

/**
 * Undo of adding to or removing from a model collection; see ElementReorderCommand.
 */
public class CollectionChangeEdit extends ElementReorderCommand {
	/**
	 * Adds no behaviour; the undo work is inherited from ElementReorderCommand.
	 */
	public CollectionChangeEdit(ModelCollection collection) {
		super(collection);
	}
}
