package icons;

/**
 * Controller of a case story pane
 * 
 *
 */
public interface CaseStoryController {

    /**
     * Restores a story that is already opened
     */
    public void restoreOpened();

    /**
     * Opens a located story
     */
    public void open();

    /**
     * Closes a open story
     */
    public void close();

    /**
     * Opens a story from main panel
     */
    public void openFromPanel();

    /**
     * Restores this controller from status; controller tells the implementation who is asking.
     */
    public void restoreStatus(CaseStoryController controller, CaseStoryUIState status);

    /**
     * Writes the current state of this controller back into status.
     */
    public void applyStatus(CaseStoryUIState status);

    /**
     * Reloads the content of controller
     */
    public void reload();
}
