/*
 * Gives the numbering editor its look and its storage. Labels and group panels are built with the
 * same project, owner page and options context as the rest of the options page. Settings are read
 * from and written to the application's general options, and reading falls back to default
 * numbering built by the documentation panel when nothing is stored yet.
 */
package icons;

import javax.swing.JLabel;
import javax.swing.JPanel;

class NumberingPanelCallbacks implements NumberingPanelSupport {
    private final ProjectContext2 project;
    private final DocumentationOptionsPanel parentPanel;
    private final ActionContext options;
    /**
     * Used only to build default settings in readSettings; the documentation page passes itself
     * both here and as parentPanel.
     */
    final DocumentationOptionsPanel documentationPanel;

    public NumberingPanelCallbacks(DocumentationOptionsPanel documentationPanel, ProjectContext2 project, DocumentationOptionsPanel parentPanel, ActionContext options) {
        this.documentationPanel = documentationPanel;
        this.project = project;
        this.parentPanel = parentPanel;
        this.options = options;
    }

    public ProjectContext2 getProject() {
        return project;
    }

    public DocumentationOptionsPanel getParentPanel() {
        return parentPanel;
    }

    public ActionContext getOptions() {
        return options;
    }

    @Override
    public String[] getColumnNames() {
        return new NumberingColumns().getNames();
    }

    @Override
    public String[] getSelectableNames() {
        return null;
    }

    @Override
    public int[] getDefaultSelections() {
        return NumberingDefaults.getLevelChoices();
    }

    @Override
    public JLabel createLabel() {
        return new OptionLabel(this.getProject(), this.getParentPanel(), this.getOptions());
    }

    @Override
    public JLabel createTextLabel(String text) {
        JLabel label = new OptionLabel(this.getProject(), this.getParentPanel(), this.getOptions());
        label.setText(text);
        return label;
    }

    @Override
    public JPanel createGroupPanel(String title) {
        return new FormatPanelBase(title, this.getProject(), this.getParentPanel(), this.getOptions());
    }

    /**
     * Writes the kind, prefixes and levels exactly as given and always reports success.
     */
    @Override
    public boolean saveSettings(NumberingSettings settings) {
        AppContext2.getInstance().getGeneralOptions().setNumberingKind(settings.getKind());
        AppContext2.getInstance().getGeneralOptions().setNumberingPrefixes(settings.getPrefixes());
        AppContext2.getInstance().getGeneralOptions().setNumberingLevels(settings.getLevels());
        return true;
    }

    @Override
    public NumberingSettings readSettings() {
        int numberingKind = AppContext2.getInstance().getGeneralOptions().getNumberingKind();
        String[] prefixes = AppContext2.getInstance().getGeneralOptions().getNumberingPrefixes();
        int[] levels = AppContext2.getInstance().getGeneralOptions().getNumberingLevels();
        // Only missing prefixes or levels trigger the fallback, since the kind is an int and is
        // taken as stored; for example, stored prefixes with null levels yield the full default
        // settings, not a mix of the two.
        if (prefixes == null || levels == null) {
            return documentationPanel.buildNumberingSettings();
        }
        NumberingSettings settings = new NumberingSettings();
        settings.setKind(numberingKind);
        settings.setPrefixes(prefixes);
        settings.setLevels(levels);
        return settings;
    }
}
