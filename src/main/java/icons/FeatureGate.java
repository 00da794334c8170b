package icons;

/** Answers whether licensed and connected features may be used. */
public interface FeatureGate {
	/** The program runs on an active licence. */
	boolean isLicensed();

	/** The program is connected to its project session. */
	boolean isConnected();

	/** The program runs without a user to answer its dialogs (see FeatureFlags). */
	boolean isEnabled();
}
