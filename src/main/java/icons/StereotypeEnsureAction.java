package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Captures the owner and a stereotype name so that the ensure call can run later as an action
 * listener. The event argument is not used.
 */
class StereotypeEnsureAction implements ActionListener
{
	final String stereotypeName;
	final StereotypeOwnerElement owner;
	StereotypeEnsureAction(StereotypeOwnerElement owner, String s)
	{
		this.owner = owner;
		stereotypeName = s;
	}

	public void actionPerformed(ActionEvent actionevent)
	{
		owner.model.getStereotypeHolder().ensureHasStereotype(stereotypeName, owner.model.getModelRepository());
	}
}
