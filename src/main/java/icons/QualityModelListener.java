package icons;

import java.beans.PropertyChangeListener;

/**
 * Hears a diagram's quality model (see QualityModel): each change of its settings comes as a
 * property change, e.g. "modelQualityBackgroundCheck".
 */
public interface QualityModelListener extends PropertyChangeListener
{
}
