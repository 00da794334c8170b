/*
 * Gives report template writers one chain of entry points, apply to handle to build to
 * populateTree to processElementLoop, so a subclass overrides whichever step it implements and
 * every earlier entry point reaches it.
 */
package icons;

/**
 * Base of the handlers that write report template items. The builders name their work method
 * differently (build, populateTree, processElementLoop); handle and apply run whichever one a
 * subclass overrides: each hook here passes on to the next, and the last one reports the item
 * no builder wrote.
 */
public abstract class BaseTreeBuilder implements PropertyHandler3 {

	public void handle(ItemType itemType, Object target, Object data, ActionContext context) {
		build(itemType, target, data, context);
	}

	public void apply(ItemType itemType, Object target, Object data, ActionContext context) {
		handle(itemType, target, data, context);
	}

	/** Writes the item; see the class comment. */
	public void build(ItemType itemType, Object target, Object data, ActionContext context) {
		populateTree(itemType, target, data, context);
	}

	public void populateTree(ItemType itemType, Object target, Object data, ActionContext context) {
		processElementLoop(itemType, target, data, context);
	}

	public void processElementLoop(ItemType itemType, Object target, Object data, ActionContext context) {
		// End of the chain, reached only when no subclass overrode a step: it logs the concrete
		// class and the item type and writes nothing, so a missing override shows in the log and
		// raises no exception.
		ErrorLogger.logError(getClass().getName() + " writes nothing for " + itemType);
	}
}
