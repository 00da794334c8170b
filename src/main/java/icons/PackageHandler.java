/*
 * Maps shapes to Package elements through the BPMN base mapping.
 */
package icons;

public class PackageHandler extends BpmnElementMapping {

    @Override
    protected String getElementName() {
        return "Package";
    }
}
