/*
 * Builds and shows the popup menu of a story card's toolbar: insert, move up, move down, delete
 * and a User Story submenu. It acts only when the toolbar sits inside a StoryPanel and has no menu
 * yet. It reads the card's position in its parent card once, so every menu action works from that
 * captured index. The enable rules for moving keep the container's final card in place.
 */
package icons;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class StatementMenuListener implements ActionListener{
	final UseCaseButtonPanel toolbar;
	
	StatementMenuListener(UseCaseButtonPanel toolbar){
		this.toolbar = toolbar;
	}
	public void actionPerformed(ActionEvent e){
		// A menu already stored on the toolbar blocks building a second one; the
		// PopupResetListener added at the end is attached to this menu after it is shown.
		if(toolbar.popupMenu == null){
			Container parent = toolbar.getParent();
			if(parent instanceof StoryPanel){
				StoryPanel item = (StoryPanel)parent;
				StatementContainer parentCard = item.getParentCard();
				int itemIndex = parentCard.indexOf(item);
				toolbar.popupMenu = new JPopupMenu();
				
				Messages msg = Messages.getInstance();
				JMenuItem insertStatement = new JMenuItem(msg.translate("Insert Statement"), IconLoader.load("icons/toolbar/Add24.png"));
				toolbar.popupMenu.add(insertStatement);
				insertStatement.addActionListener(new InsertStatementListener(this, parentCard, itemIndex));
				
				toolbar.popupMenu.addSeparator();
				
				JMenuItem moveUp = new JMenuItem(msg.translate("Move Up"), IconLoader.load("icons/toolbar/Up24.png"));
				toolbar.popupMenu.add(moveUp);
				// The first card cannot move up, so its item stays disabled and gets no listener.
				if(itemIndex > 0){
					moveUp.addActionListener(new MoveUpListener(this, parentCard, item, itemIndex));
				}
				else{
					moveUp.setEnabled(false);
				}
				
				JMenuItem moveDown = new JMenuItem(msg.translate("Move Down"), IconLoader.load("icons/toolbar/Down24.png"));
				toolbar.popupMenu.add(moveDown);
				// The container's last card is kept out of moves, so a card moves down only if a
				// card other than the last lies below it; with 4 cards, index 1 passes (1 < 2)
				// while indexes 2 and 3 are disabled.
				if(itemIndex < parentCard.itemCount() - 2){
					moveDown.addActionListener(new MoveDownListener(this, parentCard, item, itemIndex));
				}
				else{
					moveDown.setEnabled(false);
				}
				
				toolbar.popupMenu.addSeparator();
				
				JMenuItem delete = new JMenuItem(msg.translate("Delete"), IconLoader.load("icons/toolbar/Delete.png"));
				toolbar.popupMenu.add(delete);
				delete.addActionListener(new DeleteStatementListener(this, item));
				
				toolbar.popupMenu.addSeparator();
				
				JMenu userStoryItem = new JMenu(msg.translate("User Story"));
				userStoryItem.setIcon(IconLoader.load("icons/VPUML/toolbar/UeXceler/UserStory.png"));
				toolbar.popupMenu.add(userStoryItem);
				userStoryItem.addMenuListener(new UserStoryMenuListener(this, item));
				
				// The x offset aligns the menu's right edge with the popup button's right edge: a
				// 20 pixel button and a 150 pixel menu give x = -130, and y places the menu just
				// below the button.
				toolbar.popupMenu.show(toolbar.popupButton, toolbar.popupButton.getWidth() - toolbar.popupMenu.getPreferredSize().width, toolbar.popupButton.getHeight());
				toolbar.popupMenu.addPopupMenuListener(new PopupResetListener(this));
			}
		}
	}
}
