/*
 * Declares the command contract shared by menus, ribbon and tool bars: the execute variants run
 * the work, the getters give what a button shows, and observers registered through addObserver or
 * addListener are told when enabled state or text may have changed.
 */
package icons;

import javax.swing.Icon;

/**
 * A command of the application's menus, ribbon and tool bars: it runs its work, says whether it
 * is enabled, and tells its observers (buttons, bindings) when its state may have changed.
 */
public interface ActionHandler2 {
	void execute();

	/** Runs the command as for a double click; usually the same as execute. */
	void executeDefault();

	void executeAlternate();

	boolean isEnabled();

	String getText();

	String getDescription();

	String getTooltip();

	Icon getIcon();

	char getMnemonic();

	void addObserver(Refreshable observer);

	void removeObserver(Refreshable observer);

	/** Same as addObserver. */
	void addListener(Refreshable observer);

	void removeListener(Refreshable observer);
}
