/*
 * Holder that keeps a diagram, its model and a component graph together; the references are fixed
 * at construction, returned as given, and may be null.
 */
package icons;

/**
 * What an animation panel animates: the diagram and its model, and the graph of the diagram's
 * figures the animations run through.
 */
public class SymbolLayerModel {
	private final DiagramElement3 diagram;
	private final Model model;
	private final ComponentGraph graph;

	public SymbolLayerModel(DiagramElement3 diagram, Model model, ComponentGraph graph) {
		this.diagram = diagram;
		this.model = model;
		this.graph = graph;
	}

	public DiagramElement3 getDiagram() {
		return diagram;
	}

	public Model getModel() {
		return model;
	}

	public ComponentGraph getGraph() {
		return graph;
	}
}
