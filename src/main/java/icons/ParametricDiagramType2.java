/*
 * Supplies the parametric diagram icon, labelled "PAR" with the SYSML setting.
 */
package icons;

/**
 * Icon of a parametric diagram on the diagrams page (see DiagramTypeIcon).
 */
public class ParametricDiagramType2 extends DiagramTypeIcon {
	public ParametricDiagramType2() {
		super("PAR", SYSML);
	}
}
