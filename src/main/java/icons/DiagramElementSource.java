/*
 * Supplies the child model elements, an id and a nickname for a diagram. The kind taken from the
 * property spec chooses which children are returned.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IViewpoint;

class DiagramElementSource implements ElementSource {

    private final String kind;
    private final IDiagramUIModel diagram;

    public DiagramElementSource(PropertySpec spec, IDiagramUIModel diagram) {
        kind = spec.getKind();
        this.diagram = diagram;
    }

    /**
     * The filter argument is not used here, and an unknown kind gives null.
     */
    public IModelElement[] getChildren(String filter) {
        if ("references".equals(kind)) {
            int count = diagram.referenceCount();
            IModelElement[] elements = new IModelElement[count];
            for (int index = 0; index < count; index++) {
                ((Object[]) elements)[index] = diagram.getReferenceByIndex(index);
            }
            return elements;
        }
        if ("comments".equals(kind)) {
            // The cast goes through Object, so it succeeds only if the returned array's runtime
            // type is IModelElement[] or a subtype of it.
            return (IModelElement[]) (Object) diagram.toCommentModelElementArray();
        }
        if ("viewpoint".equals(kind)) {
            IViewpoint viewpoint = diagram.getViewpoint();
            // A diagram without a viewpoint gives null rather than an empty array.
            return viewpoint != null ? new IModelElement[] { viewpoint } : null;
        }
        return null;
    }

    public String getId() {
        return ModelNames.idOf(diagram, kind);
    }

    public String getNickname() {
        return ModelNames.nicknameOf(diagram, kind);
    }

}
