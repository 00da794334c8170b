package icons;

/**
 * Gives access to the project a view works on; views hand one to services that must reach the
 * project later, when it may have been replaced.
 */
public abstract class ProjectProvider
{
    /**
     * Returns the project.
     * @return The project, or null when there is none.
     */
    public abstract Project getProject();
}
