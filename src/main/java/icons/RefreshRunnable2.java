package icons;

/**
 * Refresh runnable used by the project browser refresh.
 */
class RefreshRunnable2 implements Runnable
{
    /**
     * The project browser.
     */
    final ProjectBrowser browser;

    /**
     * Creates a new refresh runnable.
     * @param b The project browser.
     */
    RefreshRunnable2(final ProjectBrowser b)
    {
        browser = b;
    }

    /**
     * Executed by the runnable.
     */
    public void run()
    {
        // Queued by scheduleRefresh through invokeLater, so this runs on the event thread.
        browser.refresh();
    }
}
