/*
 * Writes the child-elements section of a diagram report under a title. It first walks the
 * diagram's shapes, skipping non-shape elements and Activation shapes, and passes each one to the
 * registry writer for its model type. It then walks the model elements that the context's model
 * index files under the diagram id and passes each to its writer's writeElement. Elements whose
 * type has no registered writer are skipped without notice.
 */
package icons;

import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.diagram.IShapeUIModel;
import com.vp.plugin.model.IModelElement;

import java.util.List;

public class ChildElementHandler2 extends ElementListExporter
{
    
    public void exportElements(ReportDocument writer, IDiagramUIModel diagram, ReportContext context)
    {
    	SectionWriter sectionWriter = new SectionWriter(writer);
    	// The title is written even when no element follows it.
    	sectionWriter.writeTitle(title, context);
        ElementWriterRegistry factories = ElementWriterRegistry.getInstance();
        
        IDiagramElement[] elements = super.getDiagramElements(diagram, context);
        if (elements != null)
        {
            for (int i = 0; i < elements.length; i++)
            {
                IDiagramElement handle = elements[i];
                
                if (handle instanceof IShapeUIModel)
                {
                    IShapeUIModel shapeModel = (IShapeUIModel)handle;
                    IModelElement modelElement = shapeModel.getMetaModelElement();
                    
                    if ("Activation".equals(shapeModel.getShapeType()))
                    {
                        continue;
                    }
                    
                    // Stays null for shapes with no model element, so the registry is asked for
                    // the writer of a null type.
                    String elementType = null;
                    
                    if (modelElement != null)
                    {
                        elementType = modelElement.getModelType();
                    }
                    
                    // The registry is a shared singleton, so every shape of the same model type
                    // goes to the same writer.
                    ReportElementWriter factory = factories.getWriter(elementType);
                    if (factory != null)
                    {
                        // Each element gets its own section writer over the shared document.
                        SectionWriter childElementWriter = new SectionWriter(writer);
                        factory.writeShape(childElementWriter, shapeModel, context);
                    }
                }
            }
        }
        
        List childModelElements = 
            context.getModelIndex().getElementsByDiagram(diagram.getId());
        
        if (childModelElements != null)
        {
            int numChildModelElements = childModelElements.size();
            for (int i = 0; i < numChildModelElements; i++)
            {
                // Entries are cast without a check, so the index list must hold only IModelElement
                // values.
                IModelElement modelElement = (IModelElement)childModelElements.get(i);
                ReportElementWriter factory = factories.getWriter(modelElement.getModelType());
                if (factory != null)
                {
                    SectionWriter childElementWriter = new SectionWriter(writer);
                    factory.writeElement(childElementWriter, modelElement, context);
                }
            }
        }
        
    }
}
