/*
 * Overrides only isAvailable2, which returns the Features.ejb flag as it stands at each call;
 * everything else is inherited.
 */
package icons;

/**
 * The EJB menu's "Database Configuration...": same label, icon and action as the ORM one, but
 * gated by ejb.
 */
public class EjbSessionAction extends DatabaseConfigurationAction {

    @Override
    protected boolean isAvailable2() {
        return Features.ejb;
    }
}
