/*
 * Listener that, when fired, has the owner model's stereotype holder ensure a stereotype of the
 * stored name is present, resolving it through the owner model's repository.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModelStereotypeEnsureAction implements ActionListener
{
	final String stereotypeName;
	final StereotypedModelElement owner;
	ModelStereotypeEnsureAction(StereotypedModelElement stereotypedModelElement, String name)
	{
		owner = stereotypedModelElement;
		stereotypeName = name;
	}

	public void actionPerformed(ActionEvent event)
	{
		owner.model.getStereotypeHolder().ensureHasStereotype(stereotypeName, owner.model.getModelRepository());
	}
}
