package icons;

import java.awt.Component;

/**
 * Higher-level access to wireframe (scenario) contexts.
 *
 */
public interface WireframeDelegate {

    /**
     * Sets the current storyboard context
     */
    public void setContext(StoryboardState c);
    
    /**
     * Returns the current storyboard context.
     */
    public StoryboardState getContext();

    /**
     * Reached through WireframeRegistry, which skips these calls while no delegate is registered.
     */
    public void setSelection(UndoManager m);
    
    public boolean isShowing(Component c);
    
}
