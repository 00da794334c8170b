/*
 * Writes one diagram's section of an HTML report: a header, then, each gated by export settings,
 * an image with a clickable map, flow sections, extra content and a model table, then viewpoint
 * details, the diagram's description and references, and finally ends the block. Subclasses change
 * only the section list, by overriding createSections. A failure while writing the description is
 * logged rather than thrown, so the later parts are still written.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IViewpoint;

public class DefaultDiagramWriter implements DiagramSectionWriter {

    private static final String DESCRIPTION_LABEL = "Description";

    /**
     * The order of these steps is the order in the output: the header comes first and endBlock
     * last. Returns true on every path that doesn't throw.
     */
    public boolean writeDiagram(IDiagramUIModel diagram, HtmlTable2 context, IProject project) {
        final HtmlOutput htmlUtils = context.getHtmlUtils();
        final ExportSettings exportSettings = context.getSettings();

        new DiagramHeaderWriter().writeHeader(diagram, context);

        DocumentHtmlWriter writer = new DocumentHtmlWriter(null, context);

        // The image map is written only when it is enabled and the diagram type passes
        // TypeNameChecker.
        if (exportSettings.isImageMapEnabled() && TypeNameChecker.isSupported(diagram.getType())) {
            new ImageMapExporter().exportDiagram(context, diagram);
        }

        if (exportSettings.isWriteFlowItems()) {
            createSections().writeSections(writer, diagram, context);
        }

        if (exportSettings.isWriteExtraContent()) {
            ExtraContentWriter extraWriter = new ExtraContentWriter();
            extraWriter.write(diagram, context);
        }

        if (exportSettings.getExportOptions().isEnabled()) {
            ModelTableWriter modelTableWriter = new ModelTableWriter();
            modelTableWriter.write(writer, diagram, context, null);
        }

        IViewpoint viewpoint = diagram.getViewpoint();
        if (viewpoint != null) {
            ViewpointWriter viewpointWriter = new ViewpointWriter();
            // The viewpoint is written through a new DocumentHtmlWriter, not the shared writer
            // above.
            viewpointWriter.write(new DocumentHtmlWriter(null, context),
                                  diagram,
                                  viewpoint,
                                  context);
        }

        // Any exception from the description is logged and swallowed, so the references and
        // endBlock still run.
        try {
            writeDocumentation(context, diagram);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        if (context.getSettings().getExportOptions().isWriteReferences()) {
            ReferenceWriter refWriter = new ReferenceWriter();
            refWriter.write(context, diagram);
        }

        htmlUtils.endBlock();
        return true;
    }

    /** Writes the diagram into the report model of the context (see {@link DiagramModelWriter}). */
    public void write(IDiagramUIModel diagram, ModelContext context) {
        new DiagramModelWriter().write(diagram, context);
    }

    /**
     * Hook for subclasses; each call builds a new DocumentSections.
     */
    protected DocumentSections createSections() {
        return new DocumentSections();
    }

    protected void writeDocumentation(HtmlTable2 context, IDiagramUIModel diagram) throws Exception {
        HtmlOutput writer = context.getHtmlUtils();
        String documentation = diagram.getNickDocumentationWithReferenceModels();

        // When the documentation is null or empty, nothing is written, not even the heading.
        if (documentation != null && documentation.length() > 0) {
            HtmlTag tag = new HtmlTag("span", 0);
            tag.setText("Heading3");
            writer.append(tag);
            writer.append(DESCRIPTION_LABEL);
            writer.append(tag.closeTag());
            writer.lineBreak();

            // With documentation format 3 the nickname documentation is appended as it is; any
            // other format takes the HTML documentation, resolves it through DiagramUtil and
            // converts it with context.toHtml.
            if (context.getSettings().getDocumentationFormat() == 3) {
                writer.append(diagram.getNickDocumentationWithReferenceModels());
            } else {
                writer.append(context.toHtml(DiagramUtil.resolveDocumentation(diagram.getNickHtmlDocumentation(), true, diagram)));
            }

            writer.endBlock();
        }
    }

    /**
     * The result depends only on whether image maps are enabled in the settings.
     */
    public boolean shouldWriteDiagram(ExportSettings exportSettings) {
        return exportSettings.isImageMapEnabled();
    }
}
