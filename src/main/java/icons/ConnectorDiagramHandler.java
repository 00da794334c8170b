/*
 * Writes a diagram section like the base handler, in a shorter sequence: outline and figure index
 * entries, name, optional number, optional summary, optional frame, then documentation. Associated
 * items, the viewpoint spec and child elements are never written here.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IProject;

public class ConnectorDiagramHandler extends BaseDiagramHandler 
{

    @Override
    public boolean writeDiagram(ReportDocument writer, IDiagramUIModel diagram, ReportContext context, IProject project)
    {
        // As in the base handler, a context that is not a NumberingSettings throws
        // ClassCastException here.
        NumberingSettings settings = (NumberingSettings) context;
        String nick = diagram.getNickname();
        String diagramId = diagram.getId();

        context.getOutline().add(new OutlineEntry(nick, diagramId));
        context.getFigureIndex().add(new OutlineEntry(nick, diagramId));

        // Write name
        new NameLabelWriter().writeName(writer, diagram, diagram.getId(), settings);

        if (context.getOptions().isNumberIncluded() && TypeNameChecker.isSupportedType(diagram.getType()))
        {
            DiagramNumberWriter numberWriter = new DiagramNumberWriter();
            numberWriter.write(diagram, writer, null, (NumberingSettings)context);
        }

        SectionWriter diagramWriter = new SectionWriter(writer);

        if (context.getOptions().isSummaryIncluded())
        {
            // createFactory is still called, so a subclass that overrides it changes this summary
            // too.
            SummaryWriter factory = createFactory();
            factory.write(diagramWriter, diagram, context);
        }

        IncludedStyle figStyle = context.getOptions().getIncludedStyle();
        if (figStyle.isFrameIncluded())
        {
            FrameWriter frameWriter = new FrameWriter();
            frameWriter.write(diagramWriter, diagram, context, new FrameRowHandler(diagramWriter));
        }

        // Reuses the inherited documentation writer, including its plain-text fallback.
        writeDocumentation(writer, diagram, context);

        return true;
    }

}
