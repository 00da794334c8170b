/*
 * Gives ModelElementNameFormatter the use case name mode from the use case settings and the use
 * case's display user id, which getDisplayText then combines with the nickname.
 */
package icons;

import com.vp.plugin.ApplicationManager;
import com.vp.plugin.model.IUseCase;

public class UseCaseNameFormatter extends ModelElementNameFormatter
{
    private final IUseCase useCase;

    public UseCaseNameFormatter(IUseCase useCase)
    {
        super(useCase);
        // The typed reference is needed for the getDisplayUserId call.
        this.useCase = useCase;
    }

    @Override
    public byte getNameMode()
    {
        return AppContext2.getInstance().getUseCaseSettings().getUseCaseNameMode();
    }

    @Override
    protected String getDisplayName()
    {
    	return ApplicationManager.instance().getProjectManager().getDisplayUserId(useCase);
    }
}
