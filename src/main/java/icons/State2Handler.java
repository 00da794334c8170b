package icons;

/**
 * Element handler for State2
 */
public class State2Handler extends BpmnElementMapping {

    /**
     * Only the element name is specific. Shape handling comes from BpmnElementMapping.
     */
    @Override
    protected String getElementName() {
        return "State2";
    }
}
