/*
 * Rechecks whether the quality button should be enabled whenever a modelQualityBackgroundCheck
 * change arrives; other properties are ignored.
 */
package icons;

import java.beans.PropertyChangeEvent;

class QualityBackgroundListener extends QualityListenerAdapter
{
    final DiagramToolBar owner;
    
    QualityBackgroundListener(DiagramToolBar owner)
    {
        this.owner = owner;
    }

    @Override
    public void propertyChange(final PropertyChangeEvent evt)
    {
        if ("modelQualityBackgroundCheck".equals(evt.getPropertyName()))
        {
            owner.updateQualityEnabled();
        }
    }

}
