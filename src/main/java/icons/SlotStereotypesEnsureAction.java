/*
 * Listener fired through the property action runner for the slot's plural add; it ensures the
 * named stereotype on the slot's holder using the slot's repository.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SlotStereotypesEnsureAction implements ActionListener
{
	final String stereotypeName;
	final SlotElement owner;
	SlotStereotypesEnsureAction(SlotElement slot, String name)
	{
		owner = slot;
		stereotypeName = name;
	}

	public void actionPerformed(ActionEvent event)
	{
		owner.model.getStereotypeHolder().ensureHasStereotype(stereotypeName, owner.model.getModelRepository());
	}
}
