/*
 * One boolean query; its implementations decide what availability depends on.
 */
package icons;

/**
 * Tells whether a feature can be used now.
 */
public interface FeatureAvailability
{
    boolean isAvailable();
}
