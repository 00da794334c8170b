/*
 * Passes the elements fixed when the menu was built, with the builder's spec view, to the shared
 * delete routine when clicked.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Deletes the selected elements.
 */
class DeleteElementsAction implements ActionListener {

	private ModelElement2[] elements;
	final SpecPopupMenuBuilder builder;

	public DeleteElementsAction(SpecPopupMenuBuilder builder, ModelElement2[] me){
		this.builder=builder;
		elements=me;
	}

	public void actionPerformed(ActionEvent e) {
		SpecViewActions.deleteElements(elements, builder.getOwner());
	}
}
