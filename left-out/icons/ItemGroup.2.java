/*
 * Keeps a name and description plus two lists kept in insertion order, one of GroupElement and one
 * of GroupLink. The add methods append without checks, so null or repeated entries are kept. The
 * getters build a new array sized to the list on each call.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a named group of elements and links.
 *
 */
public class ItemGroup {

  private String name;

  private String description;

  private List elements;

  private List links;

  public ItemGroup(String name, String description) {
    this.name = name;
    this.description = description;
    elements = new ArrayList();
    links = new ArrayList();
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public GroupElement[] getElements() {
    return (GroupElement[]) elements.toArray(
        new GroupElement[elements.size()]);
  }

  public GroupLink[] getLinks() {
    return (GroupLink[]) links.toArray(
        new GroupLink[links.size()]);
  }

  public void addElement(GroupElement elem) {
    elements.add(elem);
  }

  public void addLink(GroupLink link) {
    links.add(link);
  }
}
