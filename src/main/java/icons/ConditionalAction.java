/*
 * Wraps another Swing Action so that firing it depends on a Condition: actionPerformed asks the
 * condition first and only then forwards the event to the delegate, after setting the event's
 * source to the given component. Every other Action method (values, enabled state, property
 * listeners) passes straight through to the delegate, so the wrapper's properties and enabled flag
 * are the delegate's own.
 */
package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

public class ConditionalAction implements Action
{
    private Action delegate;
    private final Condition condition;
    private Component component;

    public ConditionalAction(Component component, Action delegate, Condition condition)
    {
        this.component = component;
        this.delegate = delegate;
        this.condition = condition;
    }

    public void actionPerformed(ActionEvent event)
    {
        // When the condition refuses, the event is dropped without notice, even though isEnabled
        // may still report true.
        if(condition.isAllowed())
        {
            // This changes the caller's event object itself, so the delegate sees the wrapped
            // component as the source.
            event.setSource(component);
            delegate.actionPerformed(event);
        }
    }

    public Object getValue(String key)
    {
        return delegate.getValue(key);
    }

    public void putValue(String key, Object object)
    {
        delegate.putValue(key,object);
    }

    public void setEnabled(boolean b)
    {
        delegate.setEnabled(b);
    }

    public boolean isEnabled()
    {
        return delegate.isEnabled();
    }

    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener)
    {
        delegate.addPropertyChangeListener(propertyChangeListener);
    }

    public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener)
    {
        delegate.removePropertyChangeListener(propertyChangeListener);
    }
}
