package icons;

/**
 * Work a project runs after the events queued before it (see {@link ProjectHost#runLater}): it is
 * told of each such event until it removes itself.
 */
public abstract class ProjectHostListener {

    /** One event of the project has passed. */
    public abstract void onEvent(ProjectHost host);
}
