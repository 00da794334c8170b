/*
 * One auto-scroll tick, run on the event thread: moves the strip one item left when reverse is
 * set, otherwise one item right.
 */
package icons;

class AutoScrollStep implements Runnable {
    final AutoScrollThread scroller;

    AutoScrollStep(final AutoScrollThread scroller) {
        this.scroller = scroller;
    }

    public void run() {
        this.scroller.strip.setHorizontalMargin(this.scroller.reverse ? -1 : 1);
    }
}
