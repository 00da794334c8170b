/*
 * Gives every callback an empty body so a subclass overrides only the ones it needs.
 */
package icons;

import java.awt.Image;

/**
 * 图片监听适配器
 */
public abstract class ImageListenerAdapter implements ImageListener {

    public void onReferenceChanged(ModelReference reference) { }

    public void onImageLoaded(ComponentFactory2 item, Image image) { }
    public void onImageUpdated(ComponentFactory2 item, Image image) { }

}
