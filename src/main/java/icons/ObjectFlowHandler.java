/*
 * Maps shapes to the ObjectFlow element through the base mapping.
 */
package icons;

public class ObjectFlowHandler extends ElementMapping {

    @Override
    protected String getElementName() {
        return "ObjectFlow";
    }

}
