package icons;

import javax.swing.JPanel;

/**
 * This abstract class describes the operations expected from a docking
 * panel.
 */
public abstract class DockingPanel extends JPanel {

    /**
     * Answer whether the view contained is "attachable" or "embeddable".
     * The default implementation answers <code>false</code>.
     *
     * @return  <code>true</code> if the view can attach or embed to
     *          a dockable host; <code>false</code> otherwise.
     */
    public boolean isEmbeddable() {
        // Subclasses that can attach or embed override this; the base class never answers true.
        return false;
    }

    /**
     * Resets the dockable view.
     */
    public abstract void reset();

    /**
     * Answer the view model for this dockable.
     *
     * @return  A <code>ViewType</code> that is associated with the dockable
     *          view.  If there is no view model defined then return
     *          <code>null</code>.
     */
    public ViewType getDockableFrameModel() {
        // Null means no view model. Subclasses that have one override this to return it.
        return null;
    }

    /**
     * Assigns a model that represents what is being displayed by the docking panel.
     *
     * @param   newModel
     *          the new model
     */
    public abstract void setModel(DiagramModel newModel);
}
