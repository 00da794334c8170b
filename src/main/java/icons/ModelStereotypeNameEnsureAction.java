/*
 * Listener that, when fired, asks the owner model's stereotype holder to ensure it has a
 * stereotype of the stored name, using the owner model's own repository for the lookup.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModelStereotypeNameEnsureAction implements ActionListener
{
	final String stereotypeName;
	final StereotypedModelElement owner;
	ModelStereotypeNameEnsureAction(StereotypedModelElement stereotypedModelElement, String name)
	{
		owner = stereotypedModelElement;
		stereotypeName = name;
	}

	public void actionPerformed(ActionEvent event)
	{
		owner.model.getStereotypeHolder().ensureHasStereotype(stereotypeName, owner.model.getModelRepository());
	}
}
