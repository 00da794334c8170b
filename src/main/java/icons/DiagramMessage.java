/*
 * Holds a report message together with the diagram component it concerns; the component is set
 * once in the constructor and only read after that.
 */
package icons;

/**
 * A report message about an element of a diagram.
 */
public class DiagramMessage extends ReportMessage {
    private final ComponentState element;

    public DiagramMessage(String message, ComponentState element) {
        super(message);
        this.element = element;
    }

    public ComponentState getElement() {
        return element;
    }
}
