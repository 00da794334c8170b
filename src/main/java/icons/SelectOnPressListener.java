/*
 * A mouse listener on the card's checkbox. On a left-button press it makes the card the canvas's
 * selected component, unless the card is expanded.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class SelectOnPressListener extends MouseAdapter
{
  final UserStoryCard2 card;

  SelectOnPressListener(UserStoryCard2 aCard)
  {
    super();
    card = aCard;
  }

  @Override
  public void mousePressed(MouseEvent aEvt)
  {
	if(SwingUtilities.isLeftMouseButton(aEvt))
	{
      if(!card.isExpanded())
      {
        card.getCanvas().setSelectedComponent(card);
      }
	}
  }

}
