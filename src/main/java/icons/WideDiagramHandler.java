/*
 * Writes a diagram section as an outline entry, the name label and the inherited image content.
 * The image options are built with 72, and a WideShapeFactory is passed so that tables created for
 * the content are made full width.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IProject;

public class WideDiagramHandler extends ImageDiagramExporter implements ReportDiagramHandler
{

    @Override
    protected ImageOptions createImageOptions()
    {
        return new ImageOptions(72);
    }

    public boolean writeDiagram(
        ReportDocument writer, 
        IDiagramUIModel diagram, 
        ReportContext context, 
        IProject project)
    {
        String nick = diagram.getNickname();
        String diagramId = diagram.getId();
        
        // Unlike the base handler, no figure index entry is added here.
        context.getOutline().add(new OutlineEntry(nick, diagramId));
        
        // Write name
        new NameLabelWriter().writeName(writer, diagram, diagram.getId(), (NumberingSettings)context);
        
        exportDiagram(diagram, context, project, writer);
        return true;
    }
    
    public void exportDiagram(IDiagramUIModel diagram, ReportContext context, IProject project, ReportDocument writer)
    {
        // Each call wraps the document in a new WideShapeFactory.
        super.writeContent(diagram, 
               context, 
               project, 
               new WideShapeFactory(writer));
    }
}
