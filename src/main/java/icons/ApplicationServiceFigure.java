/*
 * Exposes the application service figure's type under the public SHAPE_TYPE constant, the same
 * string its parent's constructor already supplies; it adds no behaviour.
 */
package icons;

/**
 * The ArchiMate application service shape (type "ArchiMateApplicationService"). Its display style
 * says how it is drawn: 2 as a box with the application service icon, 3 as the rounded service
 * shape.
 */
public class ApplicationServiceFigure extends ArchiMateApplicationServiceModel {

	public static final String SHAPE_TYPE = "ArchiMateApplicationService";

	public ApplicationServiceFigure() {
		super();
	}
}
