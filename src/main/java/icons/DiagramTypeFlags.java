/*
 * Maps diagram type names to static boolean switches in DiagramConfig, and decides whether a named
 * profile has at least one enabled diagram type. isProfileEnabled finds the profile by name
 * through the profile manager, then passes each of its diagram type names to isDiagramTypeEnabled.
 * The flags are read on every call, so a change to DiagramConfig takes effect at the next check.
 */
package icons;

public class DiagramTypeFlags {
    /**
     * Matching is exact and case-sensitive. The literal is the receiver of equals, so a null type
     * just falls through every branch. Several names share one flag, so switching that flag turns
     * them on or off together.
     */
    public static boolean isDiagramTypeEnabled(String diagramType) {
        // Starting false means any name not listed below, including null, is reported as disabled.
        boolean result = false;
        if ("UseCaseDiagram".equals(diagramType)) {
            result = DiagramConfig.useCaseDiagram;
        } else if ("ClassDiagram".equals(diagramType)) {
            result = DiagramConfig.classDiagram;
        } else if ("InteractionDiagram".equals(diagramType)) {
            result = DiagramConfig.interactionDiagram;
        } else if ("CommunicationDiagram".equals(diagramType)) {
            result = DiagramConfig.communicationDiagram;
        } else if ("StateDiagram".equals(diagramType)) {
            result = DiagramConfig.stateDiagram;
        } else if ("ActivityDiagram".equals(diagramType)) {
            result = DiagramConfig.activityDiagram;
        } else if ("ComponentDiagram".equals(diagramType)) {
            result = DiagramConfig.componentDiagram;
        } else if ("DeploymentDiagram".equals(diagramType)) {
            result = DiagramConfig.deploymentDiagram;
        } else if ("TextualAnalysis".equals(diagramType)) {
            result = DiagramConfig.textualAnalysis;
        } else if ("FreehandDiagram".equals(diagramType)) {
            result = DiagramConfig.freehandDiagram;
        } else if ("CRCCardDiagram".equals(diagramType)) {
            result = DiagramConfig.crcCardDiagram;
        } else if ("CompositeStructureDiagram".equals(diagramType)) {
            result = DiagramConfig.compositeStructureDiagram;
        } else if ("TimingDiagram".equals(diagramType)) {
            result = DiagramConfig.timingDiagram;
        } else if ("ERDiagram".equals(diagramType)) {
            result = DiagramConfig.erDiagram;
        } else if ("OverviewDiagram".equals(diagramType)) {
            result = DiagramConfig.overviewDiagram;
        } else if ("InteractionOverviewDiagram".equals(diagramType)) {
            result = DiagramConfig.interactionOverviewDiagram;
        } else if ("EJBDiagram".equals(diagramType)) {
            result = DiagramConfig.ejbDiagram;
        } else if ("PackageDiagram".equals(diagramType)) {
            result = DiagramConfig.packageDiagram;
        } else if ("ObjectDiagram".equals(diagramType)) {
            result = DiagramConfig.objectDiagram;
        } else if ("ORMDiagram".equals(diagramType)) {
            result = DiagramConfig.ormDiagram;
        } else if ("BusinessProcessDiagram".equals(diagramType)) {
            result = DiagramConfig.businessProcessDiagram;
        } else if ("RequirementDiagram".equals(diagramType)) {
            result = DiagramConfig.requirementDiagram;
        } else if ("WFWebDiagram".equals(diagramType)) {
            result = DiagramConfig.workflowDiagram;
        } else if ("WFAndroidPhoneDiagram".equals(diagramType)) {
            result = DiagramConfig.workflowDiagram;
        } else if ("WFAndroidTabletDiagram".equals(diagramType)) {
            result = DiagramConfig.workflowDiagram;
        } else if ("WFIPhoneDiagram".equals(diagramType)) {
            result = DiagramConfig.workflowDiagram;
        } else if ("WFIPadDiagram".equals(diagramType)) {
            result = DiagramConfig.workflowDiagram;
        } else if ("WFDesktopDiagram".equals(diagramType)) {
            result = DiagramConfig.workflowDiagram;
        } else if ("DataFlowDiagram".equals(diagramType)) {
            result = DiagramConfig.dataFlowDiagram;
        } else if ("UserInterfaceDiagram".equals(diagramType)) {
            result = DiagramConfig.userInterfaceDiagram;
        } else if ("MindMapDiagram".equals(diagramType)) {
            result = DiagramConfig.mindMapDiagram;
        } else if ("EPCDiagram".equals(diagramType)) {
            result = DiagramConfig.epcDiagram;
        } else if ("ProcessMapDiagram".equals(diagramType)) {
            result = DiagramConfig.processMapDiagram;
        } else if ("OrganizationChart".equals(diagramType)) {
            result = DiagramConfig.organizationChart;
        } else if ("MatrixDiagram".equals(diagramType)) {
            result = DiagramConfig.matrixDiagram;
        } else if ("WSDLDiagram".equals(diagramType)) {
            result = DiagramConfig.wsdlDiagram;
        } else if ("AnalysisDiagram".equals(diagramType)) {
            result = DiagramConfig.analysisDiagram;
        } else if ("ProfileDiagram".equals(diagramType)) {
            result = DiagramConfig.profileDiagram;
        } else if ("ConversationDiagram".equals(diagramType)) {
            result = DiagramConfig.conversationDiagram;
        } else if ("ArchiMateDiagram".equals(diagramType)) {
            result = DiagramConfig.archiMateDiagram;
        } else if ("ReportDiagram".equals(diagramType)) {
            result = DiagramConfig.reportDiagram;
        } else if ("GridDiagram".equals(diagramType)) {
            result = DiagramConfig.gridDiagram;
        } else if ("BusinessRuleEditorDiagram".equals(diagramType)) {
            result = DiagramConfig.businessRuleEditorDiagram;
        } else if ("FactTypeEditorDiagram".equals(diagramType)) {
            result = DiagramConfig.factTypeEditorDiagram;
        } else if ("FactDiagram".equals(diagramType)) {
            result = DiagramConfig.factTypeEditorDiagram;
        } else if ("BlockDefinitionDiagram".equals(diagramType)) {
            result = DiagramConfig.blockDefinitionDiagram;
        } else if ("InternalBlockDiagram".equals(diagramType)) {
            result = DiagramConfig.internalBlockDiagram;
        } else if ("ParametricDiagram".equals(diagramType)) {
            result = DiagramConfig.parametricDiagram;
        } else if ("ChartDiagram".equals(diagramType)) {
            result = DiagramConfig.chartDiagram;
        } else if ("ZachmanDiagram".equals(diagramType)) {
            result = DiagramConfig.zachmanDiagram;
        } else if ("BusinessMotivationModelDiagram".equals(diagramType)) {
            result = DiagramConfig.businessMotivationModelDiagram;
        } else if ("DecisionModelDiagram".equals(diagramType)) {
            result = DiagramConfig.decisionModelDiagram;
        } else if ("Brainstorm".equals(diagramType)) {
            result = DiagramConfig.brainstorm;
        } else if ("SoaMLServiceInterfaceDiagram".equals(diagramType)) {
            result = DiagramConfig.soaMl;
        } else if ("SoaMLServiceParticipantDiagram".equals(diagramType)) {
            result = DiagramConfig.soaMl;
        } else if ("SoaMLServiceContractDiagram".equals(diagramType)) {
            result = DiagramConfig.soaMl;
        } else if ("SoaMLServicesArchitectureDiagram".equals(diagramType)) {
            result = DiagramConfig.soaMl;
        } else if ("SoaMLServiceCategorizationDiagram".equals(diagramType)) {
            result = DiagramConfig.soaMl;
        } else if ("DTBDecisionTableEditorDiagram".equals(diagramType)) {
            result = DiagramConfig.dtbDecisionTableEditorDiagram;
        }
        return result;
    }
    
    /**
     * A profile counts as enabled when any one of its diagram types is enabled. A null profile
     * array, a name with no match, or a null type list all yield false.
     */
    public static boolean isProfileEnabled(String profileId) {
		boolean result = false;
		// Profiles are fetched from the application context's profile manager on each call, and
		// nothing is cached here.
		ProfileInfo[] profileInfos = AppContext2.getInstance().getProfileManager().getProfiles();
		if (profileInfos != null) {
			ProfileInfo profileInfo = null;
			// Linear scan by exact name. If names repeat, the first matching profile wins.
			for (int i = 0; i < profileInfos.length; i++) {
				if (profileInfos[i].getName().equals(profileId)) {
					profileInfo = profileInfos[i];
					break;
				}
			}
			// Without a matching profile, result stays false.
			if (profileInfo != null) {
				String[] diagramTypes = profileInfo.getDiagramTypes();
				if (diagramTypes != null) {
					for (int i = 0; i < diagramTypes.length; i++) {
						// Example: types {ClassDiagram, ERDiagram} with classDiagram true sets
						// result on the first pass, and the loop stops without looking at
						// ERDiagram.
						result |= isDiagramTypeEnabled(diagramTypes[i]);
						// Once result is true, further OR-ing cannot change it, so the loop stops
						// early.
						if (result) {
							break;
						}
					}
				}
			}
		}
		return result;
	}
}
