/*
 * Gives ModelElementNameFormatter the requirement name mode and the requirement's display user id,
 * which getDisplayText joins with the nickname according to mode 1, mode 2 or any other mode.
 */
package icons;

import com.vp.plugin.ApplicationManager;
import com.vp.plugin.model.IRequirement;

public class RequirementNameFormatter extends ModelElementNameFormatter
{
    private final IRequirement requirement;

    public RequirementNameFormatter(IRequirement requirement)
    {
        super(requirement);
        // The typed reference is needed because getDisplayUserId is called with the requirement
        // itself.
        this.requirement = requirement;
    }

    @Override
    public byte getNameMode()
    {
        return AppContext2.getInstance().getUseCaseSettings().getRequirementNameMode();
    }

    @Override
    protected String getDisplayName()
    {
		return ApplicationManager.instance().getProjectManager().getDisplayUserId(requirement);
    }
}
