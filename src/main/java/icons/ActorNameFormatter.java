package icons;

import com.vp.plugin.ApplicationManager;
import com.vp.plugin.model.IActor;

/**
 * Name modes:
 * 1 - Show User ID
 * -- userId
 * 
 * 2 - Show User ID and Label
 * -- userId : label
 * 
 * other - only the label itself.
 * -- label
 */
public class ActorNameFormatter extends ModelElementNameFormatter
{
    private final IActor actor;

    public ActorNameFormatter(IActor actor)
    {
        super(actor);
        this.actor = actor;
    }

    /**
     * @see icons.ModelElementNameFormatter#getNameMode()
     */
    @Override
    public byte getNameMode()
    {
        // Actors read their own name mode from the use case settings, independent of use cases and
        // rules.
        return AppContext2.getInstance().getUseCaseSettings().getActorNameMode();
    }

    /**
     * @see icons.ModelElementNameFormatter#getDisplayName()
     */
    @Override
    protected String getDisplayName()
    {
    	// Supplies the user id used by modes 1 and 2.
    	return ApplicationManager.instance().getProjectManager().getDisplayUserId(actor);
    }
}
