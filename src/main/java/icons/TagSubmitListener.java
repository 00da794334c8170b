/*
 * The action on the menu's last item: in editing mode it applies the checked tags, otherwise it
 * creates a tag from the search text; empty text creates nothing.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TagSubmitListener implements ActionListener
{
	final TagPopupMenu menu;


	TagSubmitListener(TagPopupMenu tagPopupMenu)
	{
		menu = tagPopupMenu;
	}

	public void actionPerformed(ActionEvent e) {
		if(menu.editing)
		{
			menu.saveSelection();
		}
		else
		{
			menu.saveNewTag();
		}
	}
}
