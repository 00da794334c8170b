/*
 * Listener that, when fired, adds the stored stereotype's underlying model element to the owner
 * model's stereotype holder; the stereotype must be a MetaModelElementWrapper or the cast throws
 * ClassCastException.
 */
package icons;

import com.vp.plugin.model.IStereotype;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModelStereotypeAddAction implements ActionListener
{
	final IStereotype stereotype;
	final StereotypedModelElement owner;
	ModelStereotypeAddAction(StereotypedModelElement stereotypedModelElement, IStereotype stereotypeToAdd)
	{
		owner = stereotypedModelElement;
		stereotype = stereotypeToAdd;
	}

	public void actionPerformed(ActionEvent event)
	{
		ModelElement2 stereotypeModel = ((MetaModelElementWrapper)stereotype).getModel();
		owner.model.getStereotypeHolder().addMetaModelElement(stereotypeModel);
	}
}
