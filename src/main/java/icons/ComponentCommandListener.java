/*
 * Callback contract for handling the component command on one model element.
 */
package icons;

import java.awt.Component;

/**
 * Answers the component command for a model element of a project, over the given owner component.
 */
interface ComponentCommandListener {
    void handleAction(Component owner, ModelElement2 element, Project project);
}
