/*
 * Writes a frame diagram's section. It adds an outline entry but no figure index entry, then the
 * name, the documentation through the hook-based DocumentationWriter, the frame properties and the
 * inherited documentation block. The frame itself follows only when the report options include it.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IProject;

public class FrameDiagramHandler extends BaseDiagramHandler
{
    
    @Override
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
        new NameLabelWriter().writeName(writer, diagram, diagram.getId(), (NumberingSettings)context);
        
        new DocumentationWriter().exportDocumentation(writer, diagram, context);
        
        SectionWriter diagramWriter = new SectionWriter(writer);
        
        // Frame properties are written on every call, unlike the option-gated summary in the base
        // handler.
        FramePropertyWriter factory = new FramePropertyWriter();
        factory.write(diagramWriter, diagram, context);
        
        writeDocumentation(writer, diagram, context);
        
        IncludedStyle style = context.getOptions().getIncludedStyle();
        // The frame goes after the documentation here, whereas the base handler writes it before.
        if (style.isFrameIncluded())
        {
            FrameWriter writingFactory = new FrameWriter();
            writingFactory.write(diagramWriter, diagram, context, new FrameRowHandler(diagramWriter));
        }

        return true;
    }
}
