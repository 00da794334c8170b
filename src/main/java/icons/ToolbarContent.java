/*
 * Supplies a toolbar's back tooltip and back action, and adds extra buttons on its right side.
 */
package icons;

import javax.swing.JPanel;

public interface ToolbarContent {
	public String getBackToolTip();

	public void goBack();

	public void addButtons(JPanel contentPanel);
}
