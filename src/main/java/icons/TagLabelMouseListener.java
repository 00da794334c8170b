/*
 * On click, opens a tag edit menu for the card's story just below the given label, resolving the
 * story's info owner first; the menu's task then rebuilds the card's tag panel.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

class TagLabelMouseListener extends MouseAdapter {
	final JLabel label;
	final UserStoryCard2 card;

	TagLabelMouseListener(UserStoryCard2 owner, JLabel joined) {
		super();
		card = owner;
		label = joined;
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		InfoOwner ie = StoryUtils.getInfoOwner(card.story);
		new TagEditMenu(ie, card.story, new TagLabelMenuTask(this)).show(label, 0, label.getHeight());
	}

}
