/*
 * Overrides isAvailable4 so that it returns the deploy feature flag.
 */
package icons;

public class EjbDatabaseConfigurationAction2 extends DatabaseConfigurationMenuAction
{
    protected boolean isAvailable4()
    {
        return FeatureFlags.deployEnabled;
    }
}
