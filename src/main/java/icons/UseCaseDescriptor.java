/*
 * Registers UseCase with ModelDescriptor under the label "UseCase". The constructor passes two
 * identical six-name diagram type arrays. The constructor then adds flag scalars, the shared
 * stereotype, tagged value, sync mapping and quality properties, task pool and description
 * settings, and references to steps, requirements, actors, notes and user stories.
 */
package icons;

/**
 * Descriptor for UseCase
 */
public class UseCaseDescriptor extends ModelDescriptor {

  public UseCaseDescriptor() {
    // The two diagram arrays are separate instances with equal contents, so editing one list
    // leaves the other unchanged.
    super(
      UseCase.class,
      "UseCase",
      true,
      2,
      new String[0],
      0,
      true,
        new String[] {
            "InteractionDiagram",
            "ActivityDiagram",
            "TextualAnalysis",
            "UseCaseDiagram",
            "StateDiagram",
            "RequirementDiagram"
        },
        new String[] {
            "InteractionDiagram",
            "ActivityDiagram",
            "TextualAnalysis",
            "UseCaseDiagram",
            "StateDiagram",
            "RequirementDiagram"
        },
      false,
      true,
      false,
      false);

    setLabel("UseCase");
    // abstract, leaf and root each pass code 1, as businessModel does further down.
    addProperty(new ScalarProperty("abstract", 1));
    addProperty(new ScalarProperty("leaf", 1));
    addProperty(new ScalarProperty("root", 1));
    addProperty(new ReferenceProperty("stereotypes", 8, null));
    addProperty(new ReferenceProperty("taggedValues", 10, new String[] {"TaggedValueContainer"}));
    addProperty(new ReferenceProperty("syncMappingModels", 6, null));
    addProperty(new ScalarProperty("qualityScore", 5));
    addProperty(new ScalarProperty("qualityReason", 14));
    addProperty(new ScalarProperty("taskPoolId", 5));
    addProperty(new ScalarProperty("taskPoolName", 14));
    // humanResources names TasifierMember, the same type that UserStoryDescriptor's members
    // reference names.
    addProperty(new ReferenceProperty("humanResources", 6, new String[] {"TasifierMember"}));
    addProperty(new ScalarProperty("useCaseDescriptionDiagramId", 14));
    addProperty(new ScalarProperty("justification", 14));
    // UseCaseDescription is the only property name here that starts with a capital letter. It
    // passes code 10, while alternativeUseCaseDescriptions passes 7 with the same single type
    // name.
    addProperty(new ReferenceProperty("UseCaseDescription", 10, new String[] {
      "UseCaseDescriptionItemContainer"
      }));
    addProperty(new ReferenceProperty("alternativeUseCaseDescriptions", 7, new String[] {
      "UseCaseDescriptionItemContainer"
      }));
    // These four scalars repeat the names and codes registered by
    // UseCaseDescriptionItemContainerDescriptor.
    addProperty(new ScalarProperty("descNameColumnWidth", 5));
    addProperty(new ScalarProperty("descValueColumnWidth", 5));
    addProperty(new ScalarProperty("scheduleRowHeight", 5));
    addProperty(new ScalarProperty("templateName", 14));
    addProperty(new ScalarProperty("businessModel", 1));
    addProperty(new ScalarProperty("preConditions", 14));
    addProperty(new ScalarProperty("postConditions", 14));
    addProperty(new ScalarProperty("testingSetup", 14));
    addProperty(new ScalarProperty("testingConfig", 14));
    // stepContainers names StepContainer, which UserStoryDescriptor's scenarios reference also
    // names.
    addProperty(new ReferenceProperty("stepContainers", 7, new String[] {"StepContainer"}));
    addProperty(new ReferenceProperty("requirements", 6, new String[] {"Requirement"}));
    // primaryActors and supportingActors both pass code 6 and name Actor, so only the property
    // name tells them apart.
    addProperty(new ReferenceProperty("primaryActors", 6, new String[] {"Actor"}));
    addProperty(new ReferenceProperty("supportingActors", 6, new String[] {"Actor"}));
    addProperty(new ReferenceProperty("useCaseNotes", 7, new String[] {"UseCaseNote"}));
    addProperty(new ReferenceProperty("userStories", 6, new String[] {"UserStory"}));
    // status and ucRank both pass code 5. UserStoryDescriptor registers status with the same code.
    addProperty(new ScalarProperty("status", 5));
    addProperty(new ScalarProperty("ucRank", 5));
    
  }
}
