/*
 * Is told after a tool action has forwarded a run to one of its actions.
 */
package icons;

/**
 * Hears that a tool action ran (see {@link ToolAction}).
 */
interface ToolActionObserver {

	void onAction(ToolAction action);
}
