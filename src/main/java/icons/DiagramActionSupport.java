package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Base for diagram action bars. It always offers an export button, and every button event goes
 * through handleEvent so subclasses can chain onto it.
 */
public class DiagramActionSupport extends OnceOnlyAction implements PropertyChangeListener {
    protected final ActionBarButton exportButton;
    /** The bar these actions belong to (the same as actionBar). */
    protected final ActionBar owner;

    public DiagramActionSupport(ActionBar owner) {
        super(owner);
        this.owner = owner;
        this.exportButton = new ActionBarButton(owner, new ExportImageIcon(), Messages.getInstance().getString("Export as Image"));
        this.exportButton.addPropertyChangeListener("actionPerformed", this);
    }

    /**
     * Replaces the owner's buttons with the export button alone. Subclasses that call setButtons
     * themselves build their own list instead.
     */
    public void addButtons() {
        this.owner.setButtons(new ActionBarButton[]{this.exportButton});
    }

    /** When the bar is hidden the actions stop listening (see {@link #dispose()}). */
    @Override
    protected void perform() {
        dispose();
        super.perform();
    }

    /**
     * Removes the listeners the actions registered. Subclasses remove their own and then call
     * this.
     */
    protected void dispose() {
        this.exportButton.removePropertyChangeListener("actionPerformed", this);
    }

    @Override
    public final void propertyChange(PropertyChangeEvent evt) {
        handleEvent(evt);
    }

    protected boolean handleEvent(PropertyChangeEvent evt) {
        boolean handled = false;
        // Compares the source by identity, so events from other buttons sharing this listener fall
        // through to subclasses.
        if ("actionPerformed".equals(evt.getPropertyName()) && this.exportButton == evt.getSource()) {
            handled = true;
            this.owner.getEditor().getDiagram().invokeAction("cExImg");
        }
        return handled;
    }
}
