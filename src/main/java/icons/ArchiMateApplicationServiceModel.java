package icons;

/**
 * The ArchiMate application service shape (type "ArchiMateApplicationService").
 */
public class ArchiMateApplicationServiceModel extends ClassFigure {
	public ArchiMateApplicationServiceModel() {
		super("ArchiMateApplicationService");
	}
}
