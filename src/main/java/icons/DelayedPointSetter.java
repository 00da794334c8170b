/*
 * Counts host events and, on the threshold-th one, hands the stored diagram id and location to the
 * owner window, re-enables its layout and unregisters itself.
 */
package icons;

import java.awt.Point;

/**
 * 事件计数达到阈值后，将图的标识与位置写回窗口，并注销自身
 */
final class DelayedPointSetter extends ProjectHostListener {
    private int calls = 0;
    final int threshold;
    final DesktopWindow owner;
    final String name;
    final Point location;
    final ProjectHost callback;

    DelayedPointSetter(int threshold, DesktopWindow owner, String name, Point location, ProjectHost callback) {
        this.threshold = threshold;
        this.owner = owner;
        this.name = name;
        this.location = location;
        this.callback = callback;
    }

    @Override
    public void onEvent(ProjectHost host) {
        calls++;
        // Only exact equality fires, so with threshold 3 the third event writes back, and the
        // removal on the next line stops any later counting.
        if(calls==threshold) {
            owner.savedDiagramId = name;
            owner.savedLocation = location;
            owner.suppressLayout = false;
            callback.removeListener(this);
        }
    }
}
