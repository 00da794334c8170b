/*
 * Callbacks that a NumberingPanel uses for its widgets and storage. The column names, style names
 * and default selections have default implementations, and the length of getDefaultSelections sets
 * how many level rows the panel builds.
 */
package icons;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * What a NumberingPanel needs from the page it sits on: the column and number style names, the
 * default number style of each level, the page's widgets, and where the settings are kept.
 */
public interface NumberingPanelSupport {
    /** The headers of the level grid: level, prefix, number style. */
    default String[] getColumnNames() {
        return new NumberingColumns().getNames();
    }

    /** The names of the number styles offered, or null for the built-in ones (the default). */
    default String[] getSelectableNames() {
        return null;
    }

    /** The number style of each heading level that reset selects. */
    default int[] getDefaultSelections() {
        // Loads the properties resource anew on each call and always yields six entries.
        return NumberingDefaults.getLevelChoices();
    }

    JLabel createLabel();

    JLabel createTextLabel(String text);

    JPanel createGroupPanel(String title);

    /** Stores the settings; false when they could not be stored. */
    boolean saveSettings(NumberingSettings settings);

    NumberingSettings readSettings();
}
