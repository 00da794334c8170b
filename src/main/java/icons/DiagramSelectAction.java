/*
 * Selection action that keeps only a diagram's id and, when applied, resolves it against the given
 * state and shows the diagram it finds.
 */
package icons;

class DiagramSelectAction extends SelectionAction {
	final String diagramId;
	
	public DiagramSelectAction(ElementUtil owner, final WireframeDiagramBase diagram) {
		super(owner);
		this.diagramId = IdResolution.diagramId(diagram);
	}
	
	private DiagramSelectAction(ElementUtil owner, final String diagramId) {
		super(owner);
		this.diagramId = diagramId;
	}
	
	@Override
	public boolean apply(final SelectionManager manager, final SelectionState state) {
		final IdResolution diagramG = IdResolution.resolveDiagram(diagramId, state);
		// If the diagram is not found, apply returns false without calling the manager.
		if (diagramG.found) {
			manager.showDiagram((WireframeDiagramBase) diagramG.value);
			return true;
		}
		return false;
	}
	
	@Override
	public SelectionAction copy() {
		// Reuses the stored id, so IdResolution.diagramId is not called again.
		return new DiagramSelectAction(owner, diagramId);
	}
}
