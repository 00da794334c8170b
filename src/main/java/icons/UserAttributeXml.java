/*
 * Converts UserAttribute objects to and from XmlDocument trees. Each attribute becomes an
 * A3UserAttribute element with name, type and value keys, and an enumValues child that holds one
 * UserEnumValueXml element per entry. RequirementXml calls toElement and fromElement to nest
 * attributes inside requirements, while the document and array forms wrap attributes in an
 * A3Platform or A3UserAttributeArray_ element.
 */
package icons;

import java.util.Iterator;

public class UserAttributeXml {
  public static final String PLATFORM_ELEMENT           = "A3Platform";
  public static final String USER_ATTRIBUTE_ELEMENT     = "A3UserAttribute";

  public static final String NAME_KEY = "name";
  public static final String TYPE_KEY = "type";
  public static final String VALUE_KEY = "value";
  public static final String ENUM_VALUES_KEY = "enumValues";

  public static XmlDocument toDocument(UserAttribute attribute, ConversionContext context)
  {
    XmlDocument document = new XmlDocument();
    toElement(attribute, document.getWritableRoot().addChild(PLATFORM_ELEMENT), context);

    return document;
  }

  /**
   * All attributes share one A3Platform element, and the array must be non-null; null entries are
   * skipped by toElement.
   */
  public static XmlDocument toDocuments(UserAttribute[] attributes, ConversionContext context)
  {
    XmlDocument document = new XmlDocument();
    XmlElement element = document.getWritableRoot().addChild(PLATFORM_ELEMENT);

    for (UserAttribute attribute : attributes) {
      toElement(attribute, element, context);
    }

    return document;
  }

  public static XmlElement toElement(UserAttribute attribute, XmlElement parent, ConversionContext context)
  {
    if (attribute == null) {
      return null;
    }

    XmlElement element = parent.addChild(USER_ATTRIBUTE_ELEMENT);
    element.setString(NAME_KEY, attribute.getName());
    // The type is stored as a plain int and read back with getInt, so its numeric value passes
    // through unchanged.
    element.setInt(TYPE_KEY, attribute.getType());
    element.setString(VALUE_KEY, attribute.getValue());
    // The enum values are written as a child element after the scalar keys, and fromElement reads
    // them back in the same order.
    writeEnumValues(attribute, element, context);

    return element;
  }

  public static XmlElement toArrayElement(String name, UserAttribute[] attributes, XmlElement parent, ConversionContext context)
  {
    if (attributes == null) {
      return null;
    }

    // For name "status" this creates A3UserAttributeArray_status; the reader must be given the
    // same name.
    XmlElement array = parent.addChild("A3UserAttributeArray_" + name);
    for (UserAttribute attribute : attributes) {
      toElement(attribute, array, context);
    }

    return array;
  }

  public static UserAttribute fromDocument(XmlDocument document, ConversionContext context)
  {
    if (document == null) {
      return null;
    }

    XmlElement root = document.getRoot().firstChildElement();
    // Reads only the platform element's first child, then disposes the document, so callers must
    // not use it after this call.
    UserAttribute attribute = root.getChildCount() > 0 ? fromElement(root.getChild(0), context) : null;

    document.dispose();

    return attribute;
  }

  public static UserAttribute[] fromDocumentArray(XmlDocument document, ConversionContext context)
  {
    if (document == null) {
      return null;
    }

    // One slot per child of the platform element, filled in order; the document is not disposed
    // here.
    XmlElement array = document.getRoot().firstChildElement();
    UserAttribute[] attributes = new UserAttribute[array.getChildCount()];

    int i = 0;
    for (Iterator it = array.childIterator(); it.hasNext();) {
      attributes[i++] = fromElement((XmlElement)it.next(), context);
    }

    return attributes;
  }

  public static UserAttribute fromElement(XmlElement element, ConversionContext context)
  {
    UserAttribute attribute = new UserAttribute();
    attribute.setName(element.getString(NAME_KEY));
    attribute.setType(element.getInt(TYPE_KEY));
    attribute.setValue(element.getString(VALUE_KEY));
    readEnumValues(element, attribute, context);

    return attribute;
  }

  public static UserAttribute[] fromArrayElement(String name, XmlElement parent, ConversionContext context)
  {
    // Null here means the named array element is absent, which differs from a present but empty
    // element that yields a zero-length array.
    XmlElement array = parent.findChild("A3UserAttributeArray_" + name, 0);
    if (array == null) {
      return null;
    }

    UserAttribute[] attributes = new UserAttribute[array.getChildCount()];

    int i = 0;
    for (Iterator it = array.childIterator(); it.hasNext();) {
      XmlElement attribute = (XmlElement)it.next();
      attributes[i++] = fromElement(attribute, context);
    }

    return attributes;
  }

  private static XmlElement writeEnumValues(UserAttribute attribute, XmlElement parent, ConversionContext context)
  {
    // The enumValues child is always added, even for an attribute with no entries, so a written
    // attribute always carries it.
    XmlElement enumValues = parent.addChild(ENUM_VALUES_KEY);

    // Null entries are skipped by UserEnumValueXml.toElement, so they are not present when the
    // attribute is read back.
    for (Iterator it = attribute.iterateEnumValues(); it.hasNext();) {
      UserEnumValueXml.toElement((UserEnumValue)it.next(), enumValues, context);
    }

    return enumValues;
  }

  private static void readEnumValues(XmlElement parent, UserAttribute attribute, ConversionContext context)
  {
    // A missing enumValues child is tolerated and leaves the new attribute's list empty.
    XmlElement enumValues = parent.findChild(ENUM_VALUES_KEY, 0);

    if (enumValues != null) {
      for (Iterator it = enumValues.childIterator(); it.hasNext();) {
        XmlElement enumValue = (XmlElement)it.next();
        attribute.addEnumValue(UserEnumValueXml.fromElement(enumValue, context));
      }
    }
  }
}
