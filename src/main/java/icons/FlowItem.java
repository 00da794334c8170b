/*
 * A diagram thumbnail in the flow section: its selected state is shown through the thumbnail's
 * highlight, and key presses go to the owning section first.
 */
package icons;

import java.awt.event.KeyEvent;
import java.util.concurrent.ExecutorService;

import javax.swing.JComponent;

class FlowItem extends DiagramThumbnail implements Selectable {
    private final ModelStructurePanel host;
    private final FlowSection section;

    public void keyPressed(KeyEvent evt) {
        int code = evt.getKeyCode();
        // The section gets the first chance at every key; only keys it reports as unhandled reach
        // the thumbnail's own keyPressed.
        if (!this.section.handleKey(this, code, evt))
            super.keyPressed(evt);
    }

    public FlowItem(FlowSection section, DiagramElement3 dgm, ExecutorService pool, LimitedCache cache, ModelStructurePanel host) {
        super(dgm, pool, cache);
        this.section = section;
        this.host = host;
    }

    protected JComponent getComponent() {
        return this.host;
    }

    public void setSelected(boolean sel) {
        setHighlighted(sel);
    }

    /**
     * Returns the current highlight, so this is true only while setSelected(true) is in effect.
     */
    public boolean isSelectable() {
        return isHighlighted();
    }
}
