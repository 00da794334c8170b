package icons;

/**
 * A context-menu action of a compartment or block menu; see DiagramAction.
 */
public abstract class PluginAction extends DiagramAction {
}
