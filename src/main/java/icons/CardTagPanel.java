/*
 * A tag panel bound to a card: after each rebuild it stores on the card whether any tag chips
 * exist.
 */
package icons;

import javax.swing.JLabel;

class CardTagPanel extends TagPanel {
	final UserStoryCard2 card;

	CardTagPanel(UserStoryCard2 owner, TagPanelCallback callback, UserStory model, JLabel joined, boolean values, boolean trackHover) {
		super(callback, model, joined, values, trackHover);
		card = owner;
		// TagPanel's constructor rebuilt the panel before the card was known
		rebuild();
	}

	@Override
	public void rebuild() {
		super.rebuild();

		boolean tags = hasTagItems();

		// card is still null when the super constructor runs its rebuild; the card is touched only
		// when chip presence has changed.
		if (card != null && tags != card.forceTagPanel) {
			card.forceTagPanel = tags;
			// Only a collapsed card is marked dirty and repainted.
			if (!card.expanded) {
				card.setDirty(true);
				repaint();
			}
		}
	}

}
