/*
 * Declares the two ways a command item runs: plainly or the alternate way.
 */
package icons;

/**
 * The work of a command item ({@link CommandItem}): what it does when chosen, and when chosen
 * the alternate way (as with a modifier key).
 */
public interface ActionHandler3 {

	void perform();

	void performAlternate();
}
