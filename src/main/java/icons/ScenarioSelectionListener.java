/*
 * Marker type for list-selection listeners of scenario lists; it adds no methods.
 */
package icons;

import javax.swing.event.ListSelectionListener;

public interface ScenarioSelectionListener extends ListSelectionListener {
}
