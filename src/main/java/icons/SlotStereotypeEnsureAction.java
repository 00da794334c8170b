/*
 * Listener that, when fired, makes the slot's stereotype holder ensure a stereotype of the stored
 * name, resolved through the slot model's repository.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SlotStereotypeEnsureAction implements ActionListener
{
	final String stereotypeName;
	final SlotElement owner;
	SlotStereotypeEnsureAction(SlotElement slot, String name)
	{
		owner = slot;
		stereotypeName = name;
	}

	public void actionPerformed(ActionEvent event)
	{
		owner.model.getStereotypeHolder().ensureHasStereotype(stereotypeName, owner.model.getModelRepository());
	}
}
