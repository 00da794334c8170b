/*
 * A Condition2 that forwards a source only when whether its element has sub diagrams matches flag,
 * which starts true. With flag set to false it forwards exactly the sources that have none.
 */
package icons;

/**
 * Lets the source through when whether its model element has sub diagrams (of the diagram type,
 * when one is given) agrees with flag.
 */
public class SubDiagramPresenceFilter extends Condition2 {

	private boolean flag = true;
	private String diagramType;

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getDiagramType() {
		return diagramType;
	}

	public void setDiagramType(String diagramType) {
		this.diagramType = diagramType;
	}

	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		// For example, with flag true, diagramType null and an element with one sub diagram,
		// hasSubDiagrams gives true, which equals flag, so the source is forwarded.
		if (hasSubDiagrams(PointListBlock.elementOf(source)) == flag) {
			forward(out, source, context, sink);
		}
	}

	private boolean hasSubDiagrams(ModelElement2 element) {
		// An element that is not a SubdiagramOwner counts as having none, so it passes when flag
		// is false.
		if (!(element instanceof SubdiagramOwner)) {
			return false;
		}
		DiagramElement3[] diagrams = ((SubdiagramOwner) element).toSubDiagramArray();
		if (diagrams != null) {
			for (DiagramElement3 diagram : diagrams) {
				// A null or empty diagramType matches any type; null entries in the array are
				// skipped.
				if (diagram != null && (diagramType == null || diagramType.length() == 0 || diagramType.equals(diagram.getDiagramType()))) {
					return true;
				}
			}
		}
		return false;
	}
}
