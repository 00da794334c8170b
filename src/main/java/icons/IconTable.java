/*
 * Holds three parallel arrays that pair each part-element type name with the icon class of its
 * owning element and an optional more specific icon class. An entry is read by a shared index, so
 * every insertion or removal must be made at the same position in all three arrays, which each
 * have 46 entries.
 */
package icons;

/**
 * Icon classes for the element types that are parts of other elements (the trigger, result,
 * gateway and task types of BPMN elements, sub-process types, and the members of classes and
 * tables) and so have no diagram shape of their own. The three arrays run in parallel: for the type
 * names[i], primaryIcons[i] is the icon of the element it belongs to, and secondaryIcons[i], when
 * not null, the icon of the more specific element it makes (registered after, so it wins).
 */
final class IconTable {

	/**
	 * The order is the index that links the three arrays. Triggers are at 0 to 10, results at 11
	 * to 19, gateways at 20 to 24, tasks at 25 to 32 and sub-processes at 33 to 35. Database,
	 * class and diagram members are at 36 to 45.
	 */
	static final String[] names = {
			"BPMessageTrigger", "BPTimerTrigger", "BPErrorTrigger", "BPEscalationTrigger",
			"BPCompensationTrigger", "BPRuleTrigger", "BPSignalTrigger", "BPMultipleTrigger",
			"BPParallelMultipleTrigger", "BPCancelTrigger", "BPLinkTrigger",
			"BPMessageResult", "BPErrorResult", "BPEscalationResult", "BPCancelResult",
			"BPCompensationResult", "BPSignalResult", "BPTerminateResult", "BPMultipleResult",
			"BPLinkResult",
			"BPGatewayDataBasedXOR", "BPGatewayEventBasedXOR", "BPGatewayOR", "BPGatewayComplex",
			"BPGatewayAND",
			"BPServiceTask", "BPSendTask", "BPReceiveTask", "BPUserTask", "BPManualTask",
			"BPBusinessRuleTask", "BPScriptTask", "BPReferenceTask",
			"BPEmbeddedSubProcess", "BPIndependentSubProcess", "BPReferenceSubProcess",
			"DBColumn", "DBIndex", "DBTrigger", "ForeignKey", "Interface", "SwimLane", "LifeLine",
			"Synchronizationbar", "AssociationEnd", "Connector"
	};

	/**
	 * Index i gives the owner icon for names[i]. For example, "BPCancelTrigger" at 9 uses
	 * BPIntermediateEventIcon rather than BPStartEventIcon, and "Interface" at 40 uses ClassIcon.
	 */
	static final Class[] primaryIcons = {
			BPStartEventIcon.class, BPStartEventIcon.class, BPStartEventIcon.class, BPStartEventIcon.class,
			BPStartEventIcon.class, BPStartEventIcon.class, BPStartEventIcon.class, BPStartEventIcon.class,
			BPStartEventIcon.class, BPIntermediateEventIcon.class, BPIntermediateEventIcon.class,
			BPEndEventIcon.class, BPEndEventIcon.class, BPEndEventIcon.class, BPEndEventIcon.class,
			BPEndEventIcon.class, BPEndEventIcon.class, BPEndEventIcon.class, BPEndEventIcon.class,
			BPEndEventIcon.class,
			BPGatewayIcon.class, BPGatewayIcon.class, BPGatewayIcon.class, BPGatewayIcon.class,
			BPGatewayIcon.class,
			RoundedBoxIcon.class, RoundedBoxIcon.class, RoundedBoxIcon.class, RoundedBoxIcon.class,
			RoundedBoxIcon.class, RoundedBoxIcon.class, RoundedBoxIcon.class, RoundedBoxIcon.class,
			BPSubProcessIcon.class, BPSubProcessIcon.class, BPSubProcessIcon.class,
			DBTableIcon.class, DBTableIcon.class, DBTriggerContainerIcon.class, DBForeignKeyIcon.class,
			ClassIcon.class, HorizontalSwimlaneIcon.class, InteractionLifeLineIcon.class,
			ForkIcon.class, AssociationIcon.class, StructuredConnectorIcon.class
	};

	/**
	 * Null means the type has only its primary icon. This is the case for "BPLinkResult" at 19,
	 * "BPGatewayDataBasedXOR" at 20, and every entry from 36 to 45 except "Interface" at 40, which
	 * gets InterfaceClassIcon.
	 */
	static final Class[] secondaryIcons = {
			CircleRectIcon.class, TimerBPStartEventIcon.class, BlueZigzagIcon.class, BlueCircleIcon.class,
			DropdownArrowsIcon.class, EditIcon.class, SignalBPStartEventIcon.class, PentagonBadgeIcon.class,
			CancelIcon.class, CancelCircleIcon2.class, LinkBPIntermediateEventIcon.class,
			MessageBPEndEventIcon.class, BlueStarBadgeIcon.class, YellowArrowIcon.class, CancelCircleIcon.class,
			RewindFilledIcon.class, CircleUpArrowIcon.class, TerminateBPEndEventIcon.class, PentagonIcon.class,
			null,
			null, DiamondTargetIcon.class, DiamondIcon.class, CrossedDiamondIcon.class,
			DiamondPlusIcon.class,
			RoundedBoxGlyphIcon.class, SendBPTaskIcon.class, MailIcon.class, UserBPTaskIcon.class,
			ManualBPTaskIcon.class, GridPanelIcon.class, ScriptBPTaskIcon.class, DocumentIcon6.class,
			RoundedPanelIcon.class, IndependentBPSubProcessIcon.class, ExportIcon.class,
			null, null, null, null, InterfaceClassIcon.class, null, null, null, null, null
	};

	private IconTable() {
	}
}
