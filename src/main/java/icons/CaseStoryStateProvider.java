package icons;

import java.awt.Component;

/**
 * Provider for managing case story ui state
 */
public interface CaseStoryStateProvider {

	/**
	 * Set the new status for application
	 * 
	 * @param status
	 *            -current status-
	 */
	public void setStatus(CaseStoryUIState status);

	/**
	 * Get the current status for application
	 * 
	 * @return Current application status
	 */
	public CaseStoryUIState getStatus();

	/**
	 * Notify status changes
	 * 
	 * @param undo
	 *            -undo manager of the change-
	 */
	public void notifyChanged(UndoManager undo);

	/**
	 * Check if provider shows some connected component
	 * 
	 * @param component
	 *            -component to check-
	 * @return True if showing component is showed
	 */
	public boolean isShowingComponent(Component component);
}
