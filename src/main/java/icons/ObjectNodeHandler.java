package icons;

/**
 * Visio object node import part.
 */
public class ObjectNodeHandler extends BpmnElementMapping {

    /**
     * Only the element name is specific. Shape handling comes from BpmnElementMapping.
     */
    @Override
    protected String getElementName() {
        return "ObjectNode";
    }
}
