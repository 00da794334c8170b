/*
 * Runs on the event thread a selection that revealItem deferred until the strip was built, then
 * calls the strip's isHighlighted.
 */
package icons;

class SelectItemTask implements Runnable {
    final int index;
    final boolean animate;
    final ItemStrip strip;

    SelectItemTask(final ItemStrip strip, final int index,
                   final boolean animate) {
        this.strip = strip;
        this.index = index;
        this.animate = animate;
    }

    public void run() {
        this.strip.selectItem(index, animate);
        this.strip.isHighlighted();
    }
}
