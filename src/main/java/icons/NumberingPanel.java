/*
 * Builds two radio buttons for the numbering kind and a grid with one row per heading level: a
 * number label, a prefix field and a number style box. The number of rows is the length of the
 * support's default selections. The support also supplies the labels, the group panel, the column
 * headers and the style names, with BUILT_IN_STYLES used when it offers none. showSettings copies
 * settings into the widgets, and applySettings builds a new NumberingSettings from them and hands
 * it to the support. The level rows are enabled only while the custom kind is selected.
 */
package icons;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Edits the heading numbering of generated documents: either the document's own numbering or a
 * custom prefix and number style for each heading level. The page it sits on supplies the widgets
 * and keeps the settings (NumberingPanelSupport); nothing is stored until applySettings.
 */
public class NumberingPanel extends JPanel {
    /**
     * applySettings stores a box's selected index, so each entry's position is the style value
     * kept in the settings.
     */
    private static final String[] BUILT_IN_STYLES = {"1, 2, 3", "A, B, C", "a, b, c", "I, II, III", "i, ii, iii"};

    private final NumberingPanelSupport support;
    private final JRadioButton defaultKindButton;
    private final JRadioButton customKindButton;
    private final JTextField[] prefixFields;
    private final JComboBox[] styleBoxes;

    /**
     * @param settings the settings shown first; null shows the stored ones
     */
    public NumberingPanel(NumberingPanelSupport support, NumberingSettings settings) {
        super(new GridBagLayout());
        this.support = support;
        setOpaque(false);
        Messages messages = Messages.getDefault();
        defaultKindButton = new JRadioButton(messages.translate("Use document's numbering"));
        customKindButton = new JRadioButton(messages.translate("Custom numbering"));
        defaultKindButton.setOpaque(false);
        customKindButton.setOpaque(false);
        ButtonGroup group = new ButtonGroup();
        group.add(defaultKindButton);
        group.add(customKindButton);
        // Both kind buttons share one listener, so any change of kind re-enables or disables the
        // level rows.
        ActionListener kindListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateEnabled();
            }
        };
        defaultKindButton.addActionListener(kindListener);
        customKindButton.addActionListener(kindListener);

        String[] styles = support.getSelectableNames();
        if (styles == null) {
            styles = BUILT_IN_STYLES;
        }
        // The row count comes from the default selections. Later calls in showSettings must return
        // at least as many entries, because defaults[i] is read for each row whose level is not
        // stored.
        int levelCount = support.getDefaultSelections().length;
        prefixFields = new JTextField[levelCount];
        styleBoxes = new JComboBox[levelCount];

        JPanel levels = support.createGroupPanel(messages.translate("Custom numbering"));
        levels.setLayout(new GridBagLayout());
        Insets cell = new Insets(2, 4, 2, 4);
        String[] columns = support.getColumnNames();
        for (int c = 0; c < columns.length; c++) {
            // Column 1, the prefix, is the only header with horizontal weight, so any extra width
            // goes to the prefix column.
            levels.add(support.createTextLabel(columns[c]), new GridBagConstraints(c, 0, 1, 1, c == 1 ? 1.0 : 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, cell, 0, 0));
        }
        for (int i = 0; i < levelCount; i++) {
            JLabel level = support.createLabel();
            level.setText(String.valueOf(i + 1));
            prefixFields[i] = new JTextField(10);
            styleBoxes[i] = new JComboBox(styles);
            levels.add(level, new GridBagConstraints(0, i + 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, cell, 0, 0));
            levels.add(prefixFields[i], new GridBagConstraints(1, i + 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, cell, 0, 0));
            levels.add(styleBoxes[i], new GridBagConstraints(2, i + 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, cell, 0, 0));
        }

        add(defaultKindButton, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, cell, 0, 0));
        add(customKindButton, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, cell, 0, 0));
        add(levels, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, cell, 0, 0));

        // The widgets are filled only after all rows exist, because showSettings and updateEnabled
        // loop over every row.
        if (settings != null) {
            showSettings(settings, true);
        }
        else {
            reloadSettings(true);
        }
    }

    /** Shows the stored settings. */
    public void reloadSettings(boolean showKind) {
        showSettings(support.readSettings(), showKind);
    }

    /**
     * Shows the settings in the widgets. Levels the settings lack get an empty prefix and their
     * default number style. The kind buttons are set only when showKind is true.
     */
    public void showSettings(NumberingSettings settings, boolean showKind) {
        // When showKind is false the current kind selection is kept, and updateEnabled below still
        // brings the rows in line with it.
        if (showKind) {
            (settings.useCustomHeadingNumbering() ? customKindButton : defaultKindButton).setSelected(true);
        }
        String[] prefixes = settings.getPrefixes();
        int[] levels = settings.getLevels();
        int[] defaults = support.getDefaultSelections();
        for (int i = 0; i < prefixFields.length; i++) {
            // A missing or null prefix shows as empty text.
            prefixFields[i].setText(i < prefixes.length && prefixes[i] != null ? prefixes[i] : "");
            int style = i < levels.length ? levels[i] : defaults[i];
            // Example with six rows and stored levels {2, 0, 9}: rows 1 and 2 select styles 2 and
            // 0. Row 3 falls back to 0 because 9 is past the built-in box's five items. Rows 4 to
            // 6 take their default selections.
            styleBoxes[i].setSelectedIndex(style >= 0 && style < styleBoxes[i].getItemCount() ? style : 0);
        }
        updateEnabled();
    }

    /** Stores the settings shown; false when the page could not store them. */
    public boolean applySettings() {
        // A fresh settings object is built on each call, with exactly one prefix and one style per
        // row, in new arrays.
        NumberingSettings settings = new NumberingSettings();
        settings.setKind(customKindButton.isSelected() ? NumberingSettings.KIND_CUSTOM : NumberingSettings.KIND_DEFAULT);
        String[] prefixes = new String[prefixFields.length];
        int[] levels = new int[styleBoxes.length];
        for (int i = 0; i < prefixes.length; i++) {
            prefixes[i] = prefixFields[i].getText();
            levels[i] = styleBoxes[i].getSelectedIndex();
        }
        settings.setPrefixes(prefixes);
        settings.setLevels(levels);
        return support.saveSettings(settings);
    }

    /** The level rows can be edited only for the custom kind. */
    private void updateEnabled() {
        // Runs after every settings change and every kind click, so the enabled state of the rows
        // follows the custom button.
        boolean custom = customKindButton.isSelected();
        for (int i = 0; i < prefixFields.length; i++) {
            prefixFields[i].setEnabled(custom);
            styleBoxes[i].setEnabled(custom);
        }
    }
}
