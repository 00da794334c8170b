/*
 * Each default calls the other, so an implementation overrides at least one of them.
 */
package icons;

/**
 * What a click on a status bar message does; perform and execute are the same step.
 */
public interface ClickAction {

	default void perform() {
		execute();
	}

	default void execute() {
		perform();
	}
}
