package icons;

import javax.swing.SwingUtilities;

/**
 * A {@link ItemStrip} implementation for thumbnails
 * 
 *
 */
class ItemStripPanel extends ItemStrip {

	final DiagramItemPanel card;
	
	ItemStripPanel(DiagramItemPanel card, DiagramInfo diagram, DiagramsPanel owner, DiagramItemPanel context) {
		super(diagram, owner, context);
		this.card = card;
	}
		
	//
	// ItemStrip
	//
		
	/**
	 * Updates the enclosing card's buttons after the strip has changed
	 * @see ItemStrip#setHighlighted(boolean)
	 */
	@Override
	protected void setHighlighted(boolean highlighted) {
		// getLabel relays to card.onStart now. The button refresh runs later on the EDT and then
		// relays card.onFinish through isHighlighted.
		super.setHighlighted(highlighted);
		getLabel();
		SwingUtilities.invokeLater(
			new ButtonVisibilityUpdater(this)
		);	
	}
	
	@Override
	protected void getLabel() {
		// Each override calls the base method first, then the matching card hook.
		super.getLabel();
		card.onStart();
	}
	
	@Override
	protected void isHighlighted() {
		super.isHighlighted();
		card.onFinish();
	}	
	
	@Override
	protected void getHorizontalMargin() {
		super.getHorizontalMargin();
		card.onReady();
	}	
}
