package icons;

/**
 * Handler for UML terminate elements
 */
public class TerminateHandler extends ElementMapping {

    /**
     * Only the element name is set here. All other shape handling is inherited.
     */
    @Override
    protected String getElementName() {
        return "Terminate";
    }

}
