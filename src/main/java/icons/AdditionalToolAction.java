/*
 * Action titled "Additional Tools..." that is always available; performing it only passes its
 * title to ProgramOperations.unavailable.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Tool entry "Additional Tools..." of an open model; this build has no class that does its work, so it tells the
 * user that it is not available (ProgramOperations.unavailable).
 */
public class AdditionalToolAction extends ConditionalAction2 {
	public AdditionalToolAction() {
		super("Additional Tools...", "icons/toolbar/empty.gif");
	}

	@Override
	public void perform(AnActionEvent event) {
		ProgramOperations.unavailable("Additional Tools...");
	}

	/**
	 * This always returns true, so the entry is never disabled.
	 */
	@Override
	protected boolean isAvailable2() {
		return true;
	}
}
