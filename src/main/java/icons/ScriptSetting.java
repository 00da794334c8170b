/*
 * Base of script commands bound to one element. Subclasses supply the names, command name, script
 * text and key, and the base keeps the element and answers name lookups.
 */
package icons;

/**
 * A script command of a model element, offered by its owner: the names it is listed under, its
 * command name, the script it runs and its key. A new setting adds itself to its owner.
 */
public abstract class ScriptSetting {
	private final ModelElement2 element;

	protected ScriptSetting(EntityOwner owner, ModelElement2 element) {
		this.element = element;
		// A null owner leaves the setting unregistered, without raising an error.
		if (owner != null) {
			owner.addSetting(this);
		}
	}

	public ModelElement2 getElement() {
		return element;
	}

	/** The names the setting is listed under. */
	protected abstract String[] getNames();

	public abstract String getCommandName();

	/** The text of the script the command runs. */
	public abstract String getScript();

	/** The key of the command. */
	public abstract char getKey();

	/** Whether the setting is listed under the name. */
	public boolean isListedAs(String name) {
		String[] names = getNames();
		// A null name array means the setting is listed under no name; matching is exact and
		// case-sensitive.
		if (names != null) {
			for (String n : names) {
				if (n.equals(name)) {
					return true;
				}
			}
		}
		return false;
	}
}
