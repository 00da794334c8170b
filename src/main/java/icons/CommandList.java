package icons;

import java.util.Vector;

/**
 * List of sent commands.
 */
class CommandList {

	/** Command list */
	private Vector items = new Vector();

	/**
	 * Constructor.
	 */
	protected CommandList() {
	}

	/**
	 * Adds item.
	 * @param listener CommandBase
	 */
	protected void add(CommandBase listener) {
		// An item that is already present (by equals) is not added again.
		if (!items.contains(listener)) {
			items.add(listener);
		}
	}

	/**
	 * Returns a listener.
	 * @param id int
	 * @return CommandBase
	 */
	protected CommandBase findById(int id) {
		// Searches newest first, so when generated ids wrap and repeat, the most recently added
		// command wins.
		for (int J = items.size() - 1; J >= 0; J--) {
			CommandBase listener = (CommandBase)items.get(J);
			if (listener.getId() == id) {
				return listener;
			}
		}
		return null;
	}

	/**
	 * Removes listener.
	 * @param listener CommandBase
	 */
	protected void remove(CommandBase listener) {
		items.remove(listener);
	}

	/**
	 * Returns count of commands.
	 * @return int
	 */
	protected int size() {
		return items.size();
	}

	/**
	 * Returns array of commands.
	 * @return CommandBase[]
	 */
	protected CommandBase[] toArray() {
		return (CommandBase[])items.toArray(new CommandBase[size()]);
	}
}
