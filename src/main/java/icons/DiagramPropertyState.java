/*
 * Renders a sequence of diagrams, optionally limited to one diagram type. For an element, the
 * diagrams are those whose ids an analysis element lists under the configured property. For a
 * project, they are the diagrams of every matching DiagramInfo group. The handler sets diagramType
 * and property from XML before rendering, and both start null. For elements, collectDiagrams
 * resolves the ids through the repository's diagram project, and resolveDiagrams drops ids that
 * find nothing or have the wrong type. Both paths pass the resulting array to the inherited
 * renderArray.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DiagramPropertyState extends SequenceRenderer {
    
    private String diagramType = null;
    private String property = null;

    public DiagramPropertyState(boolean enableSelectors) {
        super(enableSelectors);
    }


    /**
     * Only the "analysisDiagramIds" property on an AnalysisDiagramElement yields diagrams. Any
     * other property or element type returns null, which is passed on to renderArray as is.
     */
    static DiagramElement3[] collectDiagrams(ModelElement2 target, String property, String diagType) {
        if("analysisDiagramIds".equals(property) && target instanceof AnalysisDiagramElement) {
            return resolveDiagrams(((AnalysisDiagramElement) target).getAnalysisDiagramIds(), target.getModelRepository(), diagType);
        }
        return null;
    }
    
    @Override
    protected void applyToElement(ExportContext state, ElementWrapper target, ConditionContext ctx, FilterOutput filter) {
        // With no property configured, or a wrapper holding no model element, renderArray is not
        // called, so not even an empty sequence is produced.
        if(property != null && target.element != null) {
            super.renderArray(collectDiagrams(target.element, property, diagramType), null, state, target, ctx, filter);
        }
    }

    private static DiagramElement3[] resolveDiagrams(String[] ids, ModelRepository repos, String type) {
        if(ids != null) {
            Collection<DiagramElement3> n = new ArrayList<DiagramElement3>();
            for(String id : ids) {
                DiagramElement3 dia = repos.getDiagramProject().findDiagram(id);
                // A null or empty type accepts every diagram found. For example, type "X" keeps
                // only diagrams whose getDiagramType() equals "X". Unknown ids are skipped, so the
                // array can be shorter than ids.
                if(dia != null && (type == null || type.length() == 0 || dia.getDiagramType().equals(type))) {
                    n.add(dia);
                }
            }
            return n.toArray(new DiagramElement3[n.size()]);
        } else {
            return null;
        }
    }

    @Override
    protected void applyToProject(ExportContext state, Project parent, ConditionContext ctx, FilterOutput filter) {
        Iterator<DiagramInfo> infos = parent.diagramIterator();
        Collection<DiagramElement3> diags = new ArrayList<DiagramElement3>();
        while(infos.hasNext()) {
            DiagramInfo info = infos.next();
            // The type filter applies per DiagramInfo group, so a group of another type is skipped
            // without visiting its diagrams.
            if(diagramType != null && diagramType.length() != 0 && !info.getType().equals(diagramType)) {
                continue;
            }
            Iterator<DiagramElement3> dds = info.diagrams();
            while(dds.hasNext()) {
                DiagramElement3 diag = dds.next();
                diags.add(diag);
            }
        }
        DiagramElement3[] array = diags.toArray(new DiagramElement3[diags.size()]);
        super.renderArray(array, null, state, parent, ctx, filter);
    }

    public void setDiagramType(String diagramType) {
        this.diagramType = diagramType;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getProperty() {
        return property;
    }

}
