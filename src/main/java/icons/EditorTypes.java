package icons;

/**
 * Defines well-known diagram editor classes
 */
public final class EditorTypes {

    /**
     * Viewpoint editor
     */
    public static final String VIEWPOINT_EDITOR = "ViewpointEditor";
    /**
     * Use case list
     */
    public static final String USE_CASE_LIST = "UseCaseList";
    /**
     * Actor list
     */
    public static final String ACTOR_LIST = "ActorList";
    /**
     * Requirement list
     */
    public static final String REQUIREMENT_LIST = "RequirementList";
    /**
     * Use case note (scenario) list
     */
    public static final String USE_CASE_NOTE_LIST = "UseCaseNoteList";
    /**
     * Flow of Events diagram list
     */
    public static final String FLOW_OF_EVENTS_LIST = "FlowOfEventsList";
    /**
     * Ueexcelerator page
     */
    public static final String UE_XCELERATOR_PAGE = "UeXcelerPage";
    /**
     * Wireframe Diagram List
     */
    public static final String WIREFRAME_SCENARIO_PAGE = "WireframeScenarioPage";
} // EditorTypes
