/*
 * The static fields are set once when the class loads. Actor and use case kinds need only editing;
 * BPMN, business rules and requirements also need licensed edition 7 or higher.
 */
package icons;

/**
 * Which model element kinds the running edition includes (see Features for the levels); fixed
 * when the class is first used.
 */
final class ModelFlags {
    private static final boolean EDITABLE = Features.editingEnabled;
    private static final boolean STANDARD = EDITABLE && LicenseService.getLicensedEdition() >= 7;

    static final boolean actorUseCaseEnabled = EDITABLE;
    static final boolean bpmnEnabled = STANDARD;
    static final boolean businessRuleEnabled = STANDARD;
    static final boolean requirementEnabled = STANDARD;

    private ModelFlags() {
    }
}
