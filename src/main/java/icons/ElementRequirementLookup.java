/*
 * Finds the requirement for a tagged value container by looking up its model element through the
 * action context. Also gives that context's project.
 */
package icons;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IRequirement;
import com.vp.plugin.model.ITaggedValueContainer;

class ElementRequirementLookup implements RequirementLookup {
    private final ActionContext context;
    final RequirementScope outer;

    public ElementRequirementLookup(RequirementScope outer, ActionContext context) {
        this.outer = outer;
        this.context = context;
    }

    /**
     * Gives null when the found element is null or is not a requirement, because instanceof is
     * false for null.
     */
    public IRequirement getRequirement(ITaggedValueContainer element) {
        IModelElement modelElement = context.findElement(element);
        if (modelElement instanceof IRequirement) {
            return (IRequirement)modelElement;
        } else {
            return null;
        }
    }

    public IProject getProject() {
        return this.context.getProject();
    }
}
