/*
 * A thumbnail that belongs to one ItemStrip. initName returns that strip, which the strip's key
 * handler uses to reach the anchor. getComponent returns the owning DiagramsPanel.
 */
package icons;

import java.util.concurrent.ExecutorService;

import javax.swing.JComponent;

class StripItem extends DiagramThumbnail {

    public ItemStrip initName() {
        return this.strip;
    }

    private final ItemStrip strip;
    private final DiagramsPanel owner;

    public StripItem(final ItemStrip strip, final DiagramElement3 source,
                     final ExecutorService executor, final SizeLimit cache,
                     final DiagramsPanel owner) {
        super(source, executor, cache);
        this.strip = strip;
        this.owner = owner;
    }

    @Override
    protected JComponent getComponent() {
        return owner;
    }
}
