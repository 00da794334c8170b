package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The timer task that operates the search.
 */
class DebounceTimerListener implements ActionListener
{
    /**
     * The document listener.
     */
    final SearchDocumentListener listener;

    /**
     * Creates a new debounce timer listener
     * @param l The document which fired the search timer event.
     */
    DebounceTimerListener(SearchDocumentListener l)
    {
        listener = l;
    }

    // ActionListener implementation

    /**
     * Executes the search.
     * @param e The action event.
     */
    public void actionPerformed(ActionEvent e)
    {
        // Filters the current view in place. A full search runs only when the field is validated.
        listener.browser.view.applyFilter(listener.browser.searchPanel.getSearchField().getQueryText());
        // Dropping the timer makes the next edit create a fresh one.
        listener.timer = null;
    }
}
