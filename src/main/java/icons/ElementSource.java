package icons;

import com.vp.plugin.model.IModelElement;

/**
 * A source that yields child model elements plus an id and a nickname.
 */
interface ElementSource {
    IModelElement[] getChildren(String filter);
    String getId();
    String getNickname();
}
