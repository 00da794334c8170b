package icons;

import java.awt.Component;

/**
 * Interface for visual component view factory.
 *
 */
public interface ComponentFactory {

    /**
     * Creates visual component view.
     * @param base Base component
     * @param viewContext View context
     * @param viewConfig Configuration
     * @return Created visual component view.
     */
    ComponentView createComponentView(Component base, ViewContext viewContext, ViewConfig viewConfig);
}
