/*
 * Converts ProjectSetting objects to and from XmlDocument trees, storing the id and both
 * date-format patterns under fixed keys. Whole documents wrap the settings in one A3Platform
 * element, and named arrays wrap them in an A3ProjectSettingArray_ element. toElement and
 * fromElement do the per-object work, and ProjectXml also calls them directly to nest a setting
 * inside a project element.
 */
package icons;

import java.util.Iterator;

public class ProjectSettingXml {
  public static final String PLATFORM_ELEMENT = "A3Platform";
  public static final String PROJECT_SETTING_ELEMENT = "A3ProjectSetting";

  public static final String ID_KEY = "ID";
  public static final String SHORT_DATE_FORMAT_KEY = "shortDateFormat";
  public static final String LONG_DATE_FORMAT_KEY = "longDateFormat";

  public static XmlDocument toDocument(ProjectSetting ticketattributes, ConversionContext context)
  {
    XmlDocument document = new XmlDocument();
    toElement(ticketattributes, document.getWritableRoot().addChild(PLATFORM_ELEMENT), context);

    return document;
  }

  /**
   * Every setting goes under one shared A3Platform element; null entries are skipped, so the
   * written child count can be lower than the array length.
   */
  public static XmlDocument toDocuments(ProjectSetting[] ticketattributeses, ConversionContext context)
  {
    XmlDocument document = new XmlDocument();
    XmlElement element = document.getWritableRoot().addChild(PLATFORM_ELEMENT);
    for (ProjectSetting ticketattributes : ticketattributeses) {
      toElement(ticketattributes, element, context);
    }

    return document;
  }

  public static XmlElement toElement(ProjectSetting ticketattributes, XmlElement parent, ConversionContext context)
  {
    if (ticketattributes == null) {
      return null;
    }

    // The element name must stay equal to what ProjectXml looks up with findChild, or nested
    // settings are not found on read.
    XmlElement element = parent.addChild(PROJECT_SETTING_ELEMENT);
    element.setInt(ID_KEY, ticketattributes.getId());
    element.setString(SHORT_DATE_FORMAT_KEY,ticketattributes.getShortDateFormat());
    element.setString(LONG_DATE_FORMAT_KEY, ticketattributes.getLongDateFormat());

    return element;
  }

  public static XmlElement toArrayElement(String name, ProjectSetting[] ticketattributeses, XmlElement parent, ConversionContext context)
  {
    if (ticketattributeses == null) {
      return null;
    }

    XmlElement array = parent.addChild("A3ProjectSettingArray_" + name);
    for (ProjectSetting ticketattributes : ticketattributeses) {
      toElement(ticketattributes, array, context);
    }

    return array;
  }

  public static ProjectSetting fromDocument(XmlDocument document, ConversionContext context)
  {
    if (document == null) {
      return null;
    }

    XmlElement root = document.getRoot().firstChildElement();
    ProjectSetting ticketattributes = root.getChildCount() > 0 ? fromElement(root.getChild(0), context) : null;

    // The document is disposed once read, so callers must not use it after this call.
    document.dispose();

    return ticketattributes;
  }

  public static ProjectSetting[] fromDocumentArray(XmlDocument document, ConversionContext context)
  {
    if (document == null) {
      return null;
    }

    // The array is sized from the platform element's child count and filled in iterator order, so
    // index 0 is the first written setting; this path does not dispose the document.
    XmlElement array = document.getRoot().firstChildElement();
    ProjectSetting[] ticketattributeses = new ProjectSetting[array.getChildCount()];

    int i = 0;
    for (Iterator it = array.childIterator(); it.hasNext();) {
      ticketattributeses[i++] = fromElement((XmlElement)it.next(), context);
    }

    return ticketattributeses;
  }

  /**
   * Both patterns are always overwritten from the element, replacing the defaults ProjectSetting
   * starts with.
   */
  public static ProjectSetting fromElement(XmlElement element, ConversionContext context)
  {
    ProjectSetting ticketattributes = new ProjectSetting();
    ticketattributes.setId(element.getInt(ID_KEY));
    ticketattributes.setShortDateFormat(element.getString(SHORT_DATE_FORMAT_KEY));
    ticketattributes.setLongDateFormat(element.getString(LONG_DATE_FORMAT_KEY));

    return ticketattributes;
  }

  public static ProjectSetting[] fromArrayElement(String name, XmlElement parent, ConversionContext context)
  {
    // The name must match the one given to toArrayElement; a missing element gives null rather
    // than an empty array.
    XmlElement array = parent.findChild("A3ProjectSettingArray_" + name, 0);
    if (array == null) {
      return null;
    }

    ProjectSetting[] ticketattributeses = new ProjectSetting[array.getChildCount()];

    int i = 0;
    for (Iterator it = array.childIterator(); it.hasNext();) {
      XmlElement ticketattributes = (XmlElement)it.next();
      ticketattributeses[i++] = fromElement(ticketattributes, context);
    }

    return ticketattributeses;
  }
}
