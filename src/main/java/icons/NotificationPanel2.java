package icons;

import javax.swing.JPanel;

/**
 * Base class for the notification panels.
 */
abstract class NotificationPanel2
    extends JPanel
{
    /**
     * Set the contents of the panel.
     * 
     * @param header the header.
     * @param title the title.
     * @param body the body.
     * @param procedure the procedure text.
     * @param detail the details.
     */
    public abstract void setDetails(String header, String title, String body, String procedure, String detail);

    /**
     * Set the cache directory where cached resources will be stored.
     * 
     * @param cacheDir
     *            the cache directory.
     */
    public abstract void setImageCacheDir(String cacheDir);
    
    /**
     * Bind the panel to an image, reusing the image of the old panel when it shows the same one.
     */
    public abstract void bind(NotificationPanel2 old, String imageUrl, int imageWidth, int imageHeight);

    /**
     * Return the height of the panel for the given width.
     */
    public abstract int measureHeight(int width);
}
