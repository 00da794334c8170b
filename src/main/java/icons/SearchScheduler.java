/*
 * Debounces search-field input: each call stores the text and starts or restarts a single 500 ms
 * one-shot timer, so the tree is filtered only once typing pauses.
 */
package icons;

import javax.swing.Timer;

class SearchScheduler implements SearchListener {
    Timer timer;
    /**
     * Holds the latest text, which the timer listener reads when it fires, so earlier keystrokes
     * are dropped.
     */
    String pendingPage;
    final HelpViewer owner;

    SearchScheduler(HelpViewer owner) {
        this.owner = owner;
    }

    public void scheduleSearch(String s) {
        pendingPage = s;
        restartTimer();
    }

    // runs the search once typing has paused for 500 ms
    private void restartTimer() {
        if (timer == null) {
            timer = new Timer(500, new DelayedSearchTimerListener(this));
            timer.setRepeats(false);
            timer.start();
        } else {
            timer.restart();
        }
    }
}
