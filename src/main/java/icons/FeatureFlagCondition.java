/*
 * Reports availability straight from the PROJECT_FEATURES switch on every call.
 */
package icons;

public class FeatureFlagCondition implements FeatureAvailability
{
    public boolean isAvailable()
    {
        return FeatureSwitches.PROJECT_FEATURES;
    }
}
