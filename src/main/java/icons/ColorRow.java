/*
 * Base for one labelled color row in the color dialog. Subclasses supply the support check,
 * getter, setter and default for one node property. The constructor samples the colors of every
 * supporting target, builds a chooser that shows either the single common color or all distinct
 * ones, and records the chooser's starting color. A row that no target supports hides its label
 * and chooser, and every later action skips it.
 */
package icons;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JLabel;

abstract class ColorRow {
	
	// ----------------------------------------------------------------------
	// Members
	// ----------------------------------------------------------------------
	
	JLabel label;
	ColorChooser colorChooser;
	/**
	 * The chooser's color right after construction. revert() restores this value.
	 */
	private Color initialColor;
	
	final ColorOptionsDialog dialog;
	
	// ----------------------------------------------------------------------
	// Constructor
	// ----------------------------------------------------------------------

	public ColorRow(ColorOptionsDialog dialog, String captionText)
	{
		this.dialog = dialog;
		
		// Create the components
		
		label = new JLabel(captionText);
		
		// Distinct colors among supporting targets, compared with equals. Red, red, blue gives
		// [red, blue].
		ArrayList initialColors = new ArrayList();

		for (ComponentNode node : (ArrayList<ComponentNode>)dialog.targets) {
			if (supports(node)) {
				Color color = getColor(node);
				if (!initialColors.contains(color)) initialColors.add(color);
			}
		}
		
		// One shared color gives a plain chooser with that color selected. Zero colors, or
		// several, are passed as an array instead. Several colors mean the targets disagree.
		if (initialColors.size() == 1) {
			colorChooser = new ColorChooser(ColorModels.getDefault(), null);
			colorChooser.selectColor((Color)initialColors.get(0));
		} else {
			colorChooser = new ColorChooser(ColorModels.getDefault(),
				(Color[])initialColors.toArray(new Color[initialColors.size()]));
		}
		
		initialColor = colorChooser.getColor();
		
		// Hide the components if they are not needed
		
		if (initialColors.isEmpty()) {
			// No target supports this property, so the row stays invisible and the dialog gives it
			// no grid cell.
			label.setVisible(false);
			colorChooser.setVisible(false);
		}
	}
	
	// ----------------------------------------------------------------------
	// Business Methods
	// ----------------------------------------------------------------------
	
	public void applyTo(ChangeSet changeSet) {
		// Apply the chosen color to all dialog targets that support it
		
		if (this.colorChooser.isVisible()) {
			// A null selection means nothing is applied to any target.
			Color color = this.colorChooser.getSelectedColor(false);
			if (color == null) return;
			
			for (ComponentNode node : (ArrayList<ComponentNode>)dialog.targets) {
				// Targets that already have the chosen color are skipped, so only real changes are
				// set.
				if (!supports(node) || color.equals(getColor(node))) continue;
				applyColor(node, color, changeSet);
			}
		}
	}
	
	public void revert() {
		// Set all controls to the initial value
		if (this.colorChooser.isVisible()) {
			// Restores the chooser without changing the targets. The targets change only when OK
			// applies the rows.
			this.colorChooser.setColor(this.initialColor, false);
		}
	}
	
	public void resetToDefault() {
		// Set all controls to the default value
		
		if (this.colorChooser.isVisible()) {
			// Only the first supporting target's default is used. The break stops after it, even
			// when the targets are of different types.
			for (ComponentNode node : (ArrayList<ComponentNode>)dialog.targets) {
				if (!supports(node)) continue;
				this.colorChooser.setColor(getDefaultColor(node), false);
				break;
			}
		}
	}
	
	// ----------------------------------------------------------------------
	// Abstracts
	// ----------------------------------------------------------------------
	
	protected abstract boolean supports(ComponentNode dialogTarget);
	
	protected abstract void applyColor(ComponentNode node, Color color, ChangeSet changeSet);
	
	protected abstract Color getColor(ComponentNode node);
	
	protected abstract Color getDefaultColor(ComponentNode node);
}
