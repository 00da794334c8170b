/*
 * Supplies the child model elements, an id and a nickname for one model element. The kind taken
 * from the property spec chooses how the children are found.
 */
package icons;

import com.vp.plugin.model.IConstraintElement;
import com.vp.plugin.model.IModelElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ConstraintSource implements ElementSource {

    private final String kind;
    private final IModelElement element;

    public ConstraintSource(PropertySpec spec, IModelElement element) {
        kind = spec.getKind();
        this.element = element;
    }

    public String getId() {
        return ModelNames.idOf(element, kind);
    }

    public String getNickname() {
        return ModelNames.nicknameOf(element, kind);
    }

    /**
     * Kind "_constraints" collects the element's constraints from its iterator, and "operands"
     * takes the children of type InteractionOperand. Both of these ignore the filter, while any
     * other kind goes to DiagramUtil with the filter.
     */
    public IModelElement[] getChildren(String filter) {
        if ("_constraints".equals(kind)) {
            Iterator iterator = element.constraintsIterator();
            // A null or empty iterator gives null, not an empty array.
            if (iterator != null && iterator.hasNext()) {
                List children = new ArrayList();
                while (iterator.hasNext()) {
                    IConstraintElement constraint = (IConstraintElement) iterator.next();
                    children.add(constraint);
                }
                // The typed array argument makes toArray return an IModelElement[], so this cast
                // holds.
                return (IModelElement[]) children.toArray(new IModelElement[children.size()]);
            }
            return null;
        }
        if ("operands".equals(kind)) {
            return element.toChildArray("InteractionOperand");
        }
        return DiagramUtil.resolveChildren(element, kind, filter);
    }
}
