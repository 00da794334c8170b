package icons;

import javax.swing.Icon;

/**
 * An abstract action whose enabled state is based on whether the project is
 * open.
 */
public abstract class ConditionalAction3 extends UmlAction
{
    /**
     * Initializes a new instance of the ConditionalAction3 class.
     *
     * @param name
     *            the name of the action.
     * @param icon
     *            the icon of the action.
     */
    public ConditionalAction3(String name, Icon icon)
    {
        super(name, icon, true);
    }

    /** {@inheritDoc} */
    protected boolean isAvailable()
    {
        // With no open project this returns false without calling isAvailable4, so subclasses may
        // assume a project is open.
        if (!AppState.getInstance().isProjectOpen())
        {
            return false;
        }

        return isAvailable4();
    }

    /**
     * Returns true if action is available.
     */
    protected abstract boolean isAvailable4();
}
