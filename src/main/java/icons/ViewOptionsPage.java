/*
 * Builds the View tab of the options dialog and moves values between its widgets and the stored
 * ViewPreferences. initComponents creates three radio-button groups and seven check boxes, and
 * loadSettings copies the stored values into them. applyChanges writes back only what differs,
 * while resetDefaults sets the widgets alone, so nothing is stored until a later applyChanges.
 * Each radio group is turned into and out of a byte code by a read and set method pair, and the
 * model group numbers its choices differently from the other two.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

/**
 * "View" options sub-page. Diagram Navigator sort mode (name/type/custom),
 * auxiliary navigator sort, model explorer sort, display filters.
 */
public class ViewOptionsPage extends OptionsPanel {

    /** Margins of the page's rows and of the buttons in a sort group (first, middle, last, help icon). */
    private static final Insets defaultInsets = new Insets(2, 0, 2, 0);
    /**
     * Used instead of defaultInsets for the first and the last check box: the 8-pixel top margin
     * sets them apart from the rows above.
     */
    private static final Insets spacedInsets = new Insets(8, 0, 2, 0);
    /**
     * A left margin of 4 indents the first radio button inside its group, and a right margin of 8
     * leaves a gap before the next button.
     */
    private static final Insets insetsFirst = new Insets(0, 4, 0, 8);
    /**
     * No left indent, with the same 8-pixel gap to the right.
     */
    private static final Insets insetsSecond = new Insets(0, 0, 0, 8);
    /**
     * No margin at all, so the last button and, in the diagram and aux groups, the help icon sit
     * against their neighbours.
     */
    private static final Insets insetsThird = new Insets(0, 0, 0, 0);
    /**
     * Gives 4 pixels on each side of the model group's help icon, which has a column of its own.
     */
    private static final Insets insetsHelp = new Insets(0, 4, 0, 4);
    /**
     * An empty border, so the content panel gets no visible frame.
     */
    private static final Border groupBorder = BorderFactory.createEmptyBorder();

    /**
     * Translated on first request and reused afterwards.
     */
    private String cachedTitle = null;
    /**
     * Radio buttons of the diagram navigator group, read by readDiagramSortType and set by
     * setDiagramSortType.
     */
    private JRadioButton customSortButton;
    private JRadioButton sortByNameButton;
    private JRadioButton sortByTypeButton;
    /**
     * The two aux buttons, converted by readAuxSortType and setAuxSortType.
     */
    private JRadioButton auxSortByNameButton;
    private JRadioButton auxFollowButton;
    private JLabel diagramHelpLabel;
    private JLabel auxHelpLabel;
    /**
     * Model explorer buttons, whose codes follow the model numbering of setModelSortType and
     * readModelSortType.
     */
    private JRadioButton modelCustomSortButton;
    private JRadioButton modelSortByNameButton;
    private JRadioButton modelSortByTypeButton;
    private JLabel modelHelpLabel;
    /**
     * One check box for each boolean in ViewPreferences; loadSettings and applyChanges handle each
     * of them in turn.
     */
    private JCheckBox showDataTypesBox;
    private JCheckBox showRelationshipsBox;
    private JCheckBox showSubDiagramsBox;
    private JCheckBox showActivationBox;
    private JCheckBox showProjectPathBox;
    private JCheckBox caseSensitiveSortBox;
    private JCheckBox showCarriageReturnBox;

    public ViewOptionsPage(ProjectContext2 project, ActionContext page) {
        super(project, page);
    }

    /**
     * Called from the OptionsPanel constructor, which is why the widget fields have no
     * initializers. The page title is the dialog's tab.
     */
    @Override
    public void initComponents(ProjectContext2 project, ActionContext page) {
        // The page holds a single content panel, which is added at the centre at the end of this
        // method.
        this.setLayout(new BorderLayout());
        Messages msg = Messages.getDefault();
        // Each sort group is a titled FormatPanelBase with its own GridBagLayout, and its title is
        // translated through the default Messages.
        JPanel diagramSortBorder = new FormatPanelBase(msg.translate("Diagram Navigator Sort Type"), project, this, page);
        diagramSortBorder.setLayout(new GridBagLayout());
        // A ButtonGroup keeps at most one button selected but can start with none, which is why
        // each read method falls back to a default code.
        ButtonGroup diagramSortGroup = new ButtonGroup();
        customSortButton = new OptionRadioButton(project, this, page);
        customSortButton.setText(msg.translate("Sort customized"));
        sortByNameButton = new OptionRadioButton(project, this, page);
        sortByNameButton.setText(msg.translate("Sort by name"));
        sortByTypeButton = new OptionRadioButton(project, this, page);
        sortByTypeButton.setText(msg.translate("Sort by type"));
        // The order of adding to the group has no effect on placement; the gridx values below
        // place the buttons as name, type, custom.
        diagramSortGroup.add(customSortButton);
        diagramSortGroup.add(sortByNameButton);
        diagramSortGroup.add(sortByTypeButton);
        // All three groups load the same help icon and differ only in their tooltip and listener.
        diagramHelpLabel = new JLabel(IconLoader.getIcon("icons/toolbar/Help.png"));
        diagramHelpLabel.setToolTipText(msg.translate("What is Diagram Navigator?"));
        // The listener is given this page, not the label.
        diagramHelpLabel.addMouseListener(new DiagramNavigatorHelpListener(this));
        // The last button has weightx 1.0 and
        // takes the spare width, so the buttons before it stay packed to the left.
        diagramSortBorder.add(sortByNameButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insetsFirst, 0, 0));
        diagramSortBorder.add(sortByTypeButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insetsSecond, 0, 0));
        diagramSortBorder.add(customSortButton, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insetsThird, 0, 0));
        // Shares column 2 with customSortButton. The EAST anchor puts the icon at the right edge
        // of that wide cell while the button sits at its left.
        diagramSortBorder.add(diagramHelpLabel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, insetsThird, 0, 0));
        // The auxiliary group has two choices: by name, or following the Diagram Navigator.
        JPanel auxSortBorder = new FormatPanelBase(msg.translate("Auxiliary Diagram Navigator Sort Type"), project, this, page);
        auxSortBorder.setLayout(new GridBagLayout());
        ButtonGroup auxSortGroup = new ButtonGroup();
        auxSortByNameButton = new OptionRadioButton(project, this, page);
        auxSortByNameButton.setText(msg.translate("Sort by name"));
        auxFollowButton = new OptionRadioButton(project, this, page);
        auxFollowButton.setText(msg.translate("Follow Diagram Navigator"));
        auxSortGroup.add(auxSortByNameButton);
        auxSortGroup.add(auxFollowButton);
        auxHelpLabel = new JLabel(IconLoader.getIcon("icons/toolbar/Help.png"));
        auxHelpLabel.setToolTipText(msg.translate("What is Auxiliary Diagram Navigator?"));
        auxHelpLabel.addMouseListener(new AuxiliaryNavigatorHelpListener(this));
        // Uses the same first-button margin as the other groups; with only two buttons, the second
        // one takes the stretch.
        auxSortBorder.add(auxSortByNameButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insetsFirst, 0, 0));
        auxSortBorder.add(auxFollowButton, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insetsThird, 0, 0));
        // Here the help icon gets its own column 2, after the stretched "follow" button in column
        // 1.
        auxSortBorder.add(auxHelpLabel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, insetsThird, 0, 0));
        // Built like the diagram group with the same three labels, though its stored codes differ.
        JPanel modelSortBorder = new FormatPanelBase(msg.translate("Model Explorer Sort Type"), project, this, page);
        modelSortBorder.setLayout(new GridBagLayout());
        ButtonGroup modelSortGroup = new ButtonGroup();
        modelCustomSortButton = new OptionRadioButton(project, this, page);
        modelCustomSortButton.setText(msg.translate("Sort customized"));
        modelSortByNameButton = new OptionRadioButton(project, this, page);
        modelSortByNameButton.setText(msg.translate("Sort by name"));
        modelSortByTypeButton = new OptionRadioButton(project, this, page);
        modelSortByTypeButton.setText(msg.translate("Sort by type"));
        modelSortGroup.add(modelCustomSortButton);
        modelSortGroup.add(modelSortByNameButton);
        modelSortGroup.add(modelSortByTypeButton);
        modelHelpLabel = new JLabel(IconLoader.getIcon("icons/toolbar/Help.png"));
        modelHelpLabel.setToolTipText(msg.translate("What is Model Explorer?"));
        modelHelpLabel.addMouseListener(new ModelExplorerHelpListener(this));
        // Laid out as name, type, custom, the same order as the diagram group.
        modelSortBorder.add(modelSortByNameButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insetsFirst, 0, 0));
        modelSortBorder.add(modelSortByTypeButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insetsSecond, 0, 0));
        modelSortBorder.add(modelCustomSortButton, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insetsThird, 0, 0));
        // Column 3 is its own cell, with insetsHelp instead of insetsThird.
        modelSortBorder.add(modelHelpLabel, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, insetsHelp, 0, 0));
        // Check boxes get their text here and their state from loadSettings or resetDefaults.
        showDataTypesBox = new OptionCheckBox(project, this, page);
        showDataTypesBox.setText(msg.translate("Show data types"));
        showRelationshipsBox = new OptionCheckBox(project, this, page);
        showRelationshipsBox.setText(msg.translate("Show relationships"));
        showSubDiagramsBox = new OptionCheckBox(project, this, page);
        showSubDiagramsBox.setText(msg.translate("Show sub diagrams"));
        showActivationBox = new OptionCheckBox(project, this, page);
        showActivationBox.setText(msg.translate("Show Activation in Diagram Navigator"));
        showProjectPathBox = new OptionCheckBox(project, this, page);
        showProjectPathBox.setText(msg.translate("Show project path in Diagram Navigator"));
        caseSensitiveSortBox = new OptionCheckBox(project, this, page);
        caseSensitiveSortBox.setText(msg.translate("Sort elements in tree with case sensitive"));
        showCarriageReturnBox = new OptionCheckBox(project, this, page);
        showCarriageReturnBox.setText(msg.translate("Show carriage return character"));
        // All rows live in one GridBagLayout panel with a single column.
        JPanel contentPanel = new JPanel();
        contentPanel.setBorder(groupBorder);
        contentPanel.setLayout(new GridBagLayout());
        // Row counter: each add below takes the current row and moves on to the next.
        int y = 0;
        // Each component spans the whole row. y++ gives every
        // component its own row in the order shown. The group panels fill horizontally
        // and the check boxes do not.
        contentPanel.add(diagramSortBorder, new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, defaultInsets, 0, 0));
        // The model group is placed second, between the diagram and aux groups, though it is built
        // last.
        contentPanel.add(modelSortBorder, new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, defaultInsets, 0, 0));
        contentPanel.add(auxSortBorder, new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, defaultInsets, 0, 0));
        // spacedInsets gives the first check box 8 pixels above it, separating the boxes from the
        // sort groups.
        contentPanel.add(showDataTypesBox, new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, spacedInsets, 0, 0));
        contentPanel.add(showRelationshipsBox, new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, defaultInsets, 0, 0));
        contentPanel.add(showSubDiagramsBox, new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, defaultInsets, 0, 0));
        contentPanel.add(showActivationBox, new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, defaultInsets, 0, 0));
        contentPanel.add(showProjectPathBox, new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, defaultInsets, 0, 0));
        contentPanel.add(showCarriageReturnBox, new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, defaultInsets, 0, 0));
        // The carriage-return box is placed above this one, and spacedInsets separate the last box
        // as well as the first.
        contentPanel.add(caseSensitiveSortBox, new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, spacedInsets, 0, 0));
        // The glue has weighty 1.0 and takes all extra height, which keeps the rows above pinned
        // to the top.
        contentPanel.add(Box.createGlue(), new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, defaultInsets, 0, 0));
        // "Center" is the value of BorderLayout.CENTER, so the content panel fills the page.
        this.add(contentPanel, "Center");
    }

    @Override
    public String getTitle() {
        if (cachedTitle == null) {
            cachedTitle = Messages.getDefault().translate("View");
        }
        return cachedTitle;
    }

    /**
     * Writes each setting only when the widget differs from the stored value, so unchanged options
     * cause no setter calls.
     */
    @Override
    public void applyChanges() {
        // The preferences are fetched at the moment of applying, so each comparison is made
        // against the values stored right then.
        ViewPreferences settings = AppContext2.getInstance().getGeneralOptions().getViewPreferences();
        byte currentDiagramSort = settings.getDiagramNavigatorSortType();
        // For example, with Sort by type selected and 0 stored, the read gives 1, the two values
        // differ, and 1 is written.
        byte newDiagramSort = readDiagramSortType();
        // When the byte codes are equal, the setter is skipped and the store is left untouched.
        if (currentDiagramSort != newDiagramSort) {
            settings.setDiagramNavigatorSortType(newDiagramSort);
        }
        byte currentAuxSort = settings.getAuxiliaryNavigatorSortType();
        // The aux group works the same way: with follow selected and 0 stored, 1 is written.
        byte newAuxSort = readAuxSortType();
        if (currentAuxSort != newAuxSort) {
            settings.setAuxiliaryNavigatorSortType(newAuxSort);
        }
        byte currentModelSort = settings.getModelExplorerSortType();
        // With the model codes, if Sort by name is selected and the default 1 is stored, nothing
        // is written.
        byte newModelSort = readModelSortType();
        if (currentModelSort != newModelSort) {
            settings.setModelExplorerSortType(newModelSort);
        }
        // Each check box repeats the pattern: read the stored flag, compare it with the box, and
        // call the setter only if they differ.
        if (settings.isShowDataTypes() != showDataTypesBox.isSelected()) {
            settings.setShowDataTypes(showDataTypesBox.isSelected());
        }
        if (settings.isShowRelationships() != showRelationshipsBox.isSelected()) {
            settings.setShowRelationships(showRelationshipsBox.isSelected());
        }
        if (settings.isShowSubDiagrams() != showSubDiagramsBox.isSelected()) {
            settings.setShowSubDiagrams(showSubDiagramsBox.isSelected());
        }
        if (settings.isShowActivation() != showActivationBox.isSelected()) {
            settings.setShowActivation(showActivationBox.isSelected());
        }
        if (settings.isShowProjectPath() != showProjectPathBox.isSelected()) {
            settings.setShowProjectPath(showProjectPathBox.isSelected());
        }
        if (settings.isCaseSensitiveSort() != caseSensitiveSortBox.isSelected()) {
            settings.setCaseSensitiveSort(caseSensitiveSortBox.isSelected());
        }
        if (settings.isShowCarriageReturn() != showCarriageReturnBox.isSelected()) {
            settings.setShowCarriageReturn(showCarriageReturnBox.isSelected());
        }
    }

    @Override
    public void loadSettings() {
        // The three sort codes go through the set methods; a stored code outside a group's range
        // selects no button and keeps the previous choice.
        ViewPreferences settings = AppContext2.getInstance().getGeneralOptions().getViewPreferences();
        setDiagramSortType(settings.getDiagramNavigatorSortType());
        setAuxSortType(settings.getAuxiliaryNavigatorSortType());
        setModelSortType(settings.getModelExplorerSortType());
        // Check boxes take the stored flags directly, including the fallbacks ViewPreferences
        // returns for unset keys.
        showDataTypesBox.setSelected(settings.isShowDataTypes());
        showRelationshipsBox.setSelected(settings.isShowRelationships());
        showSubDiagramsBox.setSelected(settings.isShowSubDiagrams());
        showActivationBox.setSelected(settings.isShowActivation());
        showProjectPathBox.setSelected(settings.isShowProjectPath());
        caseSensitiveSortBox.setSelected(settings.isCaseSensitiveSort());
        showCarriageReturnBox.setSelected(settings.isShowCarriageReturn());
    }

    @Override
    public void resetDefaults() {
        // The defaults select "by name" in every group. The diagram and aux groups code it as 0,
        // but the model group codes it as 1.
        setDiagramSortType((byte) 0);
        setModelSortType((byte) 1);
        setAuxSortType((byte) 0);
        // These states, like the sort codes above, equal the fallbacks ViewPreferences returns for
        // unset keys; nothing is stored until applyChanges runs.
        showDataTypesBox.setSelected(false);
        showRelationshipsBox.setSelected(false);
        // Only sub diagrams and carriage return are shown by default.
        showSubDiagramsBox.setSelected(true);
        showActivationBox.setSelected(false);
        showProjectPathBox.setSelected(false);
        caseSensitiveSortBox.setSelected(false);
        showCarriageReturnBox.setSelected(true);
    }

    /**
     * Diagram codes: 0 = by name, 1 = by type, 2 = custom. If no button is selected the result is
     * 0.
     */
    private byte readDiagramSortType() {
        // Custom is tested first, but since the ButtonGroup lets at most one button be selected,
        // the order does not change the result.
        int sortType = 0;
        if (customSortButton.isSelected()) {
            sortType = 2;
        } else if (sortByNameButton.isSelected()) {
            // This assigns the value the variable already holds; only the custom and type branches
            // change it.
            sortType = 0;
        } else if (sortByTypeButton.isSelected()) {
            sortType = 1;
        }
        // The values 0 to 2 fit in a byte unchanged.
        return (byte) sortType;
    }

    /**
     * An unknown code changes no button and leaves the previous selection in place.
     */
    private void setDiagramSortType(byte sortType) {
        // The inverse of readDiagramSortType: 0 is name, 1 is type and 2 is custom.
        switch (sortType) {
            case 0:
                sortByNameButton.setSelected(true);
                break;
            case 1:
                sortByTypeButton.setSelected(true);
                break;
            case 2:
                customSortButton.setSelected(true);
                break;
        }
    }

    /**
     * Aux codes: 0 = by name, 1 = follow the Diagram Navigator. If nothing is selected the result
     * is 0.
     */
    private byte readAuxSortType() {
        // Starts at 0, so no selection reads as by name, which is also the aux default.
        int sortType = 0;
        if (auxSortByNameButton.isSelected()) {
            sortType = 0;
        } else if (auxFollowButton.isSelected()) {
            sortType = 1;
        }
        return (byte) sortType;
    }

    /**
     * Codes other than 0 and 1 select nothing and keep the current selection.
     */
    private void setAuxSortType(byte sortType) {
        switch (sortType) {
            case 0:
                auxSortByNameButton.setSelected(true);
                break;
            case 1:
                auxFollowButton.setSelected(true);
                break;
        }
    }

    /**
     * Model codes run in a different order from the diagram ones: 0 = custom, 1 = by name, 2 = by
     * type. An unknown code leaves the buttons unchanged.
     */
    private void setModelSortType(byte sortType) {
        // For example, the default 1 selects Sort by name, while 0 selects Sort customized.
        switch (sortType) {
            case 0:
                modelCustomSortButton.setSelected(true);
                break;
            case 1:
                modelSortByNameButton.setSelected(true);
                break;
            case 2:
                modelSortByTypeButton.setSelected(true);
                break;
        }
    }

    /**
     * Starts at 1 (by name), so no selection yields the same value as the model default.
     */
    private byte readModelSortType() {
        // The inverse of setModelSortType, so loading and then applying an unchanged model choice
        // writes nothing.
        int sortType = 1;
        if (modelCustomSortButton.isSelected()) {
            sortType = 0;
        } else if (modelSortByNameButton.isSelected()) {
            sortType = 1;
        } else if (modelSortByTypeButton.isSelected()) {
            sortType = 2;
        }
        return (byte) sortType;
    }

    /**
     * Opens a dialog with the given title whose content shows the image at iconPath.
     */
    final void showHelpDialog(String iconPath, String title) {
        // The dialog is created with this page as its first argument. Its title and content are
        // set before prepare, and prepare runs before show.
        ModalDialog dialog = ModalDialog.create(this, true, 2);
        dialog.setTitle(title);
        // The content is given this page and the image path.
        dialog.setContent(new HelpDialogContent(this, iconPath));
        dialog.prepare();
        dialog.show();
    }

    /**
     * Showing or hiding the page does no work; the widgets change only through load, reset and
     * apply.
     */
    public void onShow() {
    }

    public void onHide() {
    }

    /**
     * This page has no sub-pages. It returns null, not an empty array.
     */
    public OptionsPanel[] getSubPages() {
        return null;
    }

    @Override
    public String getPanelKey() {
        // The fixed key of this page among the options panels.
        return "optionsDialogView";
    }
}
