package icons;

/**
 * A diagram context-menu action under the name the presentation-option menus use; see
 * DiagramAction.
 */
public abstract class ContextAction extends DiagramAction {
}
