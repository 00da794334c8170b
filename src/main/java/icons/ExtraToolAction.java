/*
 * Always reports itself available, so the entry is never disabled, and every invocation only
 * passes its label to ProgramOperations.unavailable.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Tool entry "Extra Tools..." of an open model; this build has no class that does its work, so it tells the
 * user that it is not available (ProgramOperations.unavailable).
 */
public class ExtraToolAction extends ConditionalAction2 {
	public ExtraToolAction() {
		super("Extra Tools...", "icons/toolbar/empty.gif");
	}

	@Override
	public void perform(AnActionEvent event) {
		ProgramOperations.unavailable("Extra Tools...");
	}

	@Override
	protected boolean isAvailable2() {
		return true;
	}
}
