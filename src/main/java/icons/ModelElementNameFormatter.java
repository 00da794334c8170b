package icons;

import com.vp.plugin.model.IModelElement;

/**
 * Abstract super type for name formatters of IModelElement.
 */
public abstract class ModelElementNameFormatter
{
    protected final IModelElement element;

    public ModelElementNameFormatter(IModelElement element)
    {
        this.element = element;
    }

    public abstract byte getNameMode();

    protected abstract String getDisplayName();

    /**
     * Mode 1 gives the user id, mode 2 the user id and the name,
     * any other mode only the name.
     */
    public String getDisplayText()
    {
        // The mode is read on every call, so a settings change applies to later calls. Mode 2 with
        // user id "UC01" and nickname "Login" gives "UC01 : Login".
        byte mode = getNameMode();
        if (mode == 1)
        {
            return getDisplayName();
        }
        else if (mode == 2)
        {
            return getDisplayName() + " : " + element.getNickname();
        }
        else
        {
            return element.getNickname();
        }
    }
}
