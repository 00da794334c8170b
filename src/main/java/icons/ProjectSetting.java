/*
 * Holds a setting id and two date-format patterns, one short and one long.
 */
package icons;

public class ProjectSetting {
  private int id;
  /**
   * These defaults hold only for new instances; ProjectSettingXml.fromElement overwrites both with
   * whatever it reads.
   */
  private String shortDateFormat = "dd-MMM";
  private String longDateFormat = "dd-MMM-yyyy";

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getShortDateFormat() {
    return shortDateFormat;
  }

  public void setShortDateFormat(String shortDateFormat) {
    this.shortDateFormat = shortDateFormat;
  }

  public String getLongDateFormat() {
    return longDateFormat;
  }

  public void setLongDateFormat(String longDateFormat) {
    this.longDateFormat = longDateFormat;
  }
}
