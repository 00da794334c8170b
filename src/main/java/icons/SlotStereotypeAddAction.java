package icons;

import com.vp.plugin.model.IStereotype;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Run for SlotElement.addStereotype(IStereotype) after its null and base-type checks, so those
 * checks are not repeated here.
 */
class SlotStereotypeAddAction implements ActionListener
{
	final IStereotype stereotype;
	final SlotElement owner;
	SlotStereotypeAddAction(SlotElement slotelement, IStereotype istereotype)
	{
		owner = slotelement;
		stereotype = istereotype;
	}

	public void actionPerformed(ActionEvent actionevent)
	{
		StereotypeHolder stereotypeholder = owner.model.getStereotypeHolder();
		ModelElement2 stereotypeModel = ((MetaModelElementWrapper)stereotype).getModel();
		stereotypeholder.addMetaModelElement(stereotypeModel);
	}
}
