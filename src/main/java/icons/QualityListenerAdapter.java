/*
 * Supplies an empty propertyChange, so a subclass that does not override it drops every event.
 */
package icons;

import java.beans.PropertyChangeEvent;

/**
 * A quality model listener that ignores every change; subclasses override what they need.
 */
public abstract class QualityListenerAdapter implements QualityModelListener
{
    public void propertyChange(PropertyChangeEvent evt)
    {
    }
}
