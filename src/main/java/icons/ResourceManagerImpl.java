/*
 * Implements the plugin ResourceManager by delegating each image and input-stream lookup to the
 * ResourceLoader instance, fetched on every call. Names go to the resource-based methods and
 * absolute paths to the path-based ones, with results returned unchanged.
 */
package icons;

import com.vp.plugin.ResourceManager;

import java.io.InputStream;

import javax.swing.ImageIcon;

public class ResourceManagerImpl implements ResourceManager {

  public ImageIcon loadImage(String imageFileName) {
    return ResourceLoader.getInstance().loadImage(imageFileName);
  }

  public ImageIcon loadImageFromPath(String absolutePathName) {
    return ResourceLoader.getInstance().loadImageFromPath(absolutePathName);
  }

  public InputStream loadInputStreamResource(String name) {
    return ResourceLoader.getInstance().loadInputStream(name);
  }

  public InputStream loadInputStreamResourceFromPath(String absolutePathName) {
    return ResourceLoader.getInstance().loadInputStreamFromPath(absolutePathName);
  }

}
