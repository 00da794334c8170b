/*
 * Holds a project's id, folder id, name, description and an optional ProjectSetting, which
 * ProjectXml writes as a nested element.
 */
package icons;

public class Project2 {
  private int id;
  private String name;
  private String description;
  private int folderId;
  /**
   * Null until set; ProjectXml writes a nested setting element only when this is non-null, and
   * sets it on read only when one is found.
   */
  private ProjectSetting setting;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public int getFolderId() {
    return folderId;
  }

  public void setFolderId(int folderId) {
    this.folderId = folderId;
  }

  public ProjectSetting getSetting() {
    return setting;
  }

  public void setSetting(ProjectSetting setting) {
    this.setting = setting;
  }
}
