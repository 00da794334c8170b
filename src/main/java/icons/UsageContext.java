package icons;

/**
 * The search whose found uses a {@link UsageListener} receives.
 */
interface UsageContext {
}
