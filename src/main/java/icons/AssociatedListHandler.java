/*
 * Writes the associated-items section of a diagram report. It fetches the items from the inherited
 * exporter and, only when there are some, adds spacing, a titled heading and the items.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

import java.util.List;

public class AssociatedListHandler extends AssociatedListExporter
{

    public void exportAssociated(ReportDocument writer, 
                                 IDiagramUIModel diagram, 
                                 ReportContext context,
                                 SectionWriter diagramWriter)
    {
        List items = super.getItems(diagram, context);
        // Null and empty lists return before any spacing or heading, so these diagrams get no
        // empty section.
        if (items == null || items.isEmpty())
        {
            return;
        }
        
        diagramWriter.addSpacing();

        // Write heading
        SectionWriter headingWriter = new SectionWriter(writer);
        headingWriter.writeTitle(title, context);
        
        // Write elements
        super.writeItems(headingWriter, diagram, items, context); 
    }
}
