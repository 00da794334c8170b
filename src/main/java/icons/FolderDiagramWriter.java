/*
 * Writes one wireframe diagram's block of an HTML export in a fixed order: the header, the image
 * map when the settings ask for the diagram, the documentation, the references when enabled, and
 * finally the end of the block.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IProject;

/**
 * Writes the section of a wireframe diagram (the diagram types of {@link FolderRegistry}): the
 * header, the image map, the documentation and the references. Wireframes hold screens rather
 * than model elements, so the flow items, extra content and model table are left out.
 */
public class FolderDiagramWriter extends DefaultDiagramWriter {

    /**
     * Always reports success, even when the documentation step threw and was only logged.
     */
    @Override
    public boolean writeDiagram(IDiagramUIModel diagram, HtmlTable2 context, IProject project) {
        ExportSettings exportSettings = context.getSettings();
        new DiagramHeaderWriter().writeHeader(diagram, context);
        if (shouldWriteDiagram(exportSettings)) {
            new ImageMapExporter().exportDiagram(context, diagram);
        }
        // A documentation failure is logged, and the references and block end are still written.
        try {
            writeDocumentation(context, diagram);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        if (exportSettings.getExportOptions().isWriteReferences()) {
            new ReferenceWriter().write(context, diagram);
        }
        context.getHtmlUtils().endBlock();
        return true;
    }
}
