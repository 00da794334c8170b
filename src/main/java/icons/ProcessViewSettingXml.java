package icons;

import java.util.Iterator;

/**
 * Converts ProcessViewSetting to and from XML. Documents wrap the setting elements in an
 * A3Platform element, and the read methods expect that wrapper as the root's first child.
 */
public class ProcessViewSettingXml {
  public static final String PLATFORM_ELEMENT           = "A3Platform";
  public static final String PROCESS_VIEW_SETTING_ELEMENT = "A3ProcessViewSetting";

  public static final String ID_KEY = "ID";
  public static final String SHOW_DATE_KEY = "showDate";

  public static XmlDocument toDocument(ProcessViewSetting processviewsetting, ConversionContext context)
  {
    XmlDocument document = new XmlDocument();
    toElement(processviewsetting, document.getWritableRoot().addChild(PLATFORM_ELEMENT), context);

    return document;
  }

  /**
   * Null entries are skipped, so the wrapper can hold fewer children than the array has slots.
   */
  public static XmlDocument toDocuments(ProcessViewSetting[] processviewsettings, ConversionContext context)
  {
    XmlDocument document = new XmlDocument();
    XmlElement element = document.getWritableRoot().addChild(PLATFORM_ELEMENT);
    for (ProcessViewSetting processviewsetting : processviewsettings) {
      toElement(processviewsetting, element, context);
    }

    return document;
  }

  public static XmlElement toElement(ProcessViewSetting processviewsetting, XmlElement parent, ConversionContext context)
  {
    if (processviewsetting == null) {
      return null;
    }

    XmlElement element = parent.addChild(PROCESS_VIEW_SETTING_ELEMENT);
    element.setInt(ID_KEY, processviewsetting.getId());
    // The enabled flag is stored under the "showDate" key, and fromElement reads that same key
    // back into setEnabled.
    element.setBoolean(SHOW_DATE_KEY, processviewsetting.isEnabled());

    return element;
  }

  /**
   * A null array writes nothing and returns null, so fromArrayElement later returns null rather
   * than an empty array. A name of "main" gives the element "A3ProcessViewSettingArray_main".
   */
  public static XmlElement toArrayElement(String name, ProcessViewSetting[] processviewsettings, XmlElement parent, ConversionContext context)
  {
    if (processviewsettings == null) {
      return null;
    }

    XmlElement array = parent.addChild("A3ProcessViewSettingArray_" + name);
    for (ProcessViewSetting processviewsetting : processviewsettings) {
      toElement(processviewsetting, array, context);
    }

    return array;
  }

  /**
   * Reads the first child of the wrapper and then disposes the document, so callers must not use
   * the document after this returns.
   */
  public static ProcessViewSetting fromDocument(XmlDocument document, ConversionContext context)
  {
    if (document == null) {
      return null;
    }

    XmlElement root = document.getRoot().firstChildElement();
    ProcessViewSetting processviewsetting = root.getChildCount() > 0 ? fromElement(root.getChild(0), context) : null;

    document.dispose();

    return processviewsetting;
  }

  /**
   * Unlike fromDocument, this does not dispose the document.
   */
  public static ProcessViewSetting[] fromDocumentArray(XmlDocument document, ConversionContext context)
  {
    if (document == null) {
      return null;
    }

    XmlElement array = document.getRoot().firstChildElement();
    // One slot per child of the wrapper, filled in iteration order.
    ProcessViewSetting[] processviewsettings = new ProcessViewSetting[array.getChildCount()];

    int i = 0;
    for (Iterator it = array.childIterator(); it.hasNext();) {
      processviewsettings[i++] = fromElement((XmlElement)it.next(), context);
    }

    return processviewsettings;
  }

  public static ProcessViewSetting fromElement(XmlElement element, ConversionContext context)
  {
    ProcessViewSetting processviewsetting = new ProcessViewSetting();
    processviewsetting.setId(element.getInt(ID_KEY));
    processviewsetting.setEnabled(element.getBoolean(SHOW_DATE_KEY));
    return processviewsetting;
  }

  public static ProcessViewSetting[] fromArrayElement(String name, XmlElement parent, ConversionContext context)
  {
    XmlElement array = parent.findChild("A3ProcessViewSettingArray_" + name, 0);
    if (array == null) {
      return null;
    }

    ProcessViewSetting[] processviewsettings = new ProcessViewSetting[array.getChildCount()];

    int i = 0;
    for (Iterator it = array.childIterator(); it.hasNext();) {
      XmlElement processviewsetting = (XmlElement)it.next();
      processviewsettings[i++] = fromElement(processviewsetting, context);
    }

    return processviewsettings;
  }
}
