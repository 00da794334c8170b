/*
 * Diagram chooser holding an OwnerNode; choose returns null for any diagram.
 */
package icons;

class DiagramSelector implements DiagramChooser{

	final OwnerNode owner;

	DiagramSelector(OwnerNode owner){
		this.owner = owner;
	}

	public Choice choose(OwnerDiagram diagram){
		return null;
	}

}
