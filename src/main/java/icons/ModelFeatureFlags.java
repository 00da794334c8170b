/*
 * Holds three public static switches, all on at start; since they are not final, any code can turn
 * a feature off while the program runs.
 */
package icons;

/**
 * Which model configuration features are offered. Actions that configure a feature are
 * available only while its flag is on.
 */
public final class ModelFeatureFlags {

	public static boolean requirementsConfigEnabled = true;

	public static boolean stereotypesEnabled = true;

	public static boolean defaultTaggedValuesEnabled = true;

	private ModelFeatureFlags() {
	}
}
