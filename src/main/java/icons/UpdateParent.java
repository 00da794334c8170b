/*
 * Narrower than UpdateHost, which adds quit beside the same getComponent.
 */
package icons;

import java.awt.Component;

/** Where the update notices are shown: the component their messages are parented to. */
public interface UpdateParent {
    Component getComponent();
}
