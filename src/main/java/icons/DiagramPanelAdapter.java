/*
 * Bridges Diagram2 objects to DiagramPanel components. createComponent builds a panel bound to the
 * ServerSession given at construction, and the other methods forward each call to that panel.
 * Every method other than createComponent first checks that the component is a DiagramPanel. For
 * any other component the setters do nothing and the two queries return false.
 */
package icons;

import java.awt.Component;

public class DiagramPanelAdapter
implements ComponentBridge {
    /**
     * Set once through setHost in the constructor and handed to every panel this adapter creates.
     */
    private ServerSession host;

    public DiagramPanelAdapter(ServerSession diagramServer) {
        this.setHost(diagramServer);
    }

    private void setHost(ServerSession host) {
        this.host = host;
    }

    private ServerSession getHost() {
        return this.host;
    }

    @Override
    public Component createComponent(Diagram2 diagram) {
        // Each call builds a new panel, but all panels share the one host session.
        return new DiagramPanel(diagram, this.getHost());
    }

    @Override
    public void setDiagram(Component component, Diagram2 diagram) {
        if (component instanceof DiagramPanel) {
            ((DiagramPanel)component).setDiagram(diagram);
        }
    }

    @Override
    public void setState(Component component, ComponentState componentState) {
        if (component instanceof DiagramPanel) {
            // A null state passes a null array rather than a one-element array holding null. A
            // non-null state is wrapped as a single-element array. Both calls pass false as the
            // second argument.
            if (componentState == null) {
                ((DiagramPanel)component).setStates((ComponentState[])null, false);
            } else {
                ((DiagramPanel)component).setStates(new ComponentState[]{componentState}, false);
            }
        }
    }

    @Override
    public void setItems(Component component, Integer n, String[] stringArray) {
        if (component instanceof DiagramPanel) {
            ((DiagramPanel)component).setItems(n, stringArray);
        }
    }

    @Override
    public void setReadOnly(Component component, boolean value) {
        if (component instanceof DiagramPanel) {
            ((DiagramPanel)component).setReadOnly(value);
        }
    }

    @Override
    public boolean isModified(Component component) {
        if (component instanceof DiagramPanel) {
            return ((DiagramPanel)component).isModified();
        }
        // Not a DiagramPanel, so it is reported as unmodified.
        return false;
    }

    @Override
    public void setHighlighted(Component component, boolean value) {
        if (component instanceof DiagramPanel) {
            ((DiagramPanel)component).setHighlighted(value);
        }
    }

    @Override
    public void refresh(Component component) {
        if (component instanceof DiagramPanel) {
            ((DiagramPanel)component).refresh();
        }
    }

    @Override
    public void release(Component component) {
        if (component instanceof DiagramPanel) {
            ((DiagramPanel)component).release();
        }
    }

    @Override
    public boolean hasSelection(Component component) {
        if (component instanceof DiagramPanel) {
            return ((DiagramPanel)component).hasSelection();
        }
        return false;
    }
}
