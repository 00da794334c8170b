/*
 * Wraps a bare diagram in a throwaway diagram item, so it goes through the same item exporter as
 * diagrams in the content, with the given anchor names and context.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

/**
 * Writes a diagram into an exported document the way a diagram item of the content is written
 * (see {@link DiagramItemExporter}): as its picture, with an anchor named after the diagram.
 */
public class DiagramExportWriter {

	public void writeDiagram(XmlElement target, AnchorContext names, final IDiagramUIModel diagram, ExportContext context) {
		DiagramItem item = new DiagramItem() {
			public IDiagramUIModel getDiagram() {
				return diagram;
			}

			public void detach() {
				// made for the diagram alone: no figure or owner to let go of
			}
		};
		new DiagramItemExporter().export(item, target, names, context);
	}
}
