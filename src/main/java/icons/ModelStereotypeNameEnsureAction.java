package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The body matches ModelStereotypeEnsureAction. The name is fixed at construction and the event
 * argument is ignored.
 */
class ModelStereotypeNameEnsureAction implements ActionListener
{
	final String stereotypeName;
	final StereotypedModelElement owner;
	ModelStereotypeNameEnsureAction(StereotypedModelElement stereotypedModelElement, String s)
	{
		owner = stereotypedModelElement;
		stereotypeName = s;
	}

	public void actionPerformed(ActionEvent actionevent)
	{
		owner.model.getStereotypeHolder().ensureHasStereotype(stereotypeName, owner.model.getModelRepository());
	}
}
