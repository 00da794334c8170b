/*
 * A static front for CommunityManager. Both methods only forward to it, so the class holds no
 * state of its own, and its private constructor keeps it from being instantiated.
 */
package icons;

/**
 * The activation state of the free edition under the name the licence code uses: the settings
 * and reminder thread of CommunityManager.
 */
public final class ActivationSettings {

	private ActivationSettings() {
	}

	public static CommunityManager getInstance() {
		return CommunityManager.getInstance();
	}

	/** Whether this install is the free edition (see CommunityManager.isCommunityEdition). */
	public static boolean isCommunityEdition() {
		return CommunityManager.isCommunityEdition();
	}
}
