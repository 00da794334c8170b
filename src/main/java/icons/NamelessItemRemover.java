/*
 * After the superclass filtering, drops each entry that is, or holds as its value, a
 * DiagramElement whose nickname is null or only whitespace; all other entries stay.
 */
package icons;

import java.util.ArrayList;

/**
 * Removes elements whose nickname is missing or blank.
 * 
 * @see #filterElements
 */
class NamelessItemRemover 
extends ElementFilter {
	final StereotypeMenuFilter filter;
	NamelessItemRemover(StereotypeMenuFilter filter) {
		this.filter = filter;
	}
	@Override
	public void filterElements(ArrayList children) {
		super.filterElements(children);
		// remove nameless 
		for (int i = children.size()-1; i >= 0; i--) {
		 	Object child = children.get(i);
		 	DiagramElement namedElement = null;
		 	if (child instanceof DiagramElement)
		 		namedElement = (DiagramElement)child;
		 	else 
		 		if (child instanceof ValueHolder) {
		 			Object obj = ((ValueHolder)child).getValue();
		 			if (obj instanceof DiagramElement)  
		 				namedElement = (DiagramElement)obj;
		 		}

			if (namedElement != null) {
				String name = namedElement.getNickname();
				if (name == null || name.trim().length() == 0) {
					children.remove(i);
				}
			}
		}
	}
}//end NamelessItemRemover
