/*
 * OptionPagesDialog calls loadSettings when it builds the dialog, applyChanges on OK and
 * resetDefaults on Reset. The constants are single instances shared by every page.
 */
package icons;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * A page of the options dialog: its title, and loading, applying and resetting its settings. The
 * constants are the look shared by all pages.
 */
public interface OptionsPage {
    /** The margin around a page. */
    Border panelBorder = BorderFactory.createEmptyBorder(8, 8, 8, 8);
    /** The insets of one row of a page's grid. */
    Insets rowInsets = new Insets(2, 0, 2, 0);
    /** The values offered by the pages' editable number boxes (createComboBox). */
    String[] comboItems = {"0", "1", "2", "3", "4", "5", "6", "8", "10", "12", "16", "20"};

    String getTitle();

    void loadSettings();

    void applyChanges();

    void resetDefaults();
}
