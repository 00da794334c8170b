/*
 * Adapts IDE action events to one handler that runs them and reports enablement.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * An action the IDE host invokes with its event: it does its work in actionPerformed and says in
 * isEnabled whether it can run for the event.
 */
public interface IdeActionHandler {

	void actionPerformed(AnActionEvent event);

	/** Enabled unless the handler says otherwise. */
	default boolean isEnabled(AnActionEvent event) {
		return true;
	}
}
