/*
 * Pairs a report message text with the model element it concerns, so a consumer of the report can
 * reach the element from the message.
 */
package icons;

/**
 * A report message about a model element.
 */
public class ModelMessage extends ReportMessage {
    private final ModelElement2 element;

    public ModelMessage(String message, ModelElement2 element) {
        super(message);
        this.element = element;
    }

    public ModelElement2 getElement() {
        return element;
    }
}
