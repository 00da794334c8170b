/*
 * Holds edition-dependent feature switches as static constants, plus a singleton that exposes
 * runtime licence, connection and non-interactive checks. Four private levels are computed once,
 * when the class is initialized: EDITABLE comes from the Features setting, and STANDARD,
 * PROFESSIONAL and ENTERPRISE compare the licensed edition with 7, 12 and 14, each also requiring
 * EDITABLE. Every public flag is one of these levels or the literal true, so callers gate a
 * feature by reading a constant.
 */
package icons;

/**
 * Both checks ask the AppContext singleton on each call; results are not cached. The static
 * flags tell which features the running edition includes (see Features for the levels); they are
 * fixed when the class is first used.
 */
final class FeatureFlags implements FeatureGate {
   /**
    * Declared first because the other levels and flags read it in their initializers, and Java
    * rejects a forward reference by simple name to a static field whose declaration comes later.
    */
   private static final boolean EDITABLE = Features.editingEnabled;
   /**
    * The thresholds nest, so ENTERPRISE implies PROFESSIONAL, which implies STANDARD, which
    * implies EDITABLE: an edition of 12 turns on STANDARD and PROFESSIONAL but not ENTERPRISE, and
    * with editing disabled all three are false whatever the edition. The edition is read once per
    * level during class initialization, and a later change to it does not update these values.
    */
   private static final boolean STANDARD = EDITABLE && LicenseService.getLicensedEdition() >= 7;
   private static final boolean PROFESSIONAL = EDITABLE && LicenseService.getLicensedEdition() >= 12;
   private static final boolean ENTERPRISE = EDITABLE && LicenseService.getLicensedEdition() >= 14;

   /**
    * Each public flag copies exactly one level, so changing the edition a feature needs means
    * pointing its flag at a different level. Several flags hold the same level under similar
    * names, such as bizAgiEnabled and bizagiEnabled or reverseCode and reverseCodeEnabled;
    * changing one of a pair leaves the other as it was.
    */
   public static final boolean ALLOW_NEW_PROFILE = EDITABLE;
   public static final boolean ANALYSIS_FEATURES = STANDARD;
   public static final boolean DEPENDENCY_FEATURES = STANDARD;
   public static final boolean ENTERPRISE_FEATURES = ENTERPRISE;
   public static final boolean NICKNAME_EDITING = EDITABLE;
   /**
    * Flags set to the literal true are compile-time constants, so the compiler copies their value
    * into any class that reads them, and changing one means recompiling those classes. Flags set
    * from a level are not constants and are read at run time.
    */
   public static final boolean SHOW_ANIMATION = true;
   public static final boolean SHOW_DOCUMENT_BUTTON = ENTERPRISE;
   public static final boolean SHOW_ERD_SYNC = PROFESSIONAL;
   public static final boolean SHOW_MATRIX = STANDARD;
   public static final boolean SHOW_RACI = STANDARD;
   public static final boolean activityDiagram = EDITABLE;
   public static final boolean actorsGrid = STANDARD;
   public static final boolean actorsGridEnabled = STANDARD;
   public static final boolean animation = STANDARD;
   public static final boolean animationEnabled = STANDARD;
   public static final boolean archiEnabled = STANDARD;
   public static final boolean archiMateDiagram = STANDARD;
   public static final boolean autoSync = PROFESSIONAL;
   public static final boolean bizAgiEnabled = STANDARD;
   public static final boolean bizagiEnabled = STANDARD;
   public static final boolean blockDefinitionDiagram = STANDARD;
   public static final boolean bookmarksEnabled = EDITABLE;
   public static final boolean bpmnEnabled = STANDARD;
   public static final boolean brainstorm = EDITABLE;
   public static final boolean businessMotivationModelDiagram = STANDARD;
   public static final boolean businessProcessDiagram = STANDARD;
   public static final boolean businessRule = STANDARD;
   public static final boolean businessRulesGrid = STANDARD;
   public static final boolean businessRulesGridEnabled = STANDARD;
   public static final boolean chartDiagram = STANDARD;
   /**
    * Flags at the EDITABLE level, such as the class, sequence, state machine and use case
    * diagrams, are on whenever editing is enabled, whatever the licensed edition.
    */
   public static final boolean classDiagram = EDITABLE;
   public static final boolean codeGenEnabled = PROFESSIONAL;
   public static final boolean commit = PROFESSIONAL;
   public static final boolean communicationDiagram = EDITABLE;
   public static final boolean componentDiagram = EDITABLE;
   public static final boolean composerEnabled = ENTERPRISE;
   public static final boolean compositeStructureDiagram = EDITABLE;
   public static final boolean configureNicknames = EDITABLE;
   public static final boolean conversationDiagram = STANDARD;
   public static final boolean convertEnabled = PROFESSIONAL;
   public static final boolean crcCardDiagram = STANDARD;
   public static final boolean dataFlowDiagram = STANDARD;
   public static final boolean databaseConfigEnabled = PROFESSIONAL;
   public static final boolean decisionModelDiagram = ENTERPRISE;
   public static final boolean decisionTable = STANDARD;
   public static final boolean deployEnabled = PROFESSIONAL;
   public static final boolean deploymentDiagram = EDITABLE;
   public static final boolean diagramElementFormatEnabled = PROFESSIONAL;
   public static final boolean docComposerEnabled = ENTERPRISE;
   public static final boolean editEnabled = EDITABLE;
   public static final boolean ejbDiagram = PROFESSIONAL;
   public static final boolean elementLists = EDITABLE;
   public static final boolean enabled = EDITABLE;
   public static final boolean enterpriseArchitectEnabled = STANDARD;
   public static final boolean epcDiagram = STANDARD;
   /**
    * ER, ORM and most code or database features, such as reverse engineering, round trip, SQL
    * generation and teamwork, need the PROFESSIONAL level: editing enabled and an edition of at
    * least 12.
    */
   public static final boolean erDiagram = PROFESSIONAL;
   public static final boolean erdExportEnabled = PROFESSIONAL;
   public static final boolean erwinEnabled = PROFESSIONAL;
   public static final boolean exportUmlModel = STANDARD;
   public static final boolean extensionPoints = EDITABLE;
   public static final boolean factDiagram = STANDARD;
   public static final boolean freehandDiagram = EDITABLE;
   public static final boolean glossaryGrid = STANDARD;
   public static final boolean glossaryGridEnabled = STANDARD;
   public static final boolean gridDiagram = EDITABLE;
   public static final boolean hasSchedulingSupport = STANDARD;
   public static final boolean hibernateSyncEnabled = PROFESSIONAL;
   public static final boolean htmlDocEnabled = STANDARD;
   public static final boolean importEnterpriseArchitect = STANDARD;
   public static final boolean importExcel = PROFESSIONAL;
   public static final boolean importRationalDnx = STANDARD;
   public static final boolean importRationalModel = STANDARD;
   public static final boolean importRhapsody = STANDARD;
   public static final boolean importRose = STANDARD;
   public static final boolean importSystemArchitect = STANDARD;
   public static final boolean importTextSequenceDiagram = STANDARD;
   public static final boolean importVisio = STANDARD;
   public static final boolean importVisualUml = STANDARD;
   public static final boolean importWordToUseCase = STANDARD;
   public static final boolean importXmi = STANDARD;
   public static final boolean importXml = STANDARD;
   public static final boolean importXpdl = STANDARD;
   public static final boolean instantGenerator = PROFESSIONAL;
   public static final boolean instantReverse = PROFESSIONAL;
   public static final boolean instantReverseJavaToSequence = PROFESSIONAL;
   public static final boolean interactionOverviewDiagram = EDITABLE;
   public static final boolean internalBlockDiagram = STANDARD;
   public static final boolean keyManager = PROFESSIONAL;
   public static final boolean matrixDiagram = STANDARD;
   public static final boolean mindMapDiagram = EDITABLE;
   public static final boolean modelDiagramSync = PROFESSIONAL;
   /**
    * mouseMotion, previewEnabled, printingEnabled, uiCustomizeEnabled and SHOW_ANIMATION are the
    * only flags that stay true even when editing is disabled.
    */
   public static final boolean mouseMotion = true;
   public static final boolean newDiagram = EDITABLE;
   public static final boolean objectDiagram = EDITABLE;
   public static final boolean organizationChart = STANDARD;
   public static final boolean ormDiagram = PROFESSIONAL;
   public static final boolean ormEnabled = PROFESSIONAL;
   public static final boolean overviewDiagram = EDITABLE;
   public static final boolean packageDiagram = EDITABLE;
   public static final boolean parametricDiagram = STANDARD;
   public static final boolean pdfReport = STANDARD;
   public static final boolean previewEnabled = true;
   public static final boolean printingEnabled = true;
   public static final boolean processMapDiagram = STANDARD;
   public static final boolean projectPublisher = STANDARD;
   public static final boolean qualityCheckerEnabled = STANDARD;
   public static final boolean raciDiagram = STANDARD;
   /**
    * Reporting, document composition, simulation and decision model diagrams need the ENTERPRISE
    * level: editing enabled and an edition of at least 14.
    */
   public static final boolean reportDiagram = ENTERPRISE;
   public static final boolean reportWriter = ENTERPRISE;
   public static final boolean reportWriterEnabled = ENTERPRISE;
   public static final boolean requirementDiagram = STANDARD;
   public static final boolean requirementsEnabled = STANDARD;
   public static final boolean requirementsGrid = STANDARD;
   public static final boolean requirementsGridEnabled = STANDARD;
   public static final boolean requirementsSpec = STANDARD;
   public static final boolean restApiEnabled = PROFESSIONAL;
   public static final boolean reverseCode = PROFESSIONAL;
   public static final boolean reverseCodeEnabled = PROFESSIONAL;
   public static final boolean reverseDdl = PROFESSIONAL;
   public static final boolean reverseDdlEnabled = PROFESSIONAL;
   public static final boolean roundTripEnabled = PROFESSIONAL;
   public static final boolean selectionEnabled = EDITABLE;
   public static final boolean sequenceDiagram = EDITABLE;
   public static final boolean shapeEditor = STANDARD;
   public static final boolean shapeEditorEnabled = STANDARD;
   public static final boolean simulation = ENTERPRISE;
   public static final boolean simulationEnabled = ENTERPRISE;
   public static final boolean soaml = STANDARD;
   public static final boolean sqlGeneration = PROFESSIONAL;
   public static final boolean stateMachineDiagram = EDITABLE;
   public static final boolean storyEditingEnabled = EDITABLE;
   public static final boolean storyboard = STANDARD;
   public static final boolean syncToClassDiagram = PROFESSIONAL;
   public static final boolean systemArchitectEnabled = STANDARD;
   public static final boolean teamwork = PROFESSIONAL;
   public static final boolean textSequenceEnabled = STANDARD;
   public static final boolean textualAnalysis = STANDARD;
   public static final boolean timingDiagram = EDITABLE;
   public static final boolean ueXceler = STANDARD;
   public static final boolean uiCustomizeEnabled = true;
   public static final boolean umlImportEnabled = STANDARD;
   public static final boolean useCaseDiagram = EDITABLE;
   public static final boolean useCaseEditor = EDITABLE;
   public static final boolean useCaseScheduling = STANDARD;
   public static final boolean useCaseSchedulingEnabled = STANDARD;
   public static final boolean useCaseSupport = EDITABLE;
   public static final boolean useCasesGridEnabled = STANDARD;
   public static final boolean userInterface = STANDARD;
   public static final boolean viewEditor = EDITABLE;
   public static final boolean visualDiff = PROFESSIONAL;
   public static final boolean visualDiffEnabled = PROFESSIONAL;
   public static final boolean wireframe = STANDARD;
   public static final boolean wordReport = STANDARD;
   public static final boolean wordReportEnabled = STANDARD;
   public static final boolean wsdlDiagram = STANDARD;
   public static final boolean xmiEnabled = STANDARD;
   public static final boolean xmlEnabled = STANDARD;
   public static final boolean xpdlEnabled = STANDARD;
   public static final boolean zachmanFramework = STANDARD;

   /**
    * Created eagerly during class initialization, so getInstance needs no locking and always
    * returns this same object.
    */
   private static final FeatureFlags instance = new FeatureFlags();

   public static FeatureFlags getInstance() {
      return instance;
   }

   public boolean isLicensed() {
      return AppContext.getInstance().checkLicensed();
   }

   public boolean isConnected() {
      return AppContext.getInstance().checkConnected();
   }

   /**
    * The program runs without a user to answer its dialogs (batch mode, or no display): the
    * licence manager then prints the licence state instead of opening its dialogs.
    */
   public boolean isEnabled() {
      // Either condition alone makes the result true, so a headless run counts as enabled even
      // when the state reports interactive; isHeadless is asked only when the state is
      // interactive.
      return !AppContext.getState().isInteractive() || java.awt.GraphicsEnvironment.isHeadless();
   }
}
