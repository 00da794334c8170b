/*
 * Renders the views listed in an element's property as a sequence of wrappers. Only the
 * "analysisViewIds" property of an AnalysisViewElement is resolved: its id strings are converted
 * with TextUtils3.toViewId and looked up in the repository's diagram project. Diagrams and
 * projects are not iterated; for them only an error naming the property is logged.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

public class ForeachPropertyState extends SequenceRenderer {
    /**
     * Defaults to empty, so an unconfigured state matches no property and renders a null chain.
     */
    private String property = "";

    public ForeachPropertyState(boolean enableSelectors) {
        super(enableSelectors);
    }

    /**
     * Wraps each view with the given parent as its parent wrapper. A null array would give an
     * empty array, not null.
     */
    private ElementWrapper[] toWrappers(ComponentState[] views, ElementWrapper parent) {
        int len = views == null ? 0 : views.length;
        ElementWrapper[] chain = new ElementWrapper[len];
        if(views != null) {
            for(int i = 0; i < len; i++) {
                chain[i] = new ElementWrapper(views[i], parent);
            }
        }
        return chain;
    }

    @Override
    protected void applyToElement(ExportContext state, ElementWrapper parent, ConditionContext ctx, FilterOutput filter) {
        ElementWrapper[] chain;

        if(parent.element == null) {
            chain = null;
        } else {
            ComponentState[] views = resolveViews(parent, property);
            // Null from resolveViews, caused by a wrong property or element type, is passed on as
            // a null chain rather than an empty one.
            if(views != null) {
                chain = toWrappers(views, parent);
            } else {
                chain = null;
            }
        }
        super.renderArray(chain, null, state, parent, ctx, filter);
    }

    static ComponentState[] resolveViews(ElementWrapper parent, String property) {
        if(parent.element != null) {
            ModelElement2 target = parent.element;
            if("analysisViewIds".equals(property) && target instanceof AnalysisViewElement) {
                String[] ids = target.getModelPropertyAsStringArray(property);
                return resolveViewElements(ids, target.getModelRepository());
            }
        }
        return null;
    }

    private static ComponentState[] resolveViewElements(String[] ids, ModelRepository repos) {
        if(ids != null) {
            Collection<ComponentState> n = new ArrayList<ComponentState>();
            for(String id : ids) {
                // Ids are converted before lookup, and ids that find no view are dropped. For
                // example, three ids of which one is unknown give a two-element array in input
                // order.
                String vid = TextUtils3.toViewId(id);
                ComponentState view = repos.getDiagramProject().findView(vid);
                if(view != null) {
                    n.add(view);
                }
            }
            return n.toArray(new ComponentState[n.size()]);
        } else {
            return null;
        }
    }

    /**
     * Only logs. renderArray is not called, so a diagram produces no output for this state.
     */
    @Override
    protected void applyToDiagram(ExportContext state, DiagramElement3 parent, ConditionContext ctx, FilterOutput filter) {
        ErrorLogger.error("Diagram does not support foreach property: " + property);
    }

    @Override
    protected void applyToProject(ExportContext state, Project parent, ConditionContext ctx, FilterOutput filter) {
        // As for diagrams, only the error is logged and nothing is rendered.
        ErrorLogger.error("Project does not support foreach property: " + property);
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

}
