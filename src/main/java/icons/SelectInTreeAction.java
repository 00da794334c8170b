/*
 * Passes the elements captured at menu build time, with the builder's spec view, to the shared
 * select-in-tree routine when clicked.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectInTreeAction implements ActionListener {

	private ModelElement2[] elements;
	final SpecPopupMenuBuilder builder;



	public SelectInTreeAction(SpecPopupMenuBuilder builder, ModelElement2[] me){
		this.builder=builder;
		elements=me;		
	}


	public void actionPerformed(ActionEvent e) {
		SpecViewActions.selectInTree(elements, builder.getOwner());
	}
}
