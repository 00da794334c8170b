/*
 * Base for tool helpers, holding the ConnectorRouter given at construction.
 */
package icons;

abstract class ToolContext
{
    final ConnectorRouter context;
    ToolContext(ConnectorRouter context)
    {
        this.context =context;
    }
}
