/*
 * A mutable holder: public fields plus one scenario property. The caller fills in what its use
 * needs, the scenario for opening, or the parent, selection, project and listener for the diagram
 * chooser, and then passes it on. Nothing is checked or copied here, so the selection array stays
 * shared with whoever assigned it.
 */
package icons;

/**
 * Asks the main window (see {@link Controller#select(SelectionRequest)}) to open and select
 * something in its editor: a scenario (wireframe) of a storyboard. As a request to choose
 * diagrams, it also names the window the chooser opens over and the diagrams chosen at the start.
 */
public class SelectionRequest {

    /** The component the chooser dialog opens over. */
    public java.awt.Component parent;

    /** The diagrams selected when the chooser opens; null for none. */
    public DiagramElement[] selection;

    private ScenarioElement scenario;

    /** The scenario to open, or null for none. */
    public ScenarioElement getScenario() {
        return scenario;
    }

    public void setScenario(ScenarioElement scenario) {
        this.scenario = scenario;
    }

    /** The project whose diagrams the chooser offers. */
    public DiagramProject project;
    /** Hooks into the chooser before it is shown; null for none. */
    public ChooserListener listener;
}
