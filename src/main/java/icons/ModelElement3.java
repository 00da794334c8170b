package icons;

/**
 * The root box of a procedure diagram: a selected view of this kind stands for the process as a
 * whole, so the procedure action bar hides the buttons that work on its parts while it is the
 * only selection.
 */
public interface ModelElement3 {
}
