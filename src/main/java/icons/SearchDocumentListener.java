package icons;

import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Document listener that debounces the search and
 * starts the search after a period of inactivity.
 */
class SearchDocumentListener implements DocumentListener
{
    /**
     * The project browser.
     */
    final ProjectBrowser browser;

    /**
     * The timer.
     */
    Timer timer;

    /**
     * Creates a new search document listener.
     * @param projectBrowser The project browser.
     */
    SearchDocumentListener(ProjectBrowser projectBrowser)
    {
        browser = projectBrowser;
        timer = null;
    }

    // DocumentListener implementation

    /**
     * Invoked if a portion of the text area has been removed.
     * @param e The document event.
     */
    public void removeUpdate(DocumentEvent e)
    {
        // Every insert or removal pushes the pending search back by the full delay.
        restartTimer();
    }

    /**
     * Invoked if a portion of the text area has been changed.
     * @param e The document event.
     */
    public void changedUpdate(DocumentEvent e)
    {
        // Empty.
    }

    /**
     * Invoked if a portion of the text area has been inserted.
     * @param e The document event.
     */
    public void insertUpdate(DocumentEvent e)
    {
        restartTimer();
    }

    /**
     * Restarts the timer that will run the search
     * if no changes occur before the timer period expires.
     */
    private void restartTimer()
    {
        // Edits made while the prompt handler is adjusting start no search.
        if (!browser.searchPanel.getSearchField().getPromptHandler().isAdjusting())
        {
            if (timer == null)
            {
                // Debounce 300 ms & Run once.
                timer = new Timer(300, new DebounceTimerListener(SearchDocumentListener.this));
                timer.setRepeats(false);
                timer.start();
            }
            else
            {
                 timer.restart();
            }
        }
    }
}
