package icons;

/**
 * Visio submachine state handler.
 */
public class SubmachineStateHandler extends BpmnElementMapping {

    /**
     * The element name "SubmachineState2" differs from the class name. All other handling is
     * inherited.
     */
    @Override
    protected String getElementName() {
        return "SubmachineState2";
    }
}
