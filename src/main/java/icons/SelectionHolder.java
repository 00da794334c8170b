package icons;

/**
 * A value that stands for a selection of shapes or diagrams (such as a grid cell listing the
 * diagrams an element refers to).
 */
public interface SelectionHolder {

	/** The selection held; null when there is none. */
	ElementSelection getSelection();
}
