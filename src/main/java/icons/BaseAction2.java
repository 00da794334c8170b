/*
 * Lets an import reuse an element already in the model, with no parsing and no changes.
 */
package icons;

/**
 * Import handler that wraps an existing element: processing completes at once, every link resolves
 * to that element, and execute does nothing.
 */
public class BaseAction2 extends ImportHandler
{
    /**
     * The element must be set here, because resolve hands out whatever setElement stored.
     */
    public BaseAction2(ModelElement2 base)
    {
        setElement(base);
    }

    @Override
    protected void process(XmlElement node, ImportContext context)
    {
        // The node and the context are not read; the handler counts as finished as soon as it is
        // processed.
        completeProcessing();
    }

    @Override
    protected ModelElement2 resolve(XmlElement xlink, ModelElement2 parent, ModelProperty property, ImportContext context)
    {
        // The link, parent and property are ignored.
        return getElement();
    }

    @Override
    protected void execute(ImportContext context)
    {
    }
}
