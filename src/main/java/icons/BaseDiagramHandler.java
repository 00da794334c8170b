/*
 * Writes one diagram's report section in a fixed order. It registers the diagram in the outline
 * and the figure index, then writes the name label, the optional number, summary, associated items
 * and frame, the viewpoint spec, the documentation and the optional child elements, each gated by
 * report options. Subclasses can swap the summary writer through createFactory, or reuse
 * writeDocumentation. writeDocumentation renders the diagram's HTML documentation and falls back
 * to plain text when that is switched off, empty or failing.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IViewpoint;

public class BaseDiagramHandler implements ReportDiagramHandler
{
    
    private static final String descriptionKey = "Description";
    /**
     * Translated once when the class loads, and used as the heading of every documentation block.
     */
    private static final String localizedDescription = Messages.getInstance().translate(descriptionKey);
    
    public boolean writeDiagram(
        ReportDocument writer, 
        IDiagramUIModel diagram, 
        ReportContext context, 
        IProject project)
    {
        
        // The context must also be a NumberingSettings; any other context type throws
        // ClassCastException here, before anything is written.
        NumberingSettings settings = (NumberingSettings)context;
        String nick = diagram.getNickname();
        String diagramId = diagram.getId();
        
        // The same nickname and id pair goes into both the outline and the figure index.
        context.getOutline().add(new OutlineEntry(nick, diagramId));
        context.getFigureIndex().add(new OutlineEntry(nick, diagramId));
        
        // Write name
        new NameLabelWriter().writeName(writer, diagram, diagram.getId(), settings);
        
        // A number is written only when numbering is enabled and TypeNameChecker accepts the
        // diagram type.
        if (context.getOptions().isNumberIncluded() && TypeNameChecker.isSupportedType(diagram.getType())) { 
            DiagramNumberWriter numberWriter = new DiagramNumberWriter();
            numberWriter.write(diagram, writer, null, (NumberingSettings)context);
        }
        
        // One section writer is shared by the summary, the associated list's spacing, the frame
        // and the spacing before child elements.
        SectionWriter diagramWriter = new SectionWriter(writer);
        
        if (context.getOptions().isSummaryIncluded())
        {
            // Goes through createFactory so a subclass can supply a different summary writer.
            SummaryWriter factory = createFactory();
            factory.write(diagramWriter, diagram, context);
        }
        
        if (context.getOptions().isAssociatedIncluded())
        {
            AssociatedListHandler handler = new AssociatedListHandler(); 
            handler.exportAssociated(writer, diagram, context, diagramWriter);
        }
        
        IncludedStyle figStyle = context.getOptions().getIncludedStyle();
        if (figStyle.isFrameIncluded())
        {
            FrameWriter frameWriter = new FrameWriter();
            frameWriter.write(diagramWriter, diagram, context, new FrameRowHandler(diagramWriter));
        }
        
        // Write spec
        IViewpoint viewpoint = diagram.getViewpoint();
        if (viewpoint != null)
        {
            new ViewpointWriter().write(new SectionWriter(writer), diagram, viewpoint, context);
        }
        
        writeDocumentation(writer, diagram, context);
        
        if (figStyle.isElementsIncluded()) {
        	diagramWriter.addSpacing();
        	new ChildElementHandler2().exportElements(writer, diagram, context);
        }
        
        // Every path that completes returns true.
        return true;
    }
    
    protected SummaryWriter createFactory()
    {
        return new SummaryWriter();
    }
    
    /**
     * Writes nothing when the reference-aware documentation text is null or empty, even if the raw
     * HTML has content. Otherwise it writes a heading, then renders the parsed raw HTML unless
     * documentation mode 3 is set. An empty parse result or any exception switches to writing the
     * plain text instead, so some form of the documentation still appears.
     */
    protected final void writeDocumentation(ReportDocument writer, IDiagramUIModel diagram, ReportContext context)
    {
        String rawDocumentation = diagram.getNickHtmlDocumentation();
        String documentation = diagram.getNickDocumentationWithReferenceModels();
        if (documentation != null && documentation.length() != 0) {
            
            boolean renderAsCell = false;
            
            String html = DiagramUtil.toHtml(rawDocumentation, true, diagram);
            SectionWriter documentWriter = new SectionWriter(writer);
    
            documentWriter.writeHeading(null, localizedDescription, context);
            
            int hlType = context.getOptions().getDocumentationMode();
        	// Mode 3 skips HTML parsing and goes straight to the plain-text path.
        	if (hlType == 3) renderAsCell = true;
        	
        	if (!renderAsCell)
            {
        		try {
            		HtmlContent rendered = DocumentUtil.parseHtml(html, (NumberingSettings)context, CellStyle.getDefault());
            		if (rendered != null && !rendered.isEmpty()) {
            			rendered.writeTo(writer);
            		} else {
            			renderAsCell = true;
            		}
            	} catch (Exception e) {
            	    ErrorLogger.warn(e);
            	    renderAsCell = true;
            	}
        	}

        	
        	if (renderAsCell) {
            	
            	String text = diagram.getNickDocumentationWithReferenceModels();
            	
            	if (text != null && !text.equals("")) 
                	DocumentUtil.writeText(writer, text, null, true);
        	}

        }
    }
    
}
