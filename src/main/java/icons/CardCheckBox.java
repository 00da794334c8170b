/*
 * A checkbox for a card whose hit test also accepts points inside the card's text hit area. It
 * adds its own location to convert its local point to card coordinates.
 */
package icons;

import javax.swing.JCheckBox;

class CardCheckBox extends JCheckBox
{
  final UserStoryCard2 card;

  CardCheckBox(UserStoryCard2 aCard)
  {
    super();
    card = aCard;
  }

  // Also accepts points inside the card's text hit area.
  @Override
  public boolean contains(int aX, int aY)
  {
    boolean result = super.contains(aX, aY);
    if(!result)
    {
      if(card.hitArea != null)
      {
        result = card.hitArea.contains(getX() + aX, getY() + aY);
      }
    }
    return result;
  }

}
