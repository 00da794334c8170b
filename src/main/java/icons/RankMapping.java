/*
 * Name mapping that turns the "Rank" label into the ucRank property.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

public class RankMapping extends AbstractNameMapping {
    @Override
    protected Map getNameMap() {
        Map names = new HashMap();
        names.put("Rank", "ucRank");
        return names;
    }
}
