/*
 * Holds one requirement's id, url, vpRequirementId, name and description, plus an ordered list of
 * UserAttribute objects that RequirementXml writes and reads under a userAttributes element.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;

public class Requirement {
  private int id;
  private String url;
  private String vpRequirementId;
  private String name;
  private String description;
  /**
   * Created in the constructor, so it is never null; it keeps insertion order, which
   * RequirementXml preserves when writing and reading.
   */
  private ArrayList attributes;

  public Requirement() {
    attributes = new ArrayList();
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getVpRequirementId() {
    return vpRequirementId;
  }

  public void setVpRequirementId(String vpRequirementId) {
    this.vpRequirementId = vpRequirementId;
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

  /**
   * The iterator is live over the list, so adding or removing attributes while iterating makes the
   * ArrayList iterator throw ConcurrentModificationException.
   */
  public Iterator iterateAttributes() {
    return attributes.iterator();
  }

  public void addAttribute(UserAttribute attributes) {
    this.attributes.add(attributes);
  }

  /**
   * Removes the first element equal to the argument; UserAttribute does not override equals, so
   * this matches by identity.
   */
  public void removeAttribute(UserAttribute attributes) {
    this.attributes.remove(attributes);
  }

  /**
   * Returns a new array of the current attributes; changing the array does not change the list,
   * though the elements are shared.
   */
  public UserAttribute[] toAttributeArray() {
    return (UserAttribute[])attributes.toArray(new UserAttribute[attributes.size()]);
  }

  public int attributeCount() {
    return attributes.size();
  }

  public UserAttribute getAttribute(int index) {
    return (UserAttribute)attributes.get(index);
  }

}
