/*
 * Holds a ModelStructurePanel's view state as package-visible fields that are filled in and read
 * back from outside. The object itself only remembers its owner and checks nothing.
 */
package icons;

/**
 * The saved view state of a ModelStructurePanel, given back to it to restore: the element
 * selected in the model tree, the scroll offsets (x and y of the tree, width and height of the
 * diagram list), the expanded state of the inspector's three sections (visible, pinned and
 * enabled) and the inspector's selected entry.
 */
class LayoutSlot extends Selection {
	final ModelStructurePanel owner;

	/** The element selected in the model tree, or null. */
	DiagramElement element;
	/** Horizontal and vertical scroll offsets of the model tree. */
	int x;
	int y;
	/** Horizontal and vertical scroll offsets of the diagram list. */
	int width;
	int height;
	/** Whether the first, second and third inspector sections are expanded. */
	boolean visible;
	boolean pinned;
	boolean enabled;
	/** The entry selected in the inspector, or null. */
	Selectable handle;

	LayoutSlot(ModelStructurePanel owner) {
		// The owner is fixed at construction; all other fields stay null, zero or false until they
		// are set.
		this.owner = owner;
	}
}
