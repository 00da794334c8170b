package icons;

/**
 * Handler for UML subsystem
 */
public class SubsystemHandler extends BpmnElementMapping {

    /**
     * Only the element name is specific. Shape handling comes from BpmnElementMapping.
     */
    @Override
    protected String getElementName() {
        return "Subsystem";
    }
}
