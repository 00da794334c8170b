/*
 * Installs a UseCase stereotype and its tagged-value definitions into a model repository.
 * applyUseCaseStereotype can first check whether such a stereotype already exists; otherwise it
 * creates a new one and passes it to addUseCaseTaggedValues. For each of eight named definitions,
 * that method looks the definition up in the stereotype's container and creates it if it is
 * missing. For an existing option-list definition it merges in the standard options and keeps any
 * options users added. The class keeps no per-call state, so calls can repeat on the same
 * repository.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;

public class UseCaseProfile {
  public static final String useCaseStereotype = "UseCase";

  /**
   * With declaredOnly true, nothing is created if a matching stereotype exists. With false, a new
   * stereotype is created every time, even if one exists.
   */
  public void applyUseCaseStereotype(ModelElement element, boolean declaredOnly) {

    // only apply if not being redeclared or it is not already
    // declared

    if (declaredOnly) {

      boolean stereotypeExists = false;

      Iterator stereotypes = element.getRepository().iteratorByType("Stereotype");
      // Both the base name and the name must be UseCase. A stereotype with base name UseCase but
      // another name does not count, and the scan goes on.
      while (stereotypeExists == false && stereotypes.hasNext()) {
        Stereotype stereotype = (Stereotype) stereotypes.next();
        if (useCaseStereotype.equals(stereotype.getBaseName())) {
          stereotypeExists = useCaseStereotype.equals(stereotype.getName());
        }
      }

      if (!stereotypeExists) {
        // No match was found, so clearing the flag sends control into the creation branch.
        declaredOnly = false;
      }
    }

    // apply, if necessary

    if (!declaredOnly) {
      ModelRepository repository = element.getRepository();

      Stereotype stereotype = (Stereotype) repository.createElement("Stereotype", true);
      // Setting both fields to UseCase matches the existence check above, so a later declaredOnly
      // call finds this stereotype.
      stereotype.setBaseName(useCaseStereotype);
      stereotype.setName(useCaseStereotype);

      // add profile details
      addUseCaseTaggedValues(stereotype, repository);
    }
  }

  public void addUseCaseTaggedValues(Stereotype stereotype, ModelRepository repository) {

    TaggedValueDefinitionContainer container = stereotype.getTaggedValueContainer();
    // A stereotype without a container gets one first, because every definition below is looked up
    // and created through it.
    if (container == null) {
      container = (TaggedValueDefinitionContainer) repository.createElement("TaggedValueDefinitionContainer", true);
      stereotype.setTaggedValueContainer(container);
    }

    // Lookup is by child type and exact name, so a renamed definition counts as missing and is
    // created again.
    TaggedValueDefinition taggedValueDefinition = (TaggedValueDefinition) container.getChildByName("TaggedValueDefinition", "Level");
    if (taggedValueDefinition == null) {
      taggedValueDefinition = (TaggedValueDefinition) container.createChild("TaggedValueDefinition", "Level");
      taggedValueDefinition.setValueType(2);
      // A new definition is owned by this stereotype and gets the fixed option list.
      taggedValueDefinition.setOwnerStereotype(stereotype);
      taggedValueDefinition.setOptions(new String[] { "Summary", "User", "Subfunction" }, repository);
    }
    else {
      // An existing definition with any other value type is left as it is; only value type 2 gets
      // the standard options merged in.
      if (taggedValueDefinition.getValueType() == 2) {
        mergeTaggedValueOptions(repository, taggedValueDefinition, new String[] { "Summary", "User", "Subfunction" });
      }
    }

    taggedValueDefinition = (TaggedValueDefinition) container.getChildByName("TaggedValueDefinition", "Complexity");
    if (taggedValueDefinition == null) {
      taggedValueDefinition = (TaggedValueDefinition) container.createChild("TaggedValueDefinition", "Complexity");
      taggedValueDefinition.setValueType(2);
      taggedValueDefinition.setOwnerStereotype(stereotype);
      taggedValueDefinition.setOptions(new String[] { "Low", "Medium", "High" }, repository);
    }
    else {
      if (taggedValueDefinition.getValueType() == 2) {
        mergeTaggedValueOptions(repository, taggedValueDefinition, new String[] { "Low", "Medium", "High" });
      }
    }

    taggedValueDefinition = (TaggedValueDefinition) container.getChildByName("TaggedValueDefinition", "Use Case Status");
    if (taggedValueDefinition == null) {
      taggedValueDefinition = (TaggedValueDefinition) container.createChild("TaggedValueDefinition", "Use Case Status");
      taggedValueDefinition.setValueType(2);
      taggedValueDefinition.setOwnerStereotype(stereotype);
      taggedValueDefinition.setOptions(new String[] { "Name Only", "Initial", "Base", "Complete", "Deferred" }, repository);
    }
    else {
      if (taggedValueDefinition.getValueType() == 2) {
        mergeTaggedValueOptions(repository, taggedValueDefinition, new String[] { "Name Only", "Initial", "Base", "Complete", "Deferred" });
      }
    }

    taggedValueDefinition = (TaggedValueDefinition) container.getChildByName("TaggedValueDefinition", "Implementation Status");
    if (taggedValueDefinition == null) {
      taggedValueDefinition = (TaggedValueDefinition) container.createChild("TaggedValueDefinition", "Implementation Status");
      taggedValueDefinition.setValueType(2);
      taggedValueDefinition.setOwnerStereotype(stereotype);
      taggedValueDefinition.setOptions(new String[] { "Scheduled", "Started", "Partially Complete", "Complete", "Partially Deferred" }, repository);
    }
    else {
      if (taggedValueDefinition.getValueType() == 2) {
        mergeTaggedValueOptions(repository, taggedValueDefinition, new String[] { "Scheduled", "Started", "Partially Complete", "Complete", "Partially Deferred" });
      }
    }

    // The remaining definitions have no options, and an existing one is kept whatever its value
    // type.
    taggedValueDefinition = (TaggedValueDefinition) container.getChildByName("TaggedValueDefinition", "Preconditions");
    if (taggedValueDefinition == null) {
      taggedValueDefinition = (TaggedValueDefinition) container.createChild("TaggedValueDefinition", "Preconditions");
      taggedValueDefinition.setValueType(4);
      taggedValueDefinition.setOwnerStereotype(stereotype);
    }

    taggedValueDefinition = (TaggedValueDefinition) container.getChildByName("TaggedValueDefinition", "Post-conditions");
    if (taggedValueDefinition == null) {
      taggedValueDefinition = (TaggedValueDefinition) container.createChild("TaggedValueDefinition", "Post-conditions");
      taggedValueDefinition.setValueType(4);
      taggedValueDefinition.setOwnerStereotype(stereotype);
    }

    taggedValueDefinition = (TaggedValueDefinition) container.getChildByName("TaggedValueDefinition", "Author");
    if (taggedValueDefinition == null) {
      taggedValueDefinition = (TaggedValueDefinition) container.createChild("TaggedValueDefinition", "Author");
      taggedValueDefinition.setValueType(0);
      taggedValueDefinition.setOwnerStereotype(stereotype);
    }

    taggedValueDefinition = (TaggedValueDefinition) container.getChildByName("TaggedValueDefinition", "Assumptions");
    if (taggedValueDefinition == null) {
      taggedValueDefinition = (TaggedValueDefinition) container.createChild("TaggedValueDefinition", "Assumptions");
      taggedValueDefinition.setValueType(4);
      taggedValueDefinition.setOwnerStereotype(stereotype);
    }
  }

  /**
   * Keeps the current options first, in their order, and appends each standard option not already
   * present, compared with String.equals through contains. Example: current {"High","Critical"}
   * merged with {"Low","Medium","High"} gives {"High","Critical","Low","Medium"}. Null or empty
   * current options are simply replaced.
   */
  private void mergeTaggedValueOptions(ModelRepository repository, TaggedValueDefinition taggedValueDefinition, String[] options) {
    String[] topOptions = taggedValueDefinition.getOptions();
    if (topOptions == null || topOptions.length == 0) {
      taggedValueDefinition.setOptions(options, repository);
    }
    else {
      ArrayList topOptionsArray = new ArrayList();
      for (int i = 0; i < topOptions.length; i++) {
        topOptionsArray.add(topOptions[i]);
      }
      for (int i = 0; i < options.length; i++) {
        if (topOptionsArray.contains(options[i]) == false) {
          topOptionsArray.add(options[i]);
        }
      }
      // setOptions is called even when nothing new was appended.
      taggedValueDefinition.setOptions((String[]) topOptionsArray.toArray(new String[topOptionsArray.size()]), repository);
    }

  }
}
