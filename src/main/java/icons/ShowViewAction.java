/*
 * Passes one element captured at menu build time, with the builder's spec view, to the shared
 * show-view routine when clicked.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowViewAction implements ActionListener {

	private ModelElement2 element;
	final SpecPopupMenuBuilder builder;

	public ShowViewAction(SpecPopupMenuBuilder builder, ModelElement2 me){
		this.builder=builder;
		element=me;		
	}


	public void actionPerformed(ActionEvent e) {
		SpecViewActions.showView(element, builder.getOwner());
	}
}
