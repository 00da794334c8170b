/*
 * Holds one flag, true by default, and reports its changes through PropertyChangeSupport to the
 * QualityModelListener instances added here.
 */
package icons;

import java.beans.PropertyChangeSupport;

/**
 * The model quality settings of a diagram: whether quality is checked in the background. Its
 * listeners hear "modelQualityBackgroundCheck" when that changes.
 */
public class QualityModel
{
    public static final String PROP_BACKGROUND_CHECK = "modelQualityBackgroundCheck";

    private final PropertyChangeSupport support = new PropertyChangeSupport(this);

    private boolean qualityEnabled = true;

    public boolean isQualityEnabled()
    {
        return qualityEnabled;
    }

    public void setQualityEnabled(boolean enabled)
    {
        boolean old = qualityEnabled;
        qualityEnabled = enabled;
        // Fired after the field is set, so listeners reading isQualityEnabled see the new value.
        // Setting the same value again sends no event.
        support.firePropertyChange(PROP_BACKGROUND_CHECK, old, enabled);
    }

    public void addListener(QualityModelListener listener)
    {
        support.addPropertyChangeListener(listener);
    }

    public void removeListener(QualityModelListener listener)
    {
        support.removePropertyChangeListener(listener);
    }
}
