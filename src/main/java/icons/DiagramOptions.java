/*
 * Reads and sets the user name display choice as a byte code.
 */
package icons;

/** How diagrams show the names of users (teamwork members). */
public interface DiagramOptions {
	byte getUserNameDisplay();

	void setUserNameDisplay(byte display);
}
