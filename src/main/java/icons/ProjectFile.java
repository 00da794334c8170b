/*
 * Holds a project file's name, path, kind and state entry, plus a link to a model element that is
 * stored as an id and looked up lazily. Renaming builds a new state entry and moves the path along
 * when it still equals the old name. Binding by id clears any cached element, so the next
 * getElement call looks it up again.
 */
package icons;

import java.io.File;

public class ProjectFile {

  private String name;
  private String path;
  private String elementId = null;
  private ModelElement2 element = null;
  private ModelRepository repository = null;
  private byte kind;
  private FileEntry3 state;
  private File file;

  public ProjectFile(String name, File file) {
    this.file = file;
    setName(name);
 }
  public ProjectFile(String name, byte kind, File file) {
    this(name, file);
    this.kind = kind;
  }

  public byte getKind() {
    return kind;
  }

  public void setKind(byte kind) {
    this.kind = kind;
  }

  public String getName() {
    return this.name;
  }

  /**
   * Resolves the name against the stored File; getAbsolutePath does the same with the path.
   */
  public String getDisplayName() {
    return PathUtils.resolve(this.name, file, true);
  }

  public void setName(String name) {
    String lastName = getName();
    this.name = name;
    this.state = new FileEntry3(this);
    // Example: with name a and path a, setName(b) sets the path to b. If the path had been set to
    // c, it stays c. On the first call the path is null, so it takes the name.
    if (getPath() == null || getPath().equals(lastName)) {
      setPath(name);
    }
  }

  public String getPath() {
    return path;
  }

  public String getAbsolutePath() {
    return PathUtils.resolve(path, file, true);
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getElementId() {
    return elementId;
  }

  public void bindElement(String elementId, ModelRepository repository) {
    this.elementId = elementId;
    this.repository = repository;
    this.element = null;
  }

  /**
   * Returns null while no id or repository is set. A failed lookup is cached as null, so it is
   * tried again on each call.
   */
  public ModelElement2 getElement() {
    if (this.element == null && this.elementId != null
      && this.repository != null) {
      this.element = this.repository.findElementById(this.elementId);
    }
    return this.element;
  }

  /**
   * Keeps the id in step with the element; a null element also clears the id, but the repository
   * is kept.
   */
  public void setElement(ModelElement2 element) {
    this.element = element;
    if (element == null) {
      this.elementId = null;
    }
    else {
      this.elementId = element.getId();
    }
  }

  public FileEntry3 getState() {
    return state;
  }

  public void refresh() {
    state.reload();
  }
}
