/*
 * Renders the diagrams on which a model element has views, optionally limited to one diagram type.
 * resolveDiagrams takes the diagram of each view of the element. applyToElement hands the result
 * to the inherited renderArray.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

public class DiagramTypeSelector extends SequenceRenderer {
    private String diagramType = null;

    public DiagramTypeSelector(boolean enableSelectors) {
        super(enableSelectors);
    }

    /**
     * Collect all diagrams containing views of the given element.
     * @param el The model element.
     * @return The array of diagram collected.
     */
    private DiagramElement3[] resolveDiagrams(ModelElement2 el) {
        // A null element gives null rather than an empty array.
        if(el != null) {
            Collection<DiagramElement3> cs = new ArrayList<DiagramElement3>();
            ModelView[] elms = ViewUtil.getViews(el, null);
            if(elms != null) {
                for(ModelView me : elms) {
                    ComponentState component = me.getViewObject();
                    DiagramElement3 dia = component.getDiagram();
                    // A null or empty diagramType accepts every diagram. Each diagram is added
                    // once, even when the element has several views on it, and first-seen order is
                    // kept.
                    if((diagramType == null || diagramType.length() == 0 || dia.getDiagramType().equals(diagramType)) && !cs.contains(dia)) {
                        cs.add(dia);
                    }
                }
            }
            return cs.toArray(new DiagramElement3[cs.size()]);
        }
        return null;
    }

    @Override
    protected void applyToElement(ExportContext state, ElementWrapper parent, ConditionContext ctx, FilterOutput filter) {
        super.renderArray(resolveDiagrams(parent.element), null, state, parent, ctx, filter);
    }

    public void setDiagramType(String diagramType) {
        this.diagramType = diagramType;
    }
}
