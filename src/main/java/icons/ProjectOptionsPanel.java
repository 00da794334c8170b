/*
 * Options page that edits a ProjectOptions object through three widgets: a flows check box, a
 * digit-grouping check box and a locale combo box. initComponents builds and lays out the widgets,
 * and loadSettings copies the options into them. applyChanges copies the widgets back, and
 * resetDefaults fills them from a new ProjectOptions. Only applyChanges writes to the options, so
 * the widgets can be changed and reset freely before that.
 */
package icons;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

import javax.swing.Box;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Options "Project" page: the options of the open project (ProjectOptions), whether reports list
 * the in and out flows of sub-level flow elements and how numbers are shown (locale, grouping of
 * digits).
 */
public class ProjectOptionsPanel extends OptionsPanel {

	private ProjectOptions options;
	private JCheckBox showFlowsBox;
	private JCheckBox groupingBox;
	private JComboBox localeBox;

	public ProjectOptionsPanel(ProjectContext2 project, ActionContext page, ProjectOptions options) {
		super(project, page);
		this.options = options;
	}

	@Override
	public String getTitle() {
		return Messages.getDefault().translate("Project");
	}

	/**
	 * Called from the OptionsPanel constructor, which is why the fields above have no
	 * initializers.
	 */
	@Override
	public void initComponents(ProjectContext2 project, ActionContext page) {
		Messages messages = Messages.getDefault();
		showFlowsBox = new OptionCheckBox(project, this, page);
		showFlowsBox.setText(messages.translate("Show in and out flows of sub-level flow elements in reports"));
		groupingBox = new OptionCheckBox(project, this, page);
		groupingBox.setText(messages.translate("Group digits of numbers"));
		// A copy of the available locales is sorted, leaving the array Locale returned untouched.
		// Sorting by display name orders them by language name, as users read them.
		Locale[] locales = Locale.getAvailableLocales().clone();
		Arrays.sort(locales, Comparator.comparing(Locale::getDisplayName));
		localeBox = new JComboBox(locales);
		// Without this renderer the list would show Locale.toString, such as en_US. This shows the
		// display name in the default locale's language instead, such as English (United States).
		localeBox.setRenderer(new DefaultListCellRenderer() {
			@Override
			public java.awt.Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
				Object text = value instanceof Locale ? ((Locale) value).getDisplayName() : value;
				return super.getListCellRendererComponent(list, text, index, selected, focused);
			}
		});
		OptionLabel localeLabel = new OptionLabel(project, this, page);
		localeLabel.setText(messages.translate("Number locale: "));

		setLayout(new GridBagLayout());
		int row = 0;
		// Rows 0 and 1 hold the check boxes across all columns, and row 2 holds the label and the
		// combo box side by side. The glue in row 3 takes all spare height (weighty 1.0), keeping
		// the rows at the top.
		add(showFlowsBox, new GridBagConstraints(0, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, rowInsets, 0, 0));
		add(groupingBox, new GridBagConstraints(0, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, rowInsets, 0, 0));
		add(localeLabel, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, rowInsets, 0, 0));
		add(localeBox, new GridBagConstraints(1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, rowInsets, 0, 0));
		add(Box.createGlue(), new GridBagConstraints(0, row++, 1, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, rowInsets, 0, 0));
	}

	@Override
	public void applyChanges() {
		options.setShowFlows(showFlowsBox.isSelected());
		options.getFormatSettings().setGrouping(groupingBox.isSelected());
		// A null selection leaves the stored locale as it was.
		if (localeBox.getSelectedItem() instanceof Locale) {
			options.getFormatSettings().setLocale((Locale) localeBox.getSelectedItem());
		}
	}

	@Override
	public void loadSettings() {
		showFlowsBox.setSelected(options.isShowFlows());
		groupingBox.setSelected(options.getFormatSettings().isGrouping());
		// The combo box is not editable, so a locale missing from the list leaves the current
		// selection unchanged.
		localeBox.setSelectedItem(options.getFormatSettings().getLocale());
	}

	/** Updates only the widgets; nothing is stored until applyChanges runs. */
	@Override
	public void resetDefaults() {
		ProjectOptions defaults = new ProjectOptions();
		showFlowsBox.setSelected(defaults.isShowFlows());
		groupingBox.setSelected(defaults.getFormatSettings().isGrouping());
		localeBox.setSelectedItem(defaults.getFormatSettings().getLocale());
	}

	@Override
	public String getPanelKey() {
		return "optionsDialogProject";
	}
}
