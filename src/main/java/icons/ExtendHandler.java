/*
 * Maps shapes to the Extend element through the BPMN base mapping.
 */
package icons;

public class ExtendHandler extends BpmnElementMapping {

    @Override
    protected String getElementName() {
        return "Extend";
    }
}
