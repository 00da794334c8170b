/*
 * Refreshes the quality icon and tooltip when the indicator display level property changes on the
 * quality checker; every other property is ignored.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class QualityLevelListener implements PropertyChangeListener
{
    final DiagramToolBar owner;
    
    QualityLevelListener(DiagramToolBar owner)
    {
        this.owner = owner;
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        if ("ModelQualityIndicatorDisplayLevel".equals(evt.getPropertyName()))
        {
            owner.updateQualityIndicator();
        }
    }
}
