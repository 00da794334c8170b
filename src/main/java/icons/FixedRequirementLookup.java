/*
 * A requirement lookup that returns the requirement given at construction for every element, and
 * the project from the action context.
 */
package icons;

import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IRequirement;
import com.vp.plugin.model.ITaggedValueContainer;

class FixedRequirementLookup implements RequirementLookup {
    final ActionContext context;
    final IRequirement requirement;
    final RequirementScope outer;

    FixedRequirementLookup(RequirementScope outer, ActionContext context, IRequirement requirement) {
        this.outer = outer;
        this.context = context;
        this.requirement = requirement;
    }

    public IProject getProject() {
        return this.context.getProject();
    }

    /**
     * The element argument is ignored.
     */
    public IRequirement getRequirement(ITaggedValueContainer element) {
        return this.requirement;
    }
}
