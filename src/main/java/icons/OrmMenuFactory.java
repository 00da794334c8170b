/*
 * Creates a new OrmGroup on each call and passes itself as the owner.
 */
package icons;

import com.intellij.openapi.actionSystem.ActionGroup;

public class OrmMenuFactory
{
    public ActionGroup createOrmMenu()
    {
        return new OrmGroup(this);
    }
}
