/*
 * Click handler that adds a stereotype's underlying meta-model element to the owning menu's
 * current target element.
 */
package icons;

import com.vp.plugin.model.IStereotype;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddMetaModelElementListener implements ActionListener	{
	final IStereotype stereotype;
	
	final StereotypeMenu owner;
	
	AddMetaModelElementListener(StereotypeMenu  owner, IStereotype  stereotype){
		this.owner = owner;
		this.stereotype = stereotype;
	}

	public void actionPerformed(ActionEvent e) {
		// The stereotype must be a ModelElementWrapper, or this cast throws ClassCastException
		// when clicked rather than when the listener is built.
		owner.context.getTargetElement().addMetaModelElement(((ModelElementWrapper) stereotype).getMetaModelElement());
	}

}
