/*
 * Posted to the event thread by the strip panel after a change; it re-shows or hides its card's
 * expand and collapse buttons, then calls isHighlighted.
 */
package icons;

class ButtonVisibilityUpdater implements Runnable {
	final ItemStripPanel card;
	
	ButtonVisibilityUpdater(ItemStripPanel card) {
		this.card = card;
	}

	public void run() {
		card.card.expandButton.setVisible(card.refreshContent());
		card.card.collapseButton.setVisible(card.getComponent());
		card.isHighlighted();			
	}	
}
