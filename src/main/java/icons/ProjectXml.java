/*
 * Converts Project2 objects to and from XmlDocument trees, writing the id, name, description and
 * folder id as keys on an A3Project element. When a project has a setting, ProjectSettingXml
 * writes it as a child element of that project element, and on read the child is found again by
 * its element name. Document forms wrap projects in one A3Platform element, and named arrays wrap
 * them in an A3ProjectArray_ element.
 */
package icons;

import java.util.Iterator;

public class ProjectXml {
  public static final String PLATFORM_ELEMENT    = "A3Platform";
  public static final String PROJECT_ELEMENT     = "A3Project";

  public static final String ID_KEY = "ID";
  public static final String NAME_KEY = "name";
  public static final String DESCRIPTION_KEY = "description";
  public static final String FOLDER_ID_KEY = "folderID";

  public static XmlDocument toDocument(Project2 project, ConversionContext context)
  {
    XmlDocument document = new XmlDocument();
    toElement(project, document.getWritableRoot().addChild(PLATFORM_ELEMENT), context);

    return document;
  }

  /**
   * Null projects are skipped by toElement, so an array of four with one null writes three
   * A3Project children.
   */
  public static XmlDocument toDocuments(Project2[] projects, ConversionContext context)
  {
    XmlDocument document = new XmlDocument();
    XmlElement element = document.getWritableRoot().addChild(PLATFORM_ELEMENT);
    for (Project2 project : projects) {
      toElement(project, element, context);
    }

    return document;
  }

  public static XmlElement toElement(Project2 project, XmlElement parent, ConversionContext context)
  {
    if (project == null) {
      return null;
    }

    XmlElement element = parent.addChild(PROJECT_ELEMENT);
    element.setInt(ID_KEY, project.getId());
    element.setString(NAME_KEY, project.getName());
    element.setString(DESCRIPTION_KEY, project.getDescription());
    element.setInt(FOLDER_ID_KEY, project.getFolderId());

    // A null setting writes no child, and fromElement then leaves the read project's setting null,
    // so the absence survives a round trip.
    ProjectSetting setting = project.getSetting();
    if (setting != null) {
      ProjectSettingXml.toElement(setting, element, context);
    }
    return element;
  }

  public static XmlElement toArrayElement(String name, Project2[] projects, XmlElement parent, ConversionContext context)
  {
    if (projects == null) {
      return null;
    }

    // For name "main" this creates A3ProjectArray_main; fromArrayElement needs the same name.
    XmlElement array = parent.addChild("A3ProjectArray_" + name);
    for (Project2 project : projects) {
      toElement(project, array, context);
    }

    return array;
  }

  public static Project2 fromDocument(XmlDocument document, ConversionContext context)
  {
    if (document == null) {
      return null;
    }

    XmlElement root = document.getRoot().firstChildElement();
    // Only the first project under the platform element is read; the document is then disposed and
    // must not be reused.
    Project2 project = root.getChildCount() > 0 ? fromElement(root.getChild(0), context) : null;

    document.dispose();

    return project;
  }

  public static Project2[] fromDocumentArray(XmlDocument document, ConversionContext context)
  {
    if (document == null) {
      return null;
    }

    // One slot per child, filled in order; unlike fromDocument, the document is not disposed here.
    XmlElement array = document.getRoot().firstChildElement();
    Project2[] projects = new Project2[array.getChildCount()];

    int i = 0;
    for (Iterator it = array.childIterator(); it.hasNext();) {
      projects[i++] = fromElement((XmlElement)it.next(), context);
    }

    return projects;
  }


  public static Project2 fromElement(XmlElement element, ConversionContext context)
  {
    Project2 project = new Project2();
    project.setId(element.getInt(ID_KEY));
    project.setName(element.getString(NAME_KEY));
    project.setDescription(element.getString(DESCRIPTION_KEY));
    project.setFolderId(element.getInt(FOLDER_ID_KEY));

    // The nested setting is located by element name, not position, so its place among the project
    // element's children does not matter.
    XmlElement subElement = element.findChild(ProjectSettingXml.PROJECT_SETTING_ELEMENT, 0);
    if (subElement != null) {
      project.setSetting(ProjectSettingXml.fromElement(subElement, context));
    }

    return project;
  }

  public static Project2[] fromArrayElement(String name, XmlElement parent, ConversionContext context)
  {
    // Null when no array with this name exists; an empty array element gives a zero-length array.
    XmlElement array = parent.findChild("A3ProjectArray_" + name, 0);
    if (array == null) {
      return null;
    }

    Project2[] projects = new Project2[array.getChildCount()];

    int i = 0;
    for (Iterator it = array.childIterator(); it.hasNext();) {
      XmlElement project = (XmlElement)it.next();
      projects[i++] = fromElement(project, context);
    }

    return projects;
  }
}
