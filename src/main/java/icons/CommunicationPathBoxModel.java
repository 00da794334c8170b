/*
 * A class figure that differs only in the shape type string it passes to ClassFigure.
 */
package icons;

/**
 * The ArchiMate communication path box shape (type "ArchiMateCommunicationPathBox").
 */
public class CommunicationPathBoxModel extends ClassFigure {
	public CommunicationPathBoxModel() {
		super("ArchiMateCommunicationPathBox");
	}
}
