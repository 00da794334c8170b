/*
 * Name mapping that turns the "Conversation" label into the name property and sets the minimum
 * part count to 2.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

public class ConversationNameMapping extends AbstractNameMapping {
    @Override
    protected Map getNameMap() {
        Map names = new HashMap();
        names.put("Conversation", "name");
        return names;
    }
    @Override
    protected int getMinParts() { return 2; }
}
