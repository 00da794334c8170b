/*
 * Holds what was read from view info: the layouts of open diagrams, the active diagram and its id.
 * Only the active diagram can be replaced after construction. The layout array is returned as
 * stored.
 */
package icons;

class OpenDiagramsState {
    private DiagramLayout[] diagrams;
    private Diagram2 activeDiagram;
    private String activeId;

    OpenDiagramsState(DiagramLayout[] diagrams, Diagram2 activeDiagram, String activeId) {
        this.diagrams = diagrams;
        this.activeDiagram = activeDiagram;
        this.activeId = activeId;
    }

    public void setActiveDiagram(Diagram2 diagram) {
        this.activeDiagram = diagram;
    }

    Diagram2 getActiveDiagram() {
        return this.activeDiagram;
    }

    DiagramLayout[] getDiagrams() {
        return this.diagrams;
    }

    public String getActiveId() {
        return this.activeId;
    }
}
