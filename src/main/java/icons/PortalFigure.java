/*
 * Portal figure that adds nothing to its base class.
 */
package icons;

public class PortalFigure extends PortalBase {
}
