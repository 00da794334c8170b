/*
 * Builds the overview diagram's type icon from the label "OV" and OTHER.
 */
package icons;

/**
 * Icon of an overview diagram on the diagrams page (see DiagramTypeIcon).
 */
public class OverviewDiagramType2 extends DiagramTypeIcon {
	public OverviewDiagramType2() {
		super("OV", OTHER);
	}
}
