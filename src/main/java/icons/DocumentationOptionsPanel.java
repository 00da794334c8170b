/*
 * Builds and runs the Documentation page of the options dialog: a cover-page warning checkbox, a
 * template folder row with a browse button, and an embedded numbering editor. The superclass
 * constructor calls initComponents; loadSettings fills the controls from the general options,
 * resetDefaults fills them with built-in values, and applyChanges writes them back. The template
 * folder is shown as a resolved path but stored in resource-relative form, and changing it brings
 * up a restart notice.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Options "Documentation" page: disable-cover-page warning,
 * Doc. Composer template folder, and Doc. Composer's numbering panel.
 */
public class DocumentationOptionsPanel extends OptionsPanel {

    /**
     * These fields have no initializers because initComponents assigns them from inside the
     * superclass constructor; an explicit initializer such as = null would run afterwards and wipe
     * the built components.
     */
    private JCheckBox coverPageWarningBox;
    private JTextField templateFolderField;
    private NumberingPanel numberingPanel;

    public DocumentationOptionsPanel(ProjectContext2 project, ActionContext page) {
        super(project, page);
    }

    @Override
    public String getTitle() {
        return Messages.getDefault().translate("Documentation");
    }

    @Override
    public void initComponents(ProjectContext2 project, ActionContext page) {
        Messages messages = Messages.getDefault();

        coverPageWarningBox = new OptionCheckBox(project, this, page);
        coverPageWarningBox.setText(messages.translate("When insert custom cover page, show disable generate cover page warning."));

        JPanel templateRow = new JPanel(new BorderLayout());
        OptionLabel templateLabel = new OptionLabel(project, this, page);
        templateLabel.setText(messages.translate("Doc. Composer's template folder: "));
        templateFolderField = new JTextField();
        templateFolderField.setColumns(20);
        JButton browseButton = new JButton();
        browseButton.setText("...");
        browseButton.addActionListener(new TemplateFolderButtonListener(this));
        browseButton.setToolTipText(messages.translate("Select Doc. Composer's Template Folder"));
        templateRow.add(templateLabel, "West");
        templateRow.add(templateFolderField, "Center");
        templateRow.add(browseButton, "East");

        JPanel numberingGroup = new FormatPanelBase(messages.translate("Default Doc. Composer's Numbering"), project, this, page);
        numberingGroup.setLayout(new BorderLayout(0, 0));
        // The callbacks get this panel twice: as the owner for the labels and group panels they
        // create, and as the source of default numbering settings.
        numberingPanel = new NumberingPanel(new NumberingPanelCallbacks(this, project, this, page), null);
        numberingGroup.add(numberingPanel, "Center");

        // Through the OptionsPanel override, this layout and every add below go to the inner
        // scrolled content panel.
        this.setLayout(new GridBagLayout());

        int row = 0;
        this.add(coverPageWarningBox, new GridBagConstraints(0, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, rowInsets, 0, 0));
        this.add(templateRow, new GridBagConstraints(0, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, rowInsets, 0, 0));
        this.add(numberingGroup, new GridBagConstraints(0, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, rowInsets, 0, 0));
        // The glue row is the only one with vertical weight, so it takes the spare height and
        // keeps the real rows at the top.
        this.add(Box.createGlue(), new GridBagConstraints(0, row++, 1, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, rowInsets, 0, 0));
    }

    final void browseTemplateFolder() {
        FolderChooser chooser = new FolderChooser();
        chooser.setChooserTitle(Messages.getDefault().translate("Select Doc. Composer's Template Folder"));
        String path = templateFolderField.getText();
        // An empty field starts the chooser in the resolved default report template folder.
        if (path.length() == 0) {
            path = TemplateLoader.resolveResourcePath("%resource_dir%/Report/Default");
        }
        chooser.setCurrentFolder(new File(path));
        // The chosen folder is copied into the field only when showChooser returns 0; any other
        // result leaves the field unchanged.
        if (chooser.showChooser(SwingUtilities.getRoot(this)) == 0) {
            templateFolderField.setText(chooser.getSelectedFolder().getPath());
        }
    }

    @Override
    public void applyChanges() {
        AppContext2.getInstance().getGeneralOptions().setShowCoverPageWarning(coverPageWarningBox.isSelected());

        String message = null;
        // The displayed path is trimmed and converted back to the resource-relative form used for
        // storage, so both values are compared in the same form.
        String newPath = TemplateLoader.toResourceRelativePath(templateFolderField.getText().trim());
        String oldPath = AppContext2.getInstance().getGeneralOptions().getTemplateFolder();
        if (oldPath == null) {
            oldPath = "";
        }
        // The stored strings and their resolved paths must both differ, so two spellings of one
        // folder count as no change: nothing is saved and no restart notice appears.
        if (!oldPath.equals(newPath) && !TemplateLoader.resolveResourcePath(oldPath).equals(TemplateLoader.resolveResourcePath(newPath))) {
            if (message == null) {
                message = "You should restart to apply the change of";
            }
            message += "\n\"Doc. Composer's template folder\"";
            AppContext2.getInstance().getGeneralOptions().setTemplateFolder(newPath);
        }

        // Numbering settings are applied whatever happened to the folder, and before any notice is
        // shown.
        numberingPanel.applySettings();

        // message stays null unless the folder changed, so the restart dialog appears only then;
        // the whole sentence is translated after the period is added.
        if (message != null) {
            message += ".";
            Dialogs.showMessage(SwingUtilities.getRoot(this), Messages.getDefault().translate(message));
        }
    }

    @Override
    public void loadSettings() {
        coverPageWarningBox.setSelected(AppContext2.getInstance().getGeneralOptions().isShowCoverPageWarning());
        templateFolderField.setText(TemplateLoader.resolveResourcePath(AppContext2.getInstance().getGeneralOptions().getTemplateFolder()));
        numberingPanel.reloadSettings(true);
    }

    @Override
    public void resetDefaults() {
        coverPageWarningBox.setSelected(true);
        templateFolderField.setText(TemplateLoader.resolveResourcePath("%resource_dir%/Report/Default"));
        // resetDefaults itself writes no option; it only fills the controls, taking the numbering
        // values from buildNumberingSettings.
        numberingPanel.showSettings(this.buildNumberingSettings(), true);
    }

    @Override
    public String getPanelKey() {
        return "optionsDialogDiagrammingReport";
    }

    /**
     * Builds fresh settings from newly loaded numbering defaults; used both by resetDefaults and
     * as the fallback when stored prefixes or levels are missing.
     */
    final NumberingSettings buildNumberingSettings() {
        NumberingDefaults defaults = new NumberingDefaults();
        defaults.loadDefaults();
        NumberingSettings settings = new NumberingSettings();
        settings.setKind(defaults.getDefaultKind());
        settings.setPrefixes(defaults.getDefaultPrefixes());
        settings.setLevels(defaults.getDefaultLevels());
        return settings;
    }
}
