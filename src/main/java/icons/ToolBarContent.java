package icons;

/**
 * The toolbar shown beside a diagram (see DiagramToolBar); windows find the frame that holds it
 * through the component it is.
 */
public interface ToolBarContent
{
}
