/*
 * Background thread that posts an AutoScrollStep to the Swing event thread every 200 ms until
 * setStopped(true) is called.
 */
package icons;

import javax.swing.SwingUtilities;

class AutoScrollThread extends Thread {
    final ItemStrip strip;
    final boolean reverse;

    /**
     * The loop checks this flag once per cycle, so one more tick can still be posted after
     * stopping.
     */
    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    private final Runnable tick;
    private boolean stopped = false;

    public AutoScrollThread(ItemStrip strip, boolean reverse) {
        this.strip = strip;
        this.reverse = reverse;
        this.tick = new AutoScrollStep(this);
    }

    @Override
    public void run() {
        // An interrupt only cuts the current sleep short; the loop keeps running until stopped is
        // set.
        while (!stopped) {
            try {
                sleep(200);
                // The strip is changed only on the event thread; this thread just times the ticks.
                SwingUtilities.invokeLater(this.tick);
            } catch (final java.lang.InterruptedException ex) {
            }
        }
    }
}
