/*
 * Converts ProcessViewSetting objects to and from the XmlDocument element tree. Writers add one
 * A3ProcessViewSetting element per setting under a parent, which is either a fresh A3Platform
 * element or a parent the caller gives. Readers walk the same shape back through fromElement, so
 * the single and array forms share one key mapping.
 */
package icons;

import java.util.Iterator;

public class ProcessViewSettingXml {
  public static final String PLATFORM_ELEMENT           = "A3Platform";
  public static final String PROCESS_VIEW_SETTING_ELEMENT = "A3ProcessViewSetting";

  public static final String ID_KEY = "ID";
  public static final String SHOW_DATE_KEY = "showDate";

  /**
   * The new document's root holds one A3Platform element; a null setting leaves that element
   * empty, and fromDocument then reads it back as null.
   */
  public static XmlDocument toDocument(ProcessViewSetting setting, ConversionContext context)
  {
    XmlDocument document = new XmlDocument();
    toElement(setting, document.getWritableRoot().addChild(PLATFORM_ELEMENT), context);

    return document;
  }

  /**
   * All settings share one A3Platform element, and the array itself must be non-null. toElement
   * skips null entries, so three entries with one null give two children, and those read back as a
   * two-entry array.
   */
  public static XmlDocument toDocuments(ProcessViewSetting[] settings, ConversionContext context)
  {
    XmlDocument document = new XmlDocument();
    XmlElement element = document.getWritableRoot().addChild(PLATFORM_ELEMENT);
    for (ProcessViewSetting setting : settings) {
      toElement(setting, element, context);
    }

    return document;
  }

  public static XmlElement toElement(ProcessViewSetting setting, XmlElement parent, ConversionContext context)
  {
    if (setting == null) {
      return null;
    }

    XmlElement element = parent.addChild(PROCESS_VIEW_SETTING_ELEMENT);
    element.setInt(ID_KEY, setting.getId());
    // The enabled flag goes under the showDate key, and fromElement reads it back from that same
    // key.
    element.setBoolean(SHOW_DATE_KEY, setting.isEnabled());

    return element;
  }

  public static XmlElement toArrayElement(String name, ProcessViewSetting[] settings, XmlElement parent, ConversionContext context)
  {
    if (settings == null) {
      return null;
    }

    // The element name is the fixed prefix plus the caller's name, so "open" gives
    // A3ProcessViewSettingArray_open; fromArrayElement must get the same name to find it.
    XmlElement array = parent.addChild("A3ProcessViewSettingArray_" + name);
    for (ProcessViewSetting setting : settings) {
      toElement(setting, array, context);
    }

    return array;
  }

  public static ProcessViewSetting fromDocument(XmlDocument document, ConversionContext context)
  {
    if (document == null) {
      return null;
    }

    XmlElement root = document.getRoot().firstChildElement();
    // Only the platform element's first child is read; more children are ignored, and the document
    // is disposed afterwards, so callers must not use it after this call.
    ProcessViewSetting setting = root.getChildCount() > 0 ? fromElement(root.getChild(0), context) : null;

    document.dispose();

    return setting;
  }

  public static ProcessViewSetting[] fromDocumentArray(XmlDocument document, ConversionContext context)
  {
    if (document == null) {
      return null;
    }

    XmlElement array = document.getRoot().firstChildElement();
    ProcessViewSetting[] settings = new ProcessViewSetting[array.getChildCount()];

    int i = 0;
    for (Iterator it = array.childIterator(); it.hasNext();) {
      settings[i++] = fromElement((XmlElement)it.next(), context);
    }

    return settings;
  }

  public static ProcessViewSetting fromElement(XmlElement element, ConversionContext context)
  {
    ProcessViewSetting setting = new ProcessViewSetting();
    setting.setId(element.getInt(ID_KEY));
    setting.setEnabled(element.getBoolean(SHOW_DATE_KEY));
    return setting;
  }

  public static ProcessViewSetting[] fromArrayElement(String name, XmlElement parent, ConversionContext context)
  {
    // Null here means no array element with this name; an empty array element instead yields a
    // zero-length array.
    XmlElement array = parent.findChild("A3ProcessViewSettingArray_" + name, 0);
    if (array == null) {
      return null;
    }

    ProcessViewSetting[] settings = new ProcessViewSetting[array.getChildCount()];

    int i = 0;
    for (Iterator it = array.childIterator(); it.hasNext();) {
      XmlElement child = (XmlElement)it.next();
      settings[i++] = fromElement(child, context);
    }

    return settings;
  }
}
