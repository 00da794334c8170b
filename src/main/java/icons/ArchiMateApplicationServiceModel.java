/*
 * Only fixes the type string; choosing between box and service drawing is left entirely to
 * SymbolFigure.
 */
package icons;

/**
 * The ArchiMate application service shape (type "ArchiMateApplicationService"), drawn as a box or
 * as the rounded service shape (see SymbolFigure).
 */
public class ArchiMateApplicationServiceModel extends SymbolFigure {
	public ArchiMateApplicationServiceModel() {
		super("ArchiMateApplicationService");
	}
}
