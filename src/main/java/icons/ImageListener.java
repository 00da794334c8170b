/*
 * Callbacks for a changed model reference and for an image loaded or updated for an item.
 */
package icons;

import java.awt.Image;

/**
 * 图片监听
 */
public interface ImageListener {

    void onReferenceChanged(ModelReference reference);

    void onImageLoaded(ComponentFactory2 item, Image image);
    void onImageUpdated(ComponentFactory2 item, Image image);

}
