package icons;

import java.io.File;

/**
 * Representation of associations between a model element and some resource.
 *
 */
public class FileResource extends ConnectionDirection {

  // target file name.
  private String path;

  /**
   * Creates a new resource association.
   *
   * @param source The source of the association
   * @param target The target of the association
   * @param path The file system path to the resource
   */
  public FileResource(String source, String target, String path) {
    super(source, target);
    setPath(path);
  }

  /**
   * Sets the file name.
   *
   * @param path
   */
  private void setPath(String path) {
    this.path = path;
  }

  /**
   * Returns the file resource name.
   *
   * @return
   */
  public String getPath() {
    return path;
  }

  /**
   * Creates a logical file object representing the resource. The {@link File} implementation is
   * lazy in that file system access does not happen until necessary.
   *
   * @return
   */
  public File getFile() {
    // A new File is created on each call. A null path makes the constructor throw
    // NullPointerException.
    return new File(path);
  }
}
