/*
 * An icon whose drawing depends on an active flag that its tool sets and reads.
 */
package icons;

import javax.swing.Icon;

/**
 * An icon drawn one way while its tool is active (in use) and another way otherwise.
 */
public interface ActivatableIcon extends Icon {

	void setActive(boolean active);

	boolean isActive();
}
