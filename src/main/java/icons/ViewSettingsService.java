/*
 * Declares two boolean settings, each read and written through its own getter and setter pair, and
 * one call that configures nicknames.
 */
package icons;

/** The view settings the host application lets the IDE actions change (see ApplicationService). */
public interface ViewSettingsService {
	boolean isResourceCentric();

	void setResourceCentric(boolean resourceCentric);

	boolean isExtraResourceShown();

	void setExtraResourceShown(boolean shown);

	void configureNicknames();
}
