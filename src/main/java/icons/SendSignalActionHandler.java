package icons;

/**
 * Handler for send signal actions.
 */
public class SendSignalActionHandler extends BpmnElementMapping {

    /**
     * Only the element name is specific. Shape handling comes from BpmnElementMapping.
     */
    @Override
    protected String getElementName() {
        return "SendSignalAction";
    }
}
