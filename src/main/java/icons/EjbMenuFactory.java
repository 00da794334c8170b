/*
 * Creates a new EjbGroup on each call and passes itself as the owner.
 */
package icons;

import com.intellij.openapi.actionSystem.ActionGroup;

public class EjbMenuFactory {
    public ActionGroup createEjbMenu() {
        return new EjbGroup(this);
    }
}
