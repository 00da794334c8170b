/*
 * Common abstract supertype for the configuration items; it adds no members to ElementItemBase.
 */
package icons;

public abstract class ConfigurationItemBase extends ElementItemBase {
}
