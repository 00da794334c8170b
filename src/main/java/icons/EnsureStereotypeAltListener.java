/*
 * Click handler that makes the owning menu's current target element ensure it has the named
 * stereotype, using the context's model repository.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnsureStereotypeAltListener implements ActionListener	{
	final String  stereotypeName;

	final StereotypeMenu owner;

	EnsureStereotypeAltListener(StereotypeMenu  owner, String  stereotypeName){
		this.owner = owner;
		this.stereotypeName = stereotypeName;
	}

	public void actionPerformed(ActionEvent e) {
		// The target is looked up on each click, so one listener acts on whatever element the
		// context holds at that moment.
		owner.context.getTargetElement().ensureHasStereotype(stereotypeName, owner.context.getModelRepository());
	}
}
