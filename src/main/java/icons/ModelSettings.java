/*
 * Three global switches, all on at start; being public, static and not final, any code can change
 * them at run time.
 */
package icons;

/**
 * Which model features the project supports. Actions that configure a feature are offered only
 * while it is on.
 */
public final class ModelSettings {

	public static boolean requirementsSupported = true;

	public static boolean stereotypesEnabled = true;

	public static boolean taggedValuesEnabled = true;

	private ModelSettings() {
	}
}
