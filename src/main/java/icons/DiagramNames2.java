/*
 * Keeps one lazily built registry that maps type keys to DiagramTypeBase objects, and answers
 * names and icons from it. getInstance builds the registry on its first call, under the class
 * lock, so every caller shares one map. The constructor fills that map once and nothing shown
 * changes it afterwards. A key that is not registered still gets a display name, made by splitting
 * the key into words, but its type and its icon are null.
 */
package icons;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Names and icons of the diagram types: the creatable types registered from their
 * {@link DiagramTypeBase} classes, and a readable name made from the type key for the others
 * (e.g. "ActivityDiagram" gives "Activity Diagram").
 */
public final class DiagramNames2 {
	/** The keys of the known diagram types. */
	public static final String[] DIAGRAM_TYPES = {
			"ActivityDiagram", "AnalysisDiagram", "ArchiMateDiagram", "BlockDefinitionDiagram",
			"Brainstorm", "BusinessMotivationModelDiagram", "BusinessProcessDiagram", "ChartDiagram",
			"ClassDiagram", "CommunicationDiagram", "ComponentDiagram", "CompositeStructureDiagram",
			"ConversationDiagram", "CRCCardDiagram", "DataFlowDiagram", "DecisionModelDiagram",
			"DTBDecisionTableEditorDiagram", "DeploymentDiagram", "EPCDiagram", "ERDiagram", "FactDiagram",
			"FactTypeEditorDiagram", "FreehandDiagram", "GridDiagram", "InteractionDiagram",
			"InteractionOverviewDiagram", "InternalBlockDiagram", "MatrixDiagram", "MindMapDiagram",
			"ObjectDiagram", "OrganizationChart", "ORMDiagram", "OverviewDiagram", "PackageDiagram",
			"ParametricDiagram", "ProcessMapDiagram", "ProfileDiagram", "RACIDiagram", "ReportDiagram",
			"RequirementDiagram", "SoaMLServiceCategorizationDiagram", "SoaMLServiceContractDiagram",
			"SoaMLServiceInterfaceDiagram", "SoaMLServiceParticipantDiagram",
			"SoaMLServicesArchitectureDiagram", "StateDiagram", "TextualAnalysis", "TimingDiagram",
			"UseCaseDiagram", "UserInterfaceDiagram", "WFAndroidPhoneDiagram", "WFAndroidTabletDiagram",
			"WFDesktopDiagram", "WFIPadDiagram", "WFIPhoneDiagram", "WFWebDiagram", "WSDLDiagram",
			"ZachmanDiagram"
	};

	private static DiagramNames2 instance;
	/**
	 * Keyed by each type's getKey; the LinkedHashMap keeps registration order, and a later type
	 * with the same key would replace the earlier one.
	 */
	private final Map<String, DiagramTypeBase> types = new LinkedHashMap<String, DiagramTypeBase>();

	private DiagramNames2() {
		DiagramTypeBase[] known = {
				new AndroidPhoneWireframeType(), new AndroidTabletWireframeType(), new DesktopWireframeType(),
				new IPadWireframeType(), new IPhoneWireframeType(), new OverviewDiagramType(),
				new PackageDiagramType(), new ParametricDiagramType(), new ProcessMapDiagramType(),
				new RaciDiagramType(), new ReportDiagramType(), new RequirementDiagramType(),
				new SequenceDiagramType(), new ServiceCategorizationDiagramType(),
				new ServiceContractDiagramType(), new ServiceInterfaceDiagramType(),
				new ServiceParticipantDiagramType(), new ServicesArchitectureDiagramType(),
				new StateMachineDiagramType(), new TextualAnalysisType(), new TimingDiagramType(),
				new UseCaseDiagramType(), new UserInterfaceDiagramType(), new WebWireframeType(),
				new WsdlDiagramType(), new ZachmanDiagramType()
		};
		for (DiagramTypeBase type : known) {
			types.put(type.getKey(), type);
		}
	}

	/**
	 * Synchronized so that two threads making the first call at the same time cannot each build a
	 * registry.
	 */
	public static synchronized DiagramNames2 getInstance() {
		if (instance == null) {
			instance = new DiagramNames2();
		}
		return instance;
	}

	/** Same as {@link #getType(String)}. */
	public DiagramTypeBase find(String diagramType) {
		return getType(diagramType);
	}

	/** The registered type of the key, or null for keys of other (or no) types. */
	public DiagramTypeBase getType(String diagramType) {
		return diagramType == null ? null : types.get(diagramType);
	}

	/** The display name of the diagram type (untranslated). */
	public String getDisplayName(String diagramType) {
		if (diagramType == null) {
			return null;
		}
		DiagramTypeBase type = types.get(diagramType);
		// A registered type supplies its own name; any other key, even one missing from
		// DIAGRAM_TYPES, is split into words, e.g. "ClassDiagram" gives "Class Diagram".
		return type != null ? type.getDisplayName() : splitWords(diagramType);
	}

	/** Same as {@link #getDisplayName(String)}. */
	public String getTypeDisplayName(String diagramType) {
		return getDisplayName(diagramType);
	}

	/** Same as {@link #getDisplayName(String)}. */
	public String resolveName(String diagramType) {
		return getDisplayName(diagramType);
	}

	/** The icon for creating a diagram of the type, or null when there is none. */
	public ImageIcon getIcon(String diagramType) {
		// A null key finds no entry, so the result is null.
		DiagramTypeBase type = types.get(diagramType);
		Icon icon = type == null ? null : type.getIcon();
		// Only an ImageIcon is returned; any other kind of Icon from the type gives null, as does
		// a type with no icon.
		return icon instanceof ImageIcon ? (ImageIcon) icon : null;
	}

	/** "UseCaseDiagram" gives "Use Case Diagram"; runs of capitals stay together ("ERDiagram" gives "ER Diagram"). */
	static String splitWords(String key) {
		// A space goes before an upper-case letter that follows a lower-case letter, or that
		// begins a new word because a lower-case letter follows it; never before the first
		// character. Trace "ERDiagram": 'R' follows 'E' and is followed by 'D', so no space; 'D'
		// is followed by 'i', so a space goes before it, giving "ER Diagram".
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < key.length(); i++) {
			char c = key.charAt(i);
			// The i + 1 bound keeps the look-ahead inside the key at its last character. In
			// "DTBDecisionTableEditorDiagram" the run "DTB" stays together, and the break falls
			// before the 'D' that is followed by 'e'.
			boolean boundary = i > 0 && Character.isUpperCase(c)
					&& (Character.isLowerCase(key.charAt(i - 1))
							|| (i + 1 < key.length() && Character.isLowerCase(key.charAt(i + 1))));
			if (boundary) {
				out.append(' ');
			}
			out.append(c);
		}
		return out.toString();
	}
}
