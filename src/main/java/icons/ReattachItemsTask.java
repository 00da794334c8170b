/*
 * Runs on the event thread after the strip's first build. It adds every built thumbnail as a child
 * of the strip, lays the strip out again, and then calls the strip's isHighlighted.
 */
package icons;

class ReattachItemsTask implements Runnable {
        final ItemStrip strip;

        ReattachItemsTask(final ItemStrip strip) {
            this.strip = strip;
        }

        public void run() {
            if (this.strip.items != null) {
                // Adds items from last to first. Because items holds the current filtered set, any
                // filtered-out items stay detached.
                for (int i = strip.items.length - 1; i >= 0; i--) {
                    final DiagramThumbnail item = strip.items[i];
                    strip.add(item);
                }
                strip.invalidate();
                strip.validate();
                strip.repaint();
            }
            // Called even when items is null.
            strip.isHighlighted();
        }
    }
