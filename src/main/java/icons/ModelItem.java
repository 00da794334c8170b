package icons;

/**
 * An item of a model as the code synchronization, the teamwork commands and the model trees see
 * it: it has a name, and while it is being synchronized (taking values from its source) it
 * reports no changes back. An item that other items refer to as their type is told which item
 * refers to it.
 */
public interface ModelItem {

	String getName();

	/** True while the item takes values from its source without reporting them back. */
	boolean isSyncing();

	void setSyncing(boolean syncing);

	/** Points this item at the element that holds it as its type reference. */
	void setTypeRef(TypedElement ref);
}
