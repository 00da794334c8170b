/*
 * Opens the specification of one element from a menu item, optionally on a named property such as
 * Stereotypes or References. The two-argument constructor passes null for that name.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenSpecificationAction implements ActionListener {

	private ModelElement2 element;
	private String propertyName;
	final SpecPopupMenuBuilder builder;

	public OpenSpecificationAction(SpecPopupMenuBuilder builder,ModelElement2 me){
		this(builder, me, null);
	}

	public OpenSpecificationAction(SpecPopupMenuBuilder builder,ModelElement2 me, String prop){
		this.builder=builder;
		element=me;
		propertyName=prop;
	}

	public void actionPerformed(ActionEvent e) {
		SpecViewActions.openSpecification(element, propertyName, builder.getOwner());
	}
}
