/*
 * Converts UserEnumValue objects to and from XmlDocument trees, keeping each as an
 * A3UserEnumAttributeValue element with one value key. UserAttributeXml calls toElement and
 * fromElement for the entries under an attribute's enumValues element. The document forms wrap
 * values in one A3Platform element, and named arrays wrap them in an
 * A3UserEnumAttributeValueArray_ element.
 */
package icons;

import java.util.Iterator;

public class UserEnumValueXml {
  public static final String PLATFORM_ELEMENT            = "A3Platform";
  public static final String USER_ENUM_ATTRIBUTE_VALUE_ELEMENT  = "A3UserEnumAttributeValue";

  public static final String VALUE_KEY = "value";

  public static XmlDocument toDocument(UserEnumValue enumValue, ConversionContext context)
  {
    XmlDocument document = new XmlDocument();
    toElement(enumValue, document.getWritableRoot().addChild(PLATFORM_ELEMENT), context);

    return document;
  }

  /**
   * All values share one A3Platform element, and the array must be non-null; null entries are
   * skipped, so fewer children than entries can be written.
   */
  public static XmlDocument toDocuments(UserEnumValue[] enumValues, ConversionContext context)
  {
    XmlDocument document = new XmlDocument();
    XmlElement element = document.getWritableRoot().addChild(PLATFORM_ELEMENT);

    for (UserEnumValue enumValue : enumValues) {
      toElement(enumValue, element, context);
    }

    return document;
  }

  public static XmlElement toElement(UserEnumValue enumValue, XmlElement parent, ConversionContext context)
  {
    if (enumValue == null) {
      return null;
    }

    // This element name is what UserAttributeXml's reader iterates under enumValues; it reads
    // every child there without checking the name.
    XmlElement element = parent.addChild(USER_ENUM_ATTRIBUTE_VALUE_ELEMENT);
    element.setString(VALUE_KEY, enumValue.getValue());

    return element;
  }

  public static XmlElement toArrayElement(String name, UserEnumValue[] enumValues, XmlElement parent, ConversionContext context)
  {
    if (enumValues == null) {
      return null;
    }

    // For name "colors" this gives A3UserEnumAttributeValueArray_colors, which fromArrayElement
    // finds only with the same name.
    XmlElement array = parent.addChild("A3UserEnumAttributeValueArray_" + name);
    for (UserEnumValue enumValue : enumValues) {
      toElement(enumValue, array, context);
    }

    return array;
  }

  public static UserEnumValue fromDocument(XmlDocument document, ConversionContext context)
  {
    if (document == null) {
      return null;
    }

    XmlElement root = document.getRoot().firstChildElement();
    // Reads only the first child of the platform element; the document is then disposed and must
    // not be reused.
    UserEnumValue enumValue = root.getChildCount() > 0 ? fromElement(root.getChild(0), context) : null;

    document.dispose();

    return enumValue;
  }

  public static UserEnumValue[] fromDocumentArray(XmlDocument document, ConversionContext context)
  {
    if (document == null) {
      return null;
    }

    // One slot per child, filled in iterator order; this path leaves the document undisposed.
    XmlElement array = document.getRoot().firstChildElement();
    UserEnumValue[] enumValues = new UserEnumValue[array.getChildCount()];

    int i = 0;
    for (Iterator it = array.childIterator(); it.hasNext();) {
      enumValues[i++] = fromElement((XmlElement)it.next(), context);
    }

    return enumValues;
  }

  public static UserEnumValue fromElement(XmlElement element, ConversionContext context)
  {
    UserEnumValue enumValue = new UserEnumValue();
    enumValue.setValue(element.getString(VALUE_KEY));

    return enumValue;
  }

  public static UserEnumValue[] fromArrayElement(String name, XmlElement parent, ConversionContext context)
  {
    // Null when the named array element is absent; a present but empty one gives a zero-length
    // array.
    XmlElement array = parent.findChild("A3UserEnumAttributeValueArray_" + name, 0);
    if (array == null) {
      return null;
    }

    UserEnumValue[] enumValues = new UserEnumValue[array.getChildCount()];

    int i = 0;
    for (Iterator it = array.childIterator(); it.hasNext();) {
      XmlElement enumValue = (XmlElement)it.next();
      enumValues[i++] = fromElement(enumValue, context);
    }

    return enumValues;
  }
}
