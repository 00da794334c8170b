/*
 * The action on each tag item: while the menu is visible it switches the menu to editing and makes
 * the last item an enabled Apply; otherwise it saves the checked tags at once.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TagToggleListener implements ActionListener
{
	final TagPopupMenu menu;


	TagToggleListener(TagPopupMenu tagPopupMenu)
	{
		menu = tagPopupMenu;
	}

	public void actionPerformed(ActionEvent e)
	{
		if(menu.isVisible())
		{
			menu.editing = true;
			menu.cancelItem.setText("Apply");
			menu.cancelItem.setEnabled(true);
		}
		else
		{
			menu.saveSelection();
		}
	}
}
