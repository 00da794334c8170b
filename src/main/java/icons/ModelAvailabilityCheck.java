package icons;

/**
 * Checks if there is a model available in the plugin.
 *
 */
public class ModelAvailabilityCheck extends OpenModelAction {
    public ModelAvailabilityCheck() {
    }

    /**
     * Tells if a model is available.
     *
     * @return <code>true</code> if a model is available; <code>false</code> otherwise
     */
    @Override
    public boolean isAvailable() {
        Workspace w = Workspace.getInstance();
        // Either state is enough: a started or a loaded workspace counts as available.
        return w.isStarted() || w.isLoaded();
    }
}
