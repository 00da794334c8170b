/*
 * Four yes-or-no checks on whether a box, shape, column element or container is accepted for a
 * given component.
 */
package icons;

import java.awt.Component;

public interface GuideAcceptor
{
    public boolean acceptsItem(Box interval, Component component);
    public boolean acceptsShape(Element2 element, Component component);
    public boolean acceptsElement(ColumnType element, Component component);
    public boolean acceptsContainer(Component component);

}
