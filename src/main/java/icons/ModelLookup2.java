package icons;

public class ModelLookup2
{
  private static ModelLookup2 instance;

  private ModelLookup2()
  {
  }

  /**
   * Created lazily on the first call and reused after that.
   */
  public static ModelLookup2 getInstance()
  {
    if (instance == null)
    {
      instance = new ModelLookup2();
    }
    return instance;
  }

  public Section findPackage(ModelContainer container, String fullyQualifiedName)
  {
    Section result = null;

    // the part before the last dot is taken as the package name,
    // the part after it as the section name
    String packageName = null;
    String sectionName;
    int lastDotIndex = fullyQualifiedName.lastIndexOf(".");
    // Only a dot after position 0 splits the name. "a.b.C" gives package "a.b" and section "C".
    // ".C" and "C" give no package, with the whole string as the section name. "a." gives package
    // "a" and an empty section name.
    if (lastDotIndex > 0)
    {
      packageName = fullyQualifiedName.substring(0, lastDotIndex);
      sectionName = fullyQualifiedName.substring(lastDotIndex + 1);
    } else
    {
      sectionName = fullyQualifiedName;
    }

    Section[] sections = container.getSections();
    // A null sections array is treated as empty, so the result is null.
    int length = sections != null ? sections.length : 0;
    for (int i = 0; i < length && result == null; i++)
    {
      Section section = sections[i];
      if (sectionName.equals(section.getName()))
      {
        // The section's title is what gets compared as the package name.
        String sectionPackage = section.getTitle();

        // if there's no package specified, only look for section without package
        if (packageName == null)
        {
          // With no package given, only sections whose title is null or blank match.
          if (sectionPackage == null || sectionPackage.trim().length() == 0)
          {
            result = section;
          }
        } else
        // look for exact match
        if (packageName.equals(sectionPackage))
        {
          result = section;
        }
      }
    }
    return result;
  }


  /**
   * looks for an element of the section by name
   *
   * @param section the section to search
   * @param elementName the name of the element
   * @return the element, or null if none matches
   */
  public SectionItem findElement(Section section, String elementName)
  {
    SectionItem result = null;
    SectionItem[] elements = section.getItems();
    int length = elements != null ? elements.length : 0;
    // The loop stops at the first match. A null items array or a null elementName gives null, but
    // an item with a null name throws NullPointerException.
    for (int i = 0; i < length && result == null; i++)
    {
      final SectionItem item = elements[i];
      final String name = item.getName();
      if (name.equals(elementName))
      {
        result = item;
      }
    }
    return result;
  }

  /**
   * A section without a parent has depth 1, and each ancestor adds one, so a section under a
   * parent and a grandparent has depth 3. The parent chain must end in null.
   */
  public int depth(Section section)
  {
    int depth = 1;
    Section parent = section.getParent();
    while (parent != null)
    {
      depth++;
      parent = parent.getParent();
    }
    return depth;
  }
}
