/*
 * Turns each item event of a card's check box into a CHECKED_PROPERTY change on the card, read
 * from the box's present state.
 */
package icons;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CardCheckBoxListener implements ItemListener
{
	final UserStoryCard2 card;

	CardCheckBoxListener(UserStoryCard2 aCard)
	{
		card = aCard;
	}

	public void itemStateChanged(ItemEvent aEvt)
	{
		boolean checked = card.checkBox.isSelected();
		// The old value is the inverse of the new one, so the change always fires.
		card.firePropertyChange(UserStoryCard2.CHECKED_PROPERTY, !checked, checked);
	}

}
