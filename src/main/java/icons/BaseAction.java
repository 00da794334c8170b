package icons;

/**
 * A diagram context-menu action under the name the diagram popup menus use; see DiagramAction.
 */
public abstract class BaseAction extends DiagramAction {
}
