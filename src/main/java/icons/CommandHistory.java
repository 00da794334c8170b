/*
 * Gives the transaction manager the localized "Edit" text as its name.
 */
package icons;

/**
 * The transaction manager of a use case or story panel's edits.
 */
public class CommandHistory extends TransactionManager {

	@Override
	public String getName() {
		return Messages.getInstance().get("Edit");
	}
}
