/*
 * Converts Requirement objects to and from XmlDocument trees. Each requirement becomes an
 * A3Requirement element holding its five scalar fields as keys, plus a userAttributes child that
 * holds one UserAttributeXml element per attribute. Document forms put requirements under one
 * A3Platform element, and named arrays put them under an A3RequirementArray_ element. On read,
 * fromElement rebuilds the scalars and then readAttributes adds the attributes back in element
 * order.
 */
package icons;

import java.util.Iterator;

public class RequirementXml {
  public static final String PLATFORM_ELEMENT           = "A3Platform";
  public static final String REQUIREMENT_ELEMENT        = "A3Requirement";

  public static final String ID_KEY = "ID";
  public static final String URL_KEY = "url";
  public static final String VP_REQUIREMENT_ID_KEY = "vpRequirementID";
  public static final String NAME_KEY = "name";
  public static final String DESCRIPTION_KEY = "description";
  public static final String USER_ATTRIBUTES_KEY = "userAttributes";

  public static XmlDocument toDocument(Requirement requirement, ConversionContext context)
  {
    XmlDocument document = new XmlDocument();
    toElement(requirement, document.getWritableRoot().addChild(PLATFORM_ELEMENT), context);

    return document;
  }

  /**
   * Requirements share one A3Platform element; null entries are skipped, so the number of children
   * can be lower than the array length.
   */
  public static XmlDocument toDocuments(Requirement[] requirements, ConversionContext context)
  {
    XmlDocument document = new XmlDocument();
    XmlElement element = document.getWritableRoot().addChild(PLATFORM_ELEMENT);
    for (Requirement requirement : requirements) {
      toElement(requirement, element, context);
    }

    return document;
  }

  public static XmlElement toElement(Requirement requirement, XmlElement parent, ConversionContext context)
  {
    if (requirement == null) {
      return null;
    }

    XmlElement element = parent.addChild(REQUIREMENT_ELEMENT);
    element.setInt(ID_KEY, requirement.getId());
    element.setString(URL_KEY, requirement.getUrl());
    element.setString(VP_REQUIREMENT_ID_KEY, requirement.getVpRequirementId());
    element.setString(NAME_KEY, requirement.getName());
    element.setString(DESCRIPTION_KEY, requirement.getDescription());
    // Attributes are written last, as a child element, after the scalar keys are set on the
    // requirement element.
    writeAttributes(requirement, element, context);

    return element;
  }

  public static XmlElement toArrayElement(String name, Requirement[] requirements, XmlElement parent, ConversionContext context)
  {
    if (requirements == null) {
      return null;
    }

    // For name "open" this creates A3RequirementArray_open, which fromArrayElement finds only when
    // given "open" as well.
    XmlElement array = parent.addChild("A3RequirementArray_" + name);
    for (Requirement requirement : requirements) {
      toElement(requirement, array, context);
    }

    return array;
  }

  public static Requirement fromDocument(XmlDocument document, ConversionContext context)
  {
    if (document == null) {
      return null;
    }

    XmlElement root = document.getRoot().firstChildElement();
    // Reads only the first requirement under the platform element, then disposes the document,
    // which must not be used afterwards.
    Requirement requirement = root.getChildCount() > 0 ? fromElement(root.getChild(0), context) : null;

    document.dispose();

    return requirement;
  }

  public static Requirement[] fromDocumentArray(XmlDocument document, ConversionContext context)
  {
    if (document == null) {
      return null;
    }

    // The result has one slot per child of the platform element, filled in iterator order; the
    // document is not disposed on this path.
    XmlElement array = document.getRoot().firstChildElement();
    Requirement[] requirements = new Requirement[array.getChildCount()];

    int i = 0;
    for (Iterator it = array.childIterator(); it.hasNext();) {
      requirements[i++] = fromElement((XmlElement)it.next(), context);
    }

    return requirements;
  }

  public static Requirement fromElement(XmlElement element, ConversionContext context)
  {
    Requirement requirement = new Requirement();
    requirement.setId(element.getInt(ID_KEY));
    requirement.setUrl(element.getString(URL_KEY));
    requirement.setVpRequirementId(element.getString(VP_REQUIREMENT_ID_KEY));
    requirement.setName(element.getString(NAME_KEY));
    requirement.setDescription(element.getString(DESCRIPTION_KEY));
    // A new Requirement starts with an empty list, so the only attributes it holds after this are
    // the ones read from the element.
    readAttributes(element, requirement, context);

    return requirement;
  }

  public static Requirement[] fromArrayElement(String name, XmlElement parent, ConversionContext context)
  {
    // Null means no array element with this name; an empty array element yields a zero-length
    // array.
    XmlElement array = parent.findChild("A3RequirementArray_" + name, 0);
    if (array == null) {
      return null;
    }

    Requirement[] requirements = new Requirement[array.getChildCount()];

    int i = 0;
    for (Iterator it = array.childIterator(); it.hasNext();) {
      XmlElement requirement = (XmlElement)it.next();
      requirements[i++] = fromElement(requirement, context);
    }

    return requirements;
  }

  private static XmlElement writeAttributes(Requirement p, XmlElement parent, ConversionContext context)
  {
    // The userAttributes child is added even when the requirement has no attributes, so every
    // written requirement carries it, possibly empty.
    XmlElement attributes = parent.addChild(USER_ATTRIBUTES_KEY);

    // Null attributes in the list are skipped by UserAttributeXml.toElement, so reading back gives
    // fewer attributes than were written.
    for (Iterator it = p.iterateAttributes() ; it.hasNext();) {
      UserAttribute attribute = (UserAttribute)it.next();
      UserAttributeXml.toElement(attribute, attributes, context);
    }

    return attributes;
  }

  private static void readAttributes(XmlElement parent, Requirement p, ConversionContext context)
  {
    // A missing userAttributes child is tolerated and leaves the requirement with no attributes,
    // so elements without that child still read.
    XmlElement attributes = parent.findChild(USER_ATTRIBUTES_KEY, 0);

    if (attributes != null) {
      for (Iterator it = attributes.childIterator(); it.hasNext();) {
        XmlElement attribute = (XmlElement)it.next();
        p.addAttribute(UserAttributeXml.fromElement(attribute, context));
      }
    }
  }
}
