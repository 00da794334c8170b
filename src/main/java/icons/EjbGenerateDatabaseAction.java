/*
 * Database generation action gated on the ejb flag instead of orm.
 */
package icons;

public class EjbGenerateDatabaseAction extends GenerateDatabaseAction {

    @Override
    protected boolean isAvailable2() {
        return Features.ejb;
    }
}
