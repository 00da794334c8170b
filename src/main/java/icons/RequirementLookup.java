/*
 * Finds the requirement tied to a tagged value container, and gives the project in use.
 */
package icons;

import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IRequirement;
import com.vp.plugin.model.ITaggedValueContainer;

interface RequirementLookup {
    IRequirement getRequirement(ITaggedValueContainer element);

    IProject getProject();
}
