/*
 * Listener that, when fired, ensures the owner model's stereotype holder has a stereotype of the
 * stored name, resolved through the owner model's repository.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StereotypeEnsureAction implements ActionListener
{
	final String stereotypeName;
	final StereotypeOwnerElement owner;
	StereotypeEnsureAction(StereotypeOwnerElement owner, String name)
	{
		this.owner = owner;
		stereotypeName = name;
	}

	public void actionPerformed(ActionEvent event)
	{
		owner.model.getStereotypeHolder().ensureHasStereotype(stereotypeName, owner.model.getModelRepository());
	}
}
