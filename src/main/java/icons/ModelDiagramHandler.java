/*
 * Writes a diagram section by adding only an outline entry and the name label. It then passes the
 * body to the inherited writeContent, with no DiagramItem and a fresh section writer, and returns
 * true.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IProject;

public class ModelDiagramHandler extends ModelDiagramExporter implements ReportDiagramHandler
{

    public boolean writeDiagram(
        ReportDocument writer, 
        IDiagramUIModel diagram, 
        ReportContext context, 
        IProject project)
    {
        
        String nick = diagram.getNickname();
        String diagramId = diagram.getId();
        
        context.getOutline().add(new OutlineEntry(nick, diagramId));
        
        // Write name
        new NameLabelWriter().writeName(writer, diagram, diagramId, (NumberingSettings)context);
        
        // exportDiagram can also be called directly with a DiagramItem; that skips the outline
        // entry and the name.
        exportDiagram(diagram, null, context, project, writer);
        return true;
    }
    
    public void exportDiagram(
        IDiagramUIModel diagram, 
        DiagramItem item, 
        ReportContext context, 
        IProject project,
        ReportDocument writer)
    {
        super.writeContent(diagram, item, context, project, new SectionWriter(writer));
    }

}
