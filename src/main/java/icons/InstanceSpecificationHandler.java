/*
 * Maps shapes to InstanceSpecification elements through the BPMN base mapping.
 */
package icons;

/**
 * Handler for instance specifications.
 */
public class InstanceSpecificationHandler extends BpmnElementMapping {

    @Override
    protected String getElementName() {
        return "InstanceSpecification";
    }
}
