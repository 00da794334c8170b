/*
 * Listener that, when fired, adds the stored stereotype's underlying model element to the slot's
 * stereotype holder; SlotElement uses it for its view-routed path when adding a stereotype object.
 */
package icons;

import com.vp.plugin.model.IStereotype;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SlotStereotypeAddAction implements ActionListener
{
	final IStereotype stereotype;
	final SlotElement owner;
	SlotStereotypeAddAction(SlotElement slot, IStereotype stereotypeToAdd)
	{
		owner = slot;
		stereotype = stereotypeToAdd;
	}

	public void actionPerformed(ActionEvent event)
	{
		StereotypeHolder holder = owner.model.getStereotypeHolder();
		ModelElement2 stereotypeModel = ((MetaModelElementWrapper)stereotype).getModel();
		holder.addMetaModelElement(stereotypeModel);
	}
}
