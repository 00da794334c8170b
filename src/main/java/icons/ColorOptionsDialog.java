/*
 * Builds and runs a modal-style color editor for one or more component nodes. The constructor
 * fills the shared target list first, then creates the rows. Each row reads that list to pick its
 * starting color and to decide whether to show itself. Only visible rows are laid out, in a
 * two-column grid. OK makes every row write its changed color into one ChangeSet, hands it to the
 * color settings, commits a batch and closes. Reset, Reset to Default and Cancel only touch the
 * rows' choosers or close the dialog.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class ColorOptionsDialog extends OptionsDialogBase {
	
	// ----------------------------------------------------------------------
	// Members
	// ----------------------------------------------------------------------
	
	private ComponentFactory2 colorSettings;
	/**
	 * ColorRow constructors iterate this list, so it must be complete before any row is created.
	 */
	ArrayList targets = new ArrayList();
	
	private ArrayList colorRows = new ArrayList();
	
	// Dialog buttons

	private JButton resetButton;
	
	// ----------------------------------------------------------------------
	// Constructor
	// ----------------------------------------------------------------------
	
	public ColorOptionsDialog(ComponentFactory2 colorSettings, ComponentNode[] nodes)
	{
		this.colorSettings = colorSettings;
		// The list must be filled before the row constructors below run, because each row samples
		// its targets' colors at construction. Rows created earlier would see no targets and stay
		// hidden.
		targets.addAll(Arrays.asList(nodes));
		
		// Row order here is the top-to-bottom order of the visible rows in the grid.
		Messages messages = Messages.getInstance();
		
		// Rows that no target supports stay hidden.
		
		colorRows.add(new FontColorRow(this, messages.translate("Font Color")));
		colorRows.add(new SelectedFontColorRow(this, messages.translate("Selected Font Color")));
		colorRows.add(new EmptyTextBackgroundRow(this, messages.translate("Empty Text Background Color")));
		colorRows.add(new SelectedEmptyTextBackgroundRow(this, messages.translate("Selected Empty Text Background Color")));
		colorRows.add(new FooterFontColorRow(this, messages.translate("Footer Font Color")));
		colorRows.add(new BorderColorRow(this, messages.translate("Border Color")));
		colorRows.add(new BackgroundColorRow(this, messages.translate("Background Color")));
		colorRows.add(new SelectedBackgroundRow(this, messages.translate("Selected Background Color")));
		colorRows.add(new StrokeColorRow(this, messages.translate("Stroke Color")));
		colorRows.add(new HeaderBackgroundRow(this, messages.translate("Header Background Color")));
		colorRows.add(new FooterBackgroundRow(this, messages.translate("Footer Background Color")));
		
		// Buttons
		
		resetButton = new JButton(messages.translate("Reset"));
		// Reset returns every visible row to the color it showed when the dialog opened, not to a
		// default.
		resetButton.addActionListener(new ResetAction(this));
		
		JButton okButton = new JButton(messages.translate("OK"));
		okButton.addActionListener(new OkAction(this));
		// The OK and Cancel buttons are registered with the base dialog as well as placed in the
		// panel below.
		setOkButton(okButton);
		
		JButton cancelButton = new JButton(messages.translate("Cancel"));
		cancelButton.addActionListener(new CancelAction(this));
		setCancelButton(cancelButton);
		
		JButton resetToDefaultButton = new JButton(messages.translate("Reset to Default"));
		resetToDefaultButton.addActionListener(new ResetDefaultAction(this));
		
		// 'Reset to Default' is only shown if all targets report
		// the same type name.
		
		boolean isSame = true;
		// prevType holds the first target's type name, and each later name is compared with it.
		// For types A, A, B the third comparison fails, so isSame becomes false and the loop
		// stops. With no targets, or a single target, isSame stays true.
		String prevType = null;
		
		for (ComponentNode node : (ArrayList<ComponentNode>)targets) {
			if (prevType == null) {
				prevType = node.getTypeName();
			} else if (!prevType.equals(node.getTypeName())) {
				isSame = false;
				break;
			}
		}
		
		// Defaults are read per node type, so the button is hidden when the selection mixes types.
		resetToDefaultButton.setVisible(isSame);
		
		// Now place the buttons
		
		JPanel buttonPanelLeft = new JPanel();
		buttonPanelLeft.setLayout(new FlowLayout(FlowLayout.LEFT));
		buttonPanelLeft.add(resetButton);
		buttonPanelLeft.add(resetToDefaultButton);
		
		JPanel buttonPanelRight = new JPanel();
		buttonPanelRight.setLayout(new FlowLayout(FlowLayout.RIGHT));
		buttonPanelRight.add(okButton);
		buttonPanelRight.add(cancelButton);

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BorderLayout());
		buttonPanel.add(buttonPanelLeft, BorderLayout.WEST);
		// Putting the right-hand group in CENTER lets it take the remaining width, which keeps OK
		// and Cancel right-aligned.
		buttonPanel.add(buttonPanelRight, BorderLayout.CENTER);

		ButtonSizer buttonSizer = new ButtonSizer();
		buttonSizer.addButton(resetButton);
		buttonSizer.addButton(resetToDefaultButton);
		buttonSizer.addButton(okButton);
		buttonSizer.addButton(cancelButton);
		// All four buttons get at least 75 pixels of width. This includes the Reset to Default
		// button even when it is hidden.
		buttonSizer.applyMinimumWidth(75);
		
		// Squeeze in the label and the edit boxes
		
		JPanel labelPanel = new JPanel();
		JPanel valuePanel = new JPanel();
		
		// Rows hid themselves in their constructors when no target supports their color, so only
		// visible rows get a grid cell.
		int visibleCount = 0;
		
		for (ColorRow row : (ArrayList<ColorRow>)colorRows) {
			if (row.colorChooser.isVisible()) ++visibleCount;
		}
		
		// A zero count still gives a valid GridLayout, because zero rows lets the single column
		// govern.
		labelPanel.setLayout(new GridLayout(visibleCount, 1));
		valuePanel.setLayout(new GridLayout(visibleCount, 1));
		
		for (ColorRow row : (ArrayList<ColorRow>)colorRows) {
			if (!row.colorChooser.isVisible()) continue;
			// Adds a 10-pixel gap on the right of each label, between it and its chooser.
			row.label.setBorder(new EmptyBorder(0, 0, 0, 10));
			labelPanel.add(row.label);
			valuePanel.add(row.colorChooser);
		}
		
		JPanel content = new JPanel();
		content.setLayout(new BorderLayout());
		content.add(labelPanel, BorderLayout.WEST);
		content.add(valuePanel, BorderLayout.CENTER);
		
		// Configure and build the dialog
		
		setLayout(new BorderLayout());
		add(content, BorderLayout.NORTH);
		add(buttonPanel, BorderLayout.SOUTH);
		
		setDialogTitle(messages.translate("Color"));
		setDialogMode(4);
		setDialogSize(new Dimension(640, 300));
		
		// Sets every visible chooser to the color captured when its row was built.
		revertAll();
	}
	
	// ----------------------------------------------------------------------
	// Business Methods
	// ----------------------------------------------------------------------
	
	final void saveSettings() {
		// The batch is committed only after the changes reach the color settings. Cancel never
		// creates one.
		ChangeBatch changeBatch = new ChangeBatch();
		changeBatch.setMode(0);

		// Apply the changes the user made to the targets
		
		ChangeSet changeSet = new ChangeSet();
		
		for (ColorRow row : (ArrayList<ColorRow>)colorRows) {
			// Each row adds writes only for supporting targets whose current color differs from
			// the chosen one.
			row.applyTo(changeSet);
		}
		
		colorSettings.applyChanges(changeSet);

		changeBatch.commit();
		
		// The dialog closes only after the commit, so a failure above leaves it open.
		closeDialog();
	}
	
	/**
	 * Nothing is written to the targets. Choices made in the rows are simply dropped.
	 */
	final void cancel() {
		// Close the dialog
		closeDialog();
	}
	
	final void revertAll() {
		for (ColorRow row : (ArrayList<ColorRow>)colorRows) {
			row.revert();
		}
	}
	
	final void resetAllToDefaults() {
		for (ColorRow row : (ArrayList<ColorRow>)colorRows) {
			row.resetToDefault();
		}
	}
	
	// ----------------------------------------------------------------------
	// Overrides
	// ----------------------------------------------------------------------
	
	@Override
	public void layoutDialog()
	{
		super.layoutDialog();
		packDialog();
		// Packs to the preferred size first, then adds 50 pixels of width and keeps the packed
		// height.
		setDialogSize(new Dimension(getDialogWidth() + 50, getDialogHeight()));
	}
	
	// ----------------------------------------------------------------------
	// Static Factory
	// ----------------------------------------------------------------------
	
	public static void show(Component owner, ComponentFactory2 colorSettings, ComponentNode[] nodes)
	{
		DialogHost dialog = DialogHost.create(owner, true);
		dialog.setContent(new ColorOptionsDialog(colorSettings, nodes));
		dialog.display();
	}
	
	public static boolean supports(ComponentNode node) {
		// Returns false for null. Otherwise it is true when the node supports any of these eight
		// colors.
		return node != null && (node.supportsFontColor() || node.supportsSelectedFontColor() || node.supportsEmptyTextBackgroundColor() ||
				node.supportsSelectedEmptyTextBackgroundColor() || node.supportsBorderColor() || node.supportsBackgroundColor() || node.supportsSelectedBackgroundColor() || node.supportsStrokeColor());
	}
	
	/**
	 * Returns without showing anything if any argument is null. States that are not ComponentNode
	 * are dropped.
	 */
	public static void showFor(Component owner, ComponentFactory2 colorSettings, ComponentState[] components) {
		// Show a ColorOptionsDialog for those components that are ComponentNodes
		
		if (owner == null || colorSettings == null || components == null) {
			return;
		}
		
		ArrayList nodeList = new ArrayList();
		
		for (ComponentState state : components) {
			if (state instanceof ComponentNode) {
				nodeList.add((ComponentNode)state);
			}
		}
		
		// No dialog opens when none of the states is a ComponentNode.
		if (!nodeList.isEmpty()) {
			ColorOptionsDialog.show(owner, colorSettings,
				(ComponentNode[])nodeList.toArray(new ComponentNode[nodeList.size()]));
		}
	}
}
