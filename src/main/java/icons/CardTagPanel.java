package icons;

import javax.swing.JLabel;

class CardTagPanel extends TagPanel {
	final UserStoryCard2 card;

	CardTagPanel(UserStoryCard2 owner, TagPanelCallback callback, UserStory model, JLabel joined, boolean values, boolean flag) {
		super(callback, model, joined, values, flag);
		card = owner;
	}

	@Override
	public void rebuild() {
		super.rebuild();

		boolean tags = hasTagItems();

		// Acts only when tag presence changes; a collapsed card is then marked dirty and
		// repainted.
		if (tags != card.forceTagPanel) {
			card.forceTagPanel = tags;
			if (!card.expanded) {
				card.setDirty(true);
				repaint();
			}
		}
	}

}
