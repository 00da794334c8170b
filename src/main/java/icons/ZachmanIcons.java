/*
 * Icon resource paths for the Zachman framework diagram, held as string constants that
 * implementing or importing classes can use. Every path other than IMGPATH and
 * ZACHMANDIAGRAMPACKAGE is built from IMGPATH, with reduced icons under IMGPATH_SMALL. Six blocks
 * (unprefixed or INVENTORY, then PROCESS, NETWORK, ORGANIZATION, TIMING and MOTIVATION) each hold
 * six groups with enabled and disabled images at full and small size. Each value is a compile-time
 * constant, so classes using them hold inlined copies and must be recompiled when a path changes.
 */
package icons;

public interface ZachmanIcons extends DiagramIconSet {

	/**
	 * Root folder, ending in a slash so file names append directly; every constant below except
	 * ZACHMANDIAGRAMPACKAGE starts with it, so changing it moves them all.
	 */
	public static final String IMGPATH = "icons/VPUML/diagram/zachmanframework/";
	/**
	 * Folder for reduced-size icons, formed by adding small/ to IMGPATH; each constant with SMALL
	 * in its name starts with it.
	 */
	public static final String IMGPATH_SMALL = IMGPATH + "small/";
	/**
	 * Palette image, kept directly in IMGPATH rather than in the small or functions subfolders.
	 */
	public static final String ZACHMANFRAMEWORK_PALETTE = IMGPATH + "ZachmanFramework.png";
	/**
	 * Written as a full literal instead of IMGPATH plus a file name; its text matches that form
	 * but would not follow a change to IMGPATH.
	 */
	public static final String ZACHMANDIAGRAMPACKAGE="icons/VPUML/diagram/zachmanframework/ZachmanFrameworkDiagramType.png";	
	/**
	 * The closed and opened folder constants name two separate files in IMGPATH.
	 */
	public static final String ZACHMANFRAMEWORKFOLDERCLOSED = IMGPATH + "ZachmanFrameworkCloseFolder.png";
	public static final String ZACHMANFRAMEWORKFOLDEROPENED = IMGPATH + "ZachmanFrameworkOpenFolder.png";
	/**
	 * ZACHMANPAPER, NEWZACHMANFRAMEWORKPAGE and ZACHMANFRAMEWORKPAPER_64 name three different
	 * files in IMGPATH.
	 */
	public static final String ZACHMANPAPER = IMGPATH+"ZachmanFrameworkPaper.png";
	public static final String NEWZACHMANFRAMEWORKPAGE = IMGPATH+"NewZachmanFrameworkPaper.png";
	public static final String ZACHMANFRAMEWORKPAPER_64 = IMGPATH+"ZachmanFrameworkPaper64.png";
	/**
	 * The two container constants are not aliases: one resolves to ZachmanContainer.png, the other
	 * to ZachmanFrameworkContainer.png.
	 */
	public static final String ZACHMANFRAMEWORK_SUBLAYERS_CONTAINER = IMGPATH+"ZachmanContainer.png";
	public static final String ZACHMANFRAMEWORKCONTAINER = IMGPATH+"ZachmanFrameworkContainer.png";
	/**
	 * Single cell image, outside the enabled, disabled and small sets that follow.
	 */
	public static final String CELL = IMGPATH+"ZachmanCell.png";
	/**
	 * This and the next two join IMGPATH, a functions/ segment and a file name, so moving that
	 * subfolder means editing each of the three literals.
	 */
	public static final String DETAIL_NOSUBLEVEL = IMGPATH+"functions/"+"DetailNoSubLevel.png";
	public static final String DETAIL_SUBLEVEL = IMGPATH+"functions/"+"DetailSubLevel.png";
	public static final String OPEN_CELL = IMGPATH+"functions/"+"OpenCell.png";
	
	/**
	 * First block: its scope-contexts group has no prefix, while its other groups use INVENTORY.
	 * Every block holds six groups of four: enabled, disabled, small enabled and small disabled.
	 */
	public static final String SCOPE_CONTEXTS_ENABLED = IMGPATH+"ScopeContexts.png";
	/**
	 * For this group the disabled file is the enabled base name with White added before the
	 * extension.
	 */
	public static final String SCOPE_CONTEXTS_DISABLED = IMGPATH+"ScopeContextsWhite.png";
	/**
	 * Small images add Small, or SmallWhite when disabled, and live under IMGPATH_SMALL; this one
	 * is IMGPATH_SMALL followed by ScopeContextsSmall.png.
	 */
	public static final String SCOPE_CONTEXTS_SMALL_ENABLED = IMGPATH_SMALL+"ScopeContextsSmall.png";
	public static final String SCOPE_CONTEXTS_SMALL_DISABLED = IMGPATH_SMALL+"ScopeContextsSmallWhite.png";
	
	/**
	 * Definition files carry the block's name, so InventoryDefinition.png here and
	 * ProcessDefinition.png, NetworkDefinition.png and so on in later blocks are separate images.
	 */
	public static final String INVENTORY_DEFINITION_ENABLED = IMGPATH+"InventoryDefinition.png";
	public static final String INVENTORY_DEFINITION_DISABLED = IMGPATH+"InventoryDefinitionWhite.png";
	public static final String INVENTORY_DEFINITION_SMALL_ENABLED = IMGPATH_SMALL+"InventoryDefinitionSmall.png";
	/**
	 * Worked example: IMGPATH_SMALL plus InventoryDefinitionSmallWhite.png, the small disabled
	 * form of InventoryDefinition.png.
	 */
	public static final String INVENTORY_DEFINITION_SMALL_DISABLED = IMGPATH_SMALL+"InventoryDefinitionSmallWhite.png";

	/**
	 * Representation group; like definition, specification and instantiation, its four files are
	 * specific to this block.
	 */
	public static final String INVENTORY_REPRESENTATION_ENABLED = IMGPATH+"InventoryRepresentation.png";
	public static final String INVENTORY_REPRESENTATION_DISABLED = IMGPATH+"InventoryRepresentationWhite.png";
	public static final String INVENTORY_REPRESENTATION_SMALL_ENABLED = IMGPATH_SMALL+"InventoryRepresentationSmall.png";
	public static final String INVENTORY_REPRESENTATION_SMALL_DISABLED = IMGPATH_SMALL+"InventoryRepresentationSmallWhite.png";

	/**
	 * Specification group, following the same enabled, White, Small and SmallWhite naming as the
	 * groups above.
	 */
	public static final String INVENTORY_SPECIFICATION_ENABLED = IMGPATH+"InventorySpecification.png";
	public static final String INVENTORY_SPECIFICATION_DISABLED = IMGPATH+"InventorySpecificationWhite.png";
	public static final String INVENTORY_SPECIFICATION_SMALL_ENABLED = IMGPATH_SMALL+"InventorySpecificationSmall.png";
	public static final String INVENTORY_SPECIFICATION_SMALL_DISABLED = IMGPATH_SMALL+"InventorySpecificationSmallWhite.png";

	/**
	 * Component-assembly files have no block name in them, so this group and the
	 * COMPONENTASSEMBLIES group of every later block resolve to the same four paths.
	 */
	public static final String INVENTORY_COMPONENTASSEMBLIES_ENABLED = IMGPATH+"ComponentAssemblies.png";
	public static final String INVENTORY_COMPONENTASSEMBLIES_DISABLED = IMGPATH+"ComponentAssembliesWhite.png";
	public static final String INVENTORY_COMPONENTASSEMBLIES_SMALL_ENABLED = IMGPATH_SMALL+"ComponentAssembliesSmall.png";
	public static final String INVENTORY_COMPONENTASSEMBLIES_SMALL_DISABLED = IMGPATH_SMALL+"ComponentAssembliesSmallWhite.png";

	/**
	 * Instantiation group, the last of the six in each block; its files are specific to the block.
	 */
	public static final String INVENTORY_INSTANTIATION_ENABLED = IMGPATH+"InventoryInstantiation.png";
	public static final String INVENTORY_INSTANTIATION_DISABLED = IMGPATH+"InventoryInstantiationWhite.png";
	public static final String INVENTORY_INSTANTIATION_SMALL_ENABLED = IMGPATH_SMALL+"InventoryInstantiationSmall.png";
	public static final String INVENTORY_INSTANTIATION_SMALL_DISABLED = IMGPATH_SMALL+"InventoryInstantiationSmallWhite.png";

	/**
	 * Process block. Its scope-contexts values equal the unprefixed SCOPE_CONTEXTS constants, so
	 * replacing those four files changes this group in all six blocks at once.
	 */
	public static final String PROCESS_SCOPE_CONTEXTS_ENABLED = IMGPATH+"ScopeContexts.png";
	public static final String PROCESS_SCOPE_CONTEXTS_DISABLED = IMGPATH+"ScopeContextsWhite.png";
	public static final String PROCESS_SCOPE_CONTEXTS_SMALL_ENABLED = IMGPATH_SMALL+"ScopeContextsSmall.png";
	public static final String PROCESS_SCOPE_CONTEXTS_SMALL_DISABLED = IMGPATH_SMALL+"ScopeContextsSmallWhite.png";
	
	/**
	 * From here to the instantiation group the files carry Process in their names, except the
	 * shared component-assembly set.
	 */
	public static final String PROCESS_DEFINITION_ENABLED = IMGPATH+"ProcessDefinition.png";
	public static final String PROCESS_DEFINITION_DISABLED = IMGPATH+"ProcessDefinitionWhite.png";
	public static final String PROCESS_DEFINITION_SMALL_ENABLED = IMGPATH_SMALL+"ProcessDefinitionSmall.png";
	public static final String PROCESS_DEFINITION_SMALL_DISABLED = IMGPATH_SMALL+"ProcessDefinitionSmallWhite.png";

	/**
	 * Representation group for the process block, with its own files for each of the four states.
	 */
	public static final String PROCESS_REPRESENTATION_ENABLED = IMGPATH+"ProcessRepresentation.png";
	public static final String PROCESS_REPRESENTATION_DISABLED = IMGPATH+"ProcessrepresentationWhite.png";
	public static final String PROCESS_REPRESENTATION_SMALL_ENABLED = IMGPATH_SMALL+"ProcessRepresentationSmall.png";
	public static final String PROCESS_REPRESENTATION_SMALL_DISABLED = IMGPATH_SMALL+"ProcessRepresentationSmallWhite.png";
	
	public static final String PROCESS_SPECIFICATION_ENABLED = IMGPATH+"ProcessSpecification.png";
	public static final String PROCESS_SPECIFICATION_DISABLED = IMGPATH+"ProcessSpecificationWhite.png";
	public static final String PROCESS_SPECIFICATION_SMALL_ENABLED = IMGPATH_SMALL+"ProcessSpecificationSmall.png";
	public static final String PROCESS_SPECIFICATION_SMALL_DISABLED = IMGPATH_SMALL+"ProcessSpecificationSmallWhite.png";

	/**
	 * Equal in text to the INVENTORY_COMPONENTASSEMBLIES constants; since equal compile-time
	 * string constants are interned, even a reference comparison cannot tell which block a shared
	 * path came from.
	 */
	public static final String PROCESS_COMPONENTASSEMBLIES_ENABLED = IMGPATH+"ComponentAssemblies.png";
	public static final String PROCESS_COMPONENTASSEMBLIES_DISABLED = IMGPATH+"ComponentAssembliesWhite.png";
	public static final String PROCESS_COMPONENTASSEMBLIES_SMALL_ENABLED = IMGPATH_SMALL+"ComponentAssembliesSmall.png";
	public static final String PROCESS_COMPONENTASSEMBLIES_SMALL_DISABLED = IMGPATH_SMALL+"ComponentAssembliesSmallWhite.png";
	
	/**
	 * Process instantiation group; the small enabled path is IMGPATH_SMALL followed by
	 * ProcessInstantiationSmall.png.
	 */
	public static final String PROCESS_INSTANTIATION_ENABLED = IMGPATH+"ProcessInstantiation.png";
	public static final String PROCESS_INSTANTIATION_DISABLED = IMGPATH+"ProcessInstantiationWhite.png";
	public static final String PROCESS_INSTANTIATION_SMALL_ENABLED = IMGPATH_SMALL+"ProcessInstantiationSmall.png";
	public static final String PROCESS_INSTANTIATION_SMALL_DISABLED = IMGPATH_SMALL+"ProcessInstantiationSmallWhite.png";

	/**
	 * Network block, laid out like the process block: shared scope-contexts and component-assembly
	 * files, Network-named files for the other four groups.
	 */
	public static final String NETWORK_SCOPE_CONTEXTS_ENABLED = IMGPATH+"ScopeContexts.png";
	public static final String NETWORK_SCOPE_CONTEXTS_DISABLED = IMGPATH+"ScopeContextsWhite.png";
	public static final String NETWORK_SCOPE_CONTEXTS_SMALL_ENABLED = IMGPATH_SMALL+"ScopeContextsSmall.png";
	public static final String NETWORK_SCOPE_CONTEXTS_SMALL_DISABLED = IMGPATH_SMALL+"ScopeContextsSmallWhite.png";

	/**
	 * Network definition group, enabled and disabled at full size under IMGPATH, then the small
	 * pair under IMGPATH_SMALL.
	 */
	public static final String NETWORK_DEFINITION_ENABLED = IMGPATH+"NetworkDefinition.png";
	public static final String NETWORK_DEFINITION_DISABLED = IMGPATH+"NetworkDefinitionWhite.png";
	public static final String NETWORK_DEFINITION_SMALL_ENABLED = IMGPATH_SMALL+"NetworkDefinitionSmall.png";
	public static final String NETWORK_DEFINITION_SMALL_DISABLED = IMGPATH_SMALL+"NetworkDefinitionSmallWhite.png";

	public static final String NETWORK_REPRESENTATION_ENABLED = IMGPATH+"NetworkRepresentation.png";
	public static final String NETWORK_REPRESENTATION_DISABLED = IMGPATH+"NetworkRepresentationWhite.png";
	public static final String NETWORK_REPRESENTATION_SMALL_ENABLED = IMGPATH_SMALL+"NetworkRepresentationSmall.png";
	public static final String NETWORK_REPRESENTATION_SMALL_DISABLED = IMGPATH_SMALL+"NetworkRepresentationSmallWhite.png";

	/**
	 * Network specification group; its disabled full-size path is IMGPATH followed by
	 * NetworkSpecificationWhite.png.
	 */
	public static final String NETWORK_SPECIFICATION_ENABLED = IMGPATH+"NetworkSpecification.png";
	public static final String NETWORK_SPECIFICATION_DISABLED = IMGPATH+"NetworkSpecificationWhite.png";
	public static final String NETWORK_SPECIFICATION_SMALL_ENABLED = IMGPATH_SMALL+"NetworkSpecificationSmall.png";
	public static final String NETWORK_SPECIFICATION_SMALL_DISABLED = IMGPATH_SMALL+"NetworkSpecificationSmallWhite.png";

	public static final String NETWORK_COMPONENTASSEMBLIES_ENABLED = IMGPATH+"ComponentAssemblies.png";
	public static final String NETWORK_COMPONENTASSEMBLIES_DISABLED = IMGPATH+"ComponentAssembliesWhite.png";
	public static final String NETWORK_COMPONENTASSEMBLIES_SMALL_ENABLED = IMGPATH_SMALL+"ComponentAssembliesSmall.png";
	public static final String NETWORK_COMPONENTASSEMBLIES_SMALL_DISABLED = IMGPATH_SMALL+"ComponentAssembliesSmallWhite.png";

	/**
	 * Network instantiation group, closing the block before the organization constants begin.
	 */
	public static final String NETWORK_INSTANTIATION_ENABLED = IMGPATH+"NetworkInstantiation.png";
	public static final String NETWORK_INSTANTIATION_DISABLED = IMGPATH+"NetworkInstantiationWhite.png";
	public static final String NETWORK_INSTANTIATION_SMALL_ENABLED = IMGPATH_SMALL+"NetworkInstantiationSmall.png";
	public static final String NETWORK_INSTANTIATION_SMALL_DISABLED = IMGPATH_SMALL+"NetworkInstantiationSmallWhite.png";

	/**
	 * Organization block, with the same six groups; its scope-contexts and component-assembly
	 * constants repeat the shared paths.
	 */
	public static final String ORGANIZATION_SCOPE_CONTEXTS_ENABLED = IMGPATH+"ScopeContexts.png";
	public static final String ORGANIZATION_SCOPE_CONTEXTS_DISABLED = IMGPATH+"ScopeContextsWhite.png";
	public static final String ORGANIZATION_SCOPE_CONTEXTS_SMALL_ENABLED = IMGPATH_SMALL+"ScopeContextsSmall.png";
	public static final String ORGANIZATION_SCOPE_CONTEXTS_SMALL_DISABLED = IMGPATH_SMALL+"ScopeContextsSmallWhite.png";
	
	/**
	 * Organization-named files start here and cover the definition, representation, specification
	 * and instantiation groups.
	 */
	public static final String ORGANIZATION_DEFINITION_ENABLED = IMGPATH+"OrganizationDefinition.png";
	public static final String ORGANIZATION_DEFINITION_DISABLED = IMGPATH+"OrganizationDefinitionWhite.png";
	public static final String ORGANIZATION_DEFINITION_SMALL_ENABLED = IMGPATH_SMALL+"OrganizationDefinitionSmall.png";
	public static final String ORGANIZATION_DEFINITION_SMALL_DISABLED = IMGPATH_SMALL+"OrganizationDefinitionSmallWhite.png";

	public static final String ORGANIZATION_REPRESENTATION_ENABLED = IMGPATH+"OrganizationRepresentation.png";
	public static final String ORGANIZATION_REPRESENTATION_DISABLED = IMGPATH+"OrganizationRepresentationWhite.png";
	public static final String ORGANIZATION_REPRESENTATION_SMALL_ENABLED = IMGPATH_SMALL+"OrganizationRepresentationSmall.png";
	public static final String ORGANIZATION_REPRESENTATION_SMALL_DISABLED = IMGPATH_SMALL+"OrganizationRepresentationSmallWhite.png";

	public static final String ORGANIZATION_SPECIFICATION_ENABLED = IMGPATH+"OrganizationSpecification.png";
	public static final String ORGANIZATION_SPECIFICATION_DISABLED = IMGPATH+"OrganizationSpecificationWhite.png";
	public static final String ORGANIZATION_SPECIFICATION_SMALL_ENABLED = IMGPATH_SMALL+"OrganizationSpecificationSmall.png";
	public static final String ORGANIZATION_SPECIFICATION_SMALL_DISABLED = IMGPATH_SMALL+"OrganizationSpecificationSmallWhite.png";

	/**
	 * Shared component-assembly paths again, identical to those of the inventory, process and
	 * network blocks.
	 */
	public static final String ORGANIZATION_COMPONENTASSEMBLIES_ENABLED = IMGPATH+"ComponentAssemblies.png";
	public static final String ORGANIZATION_COMPONENTASSEMBLIES_DISABLED = IMGPATH+"ComponentAssembliesWhite.png";
	public static final String ORGANIZATION_COMPONENTASSEMBLIES_SMALL_ENABLED = IMGPATH_SMALL+"ComponentAssembliesSmall.png";
	public static final String ORGANIZATION_COMPONENTASSEMBLIES_SMALL_DISABLED = IMGPATH_SMALL+"ComponentAssembliesSmallWhite.png";

	/**
	 * Organization instantiation group; the small disabled path ends in
	 * OrganizationInstantiationSmallWhite.png under IMGPATH_SMALL.
	 */
	public static final String ORGANIZATION_INSTANTIATION_ENABLED = IMGPATH+"OrganizationInstantiation.png";
	public static final String ORGANIZATION_INSTANTIATION_DISABLED = IMGPATH+"OrganizationInstantiationWhite.png";
	public static final String ORGANIZATION_INSTANTIATION_SMALL_ENABLED = IMGPATH_SMALL+"OrganizationInstantiationSmall.png";
	public static final String ORGANIZATION_INSTANTIATION_SMALL_DISABLED = IMGPATH_SMALL+"OrganizationInstantiationSmallWhite.png";

	/**
	 * Timing block, again with shared scope-contexts and component-assembly paths and Timing-named
	 * files for the rest.
	 */
	public static final String TIMING_SCOPE_CONTEXTS_ENABLED = IMGPATH+"ScopeContexts.png";
	public static final String TIMING_SCOPE_CONTEXTS_DISABLED = IMGPATH+"ScopeContextsWhite.png";
	public static final String TIMING_SCOPE_CONTEXTS_SMALL_ENABLED = IMGPATH_SMALL+"ScopeContextsSmall.png";
	public static final String TIMING_SCOPE_CONTEXTS_SMALL_DISABLED = IMGPATH_SMALL+"ScopeContextsSmallWhite.png";

	/**
	 * Timing definition group; the enabled path resolves to IMGPATH followed by
	 * TimingDefinition.png.
	 */
	public static final String TIMING_DEFINITION_ENABLED = IMGPATH+"TimingDefinition.png";
	public static final String TIMING_DEFINITION_DISABLED = IMGPATH+"TimingDefinitionWhite.png";
	public static final String TIMING_DEFINITION_SMALL_ENABLED = IMGPATH_SMALL+"TimingDefinitionSmall.png";
	public static final String TIMING_DEFINITION_SMALL_DISABLED = IMGPATH_SMALL+"TimingDefinitionSmallWhite.png";

	public static final String TIMING_REPRESENTATION_ENABLED = IMGPATH+"TimingRepresentation.png";
	public static final String TIMING_REPRESENTATION_DISABLED = IMGPATH+"TimingRepresentationWhite.png";
	public static final String TIMING_REPRESENTATION_SMALL_ENABLED = IMGPATH_SMALL+"TimingRepresentationSmall.png";
	public static final String TIMING_REPRESENTATION_SMALL_DISABLED = IMGPATH_SMALL+"TimingRepresentationSmallWhite.png";
	
	/**
	 * Timing specification group, whose four paths differ from the other blocks' only in the
	 * Timing part of the file name.
	 */
	public static final String TIMING_SPECIFICATION_ENABLED = IMGPATH+"TimingSpecification.png";
	public static final String TIMING_SPECIFICATION_DISABLED = IMGPATH+"TimingSpecificationWhite.png";
	public static final String TIMING_SPECIFICATION_SMALL_ENABLED = IMGPATH_SMALL+"TimingSpecificationSmall.png";
	public static final String TIMING_SPECIFICATION_SMALL_DISABLED = IMGPATH_SMALL+"TimingSpecificationSmallWhite.png";

	public static final String TIMING_COMPONENTASSEMBLIES_ENABLED = IMGPATH+"ComponentAssemblies.png";
	public static final String TIMING_COMPONENTASSEMBLIES_DISABLED = IMGPATH+"ComponentAssembliesWhite.png";
	public static final String TIMING_COMPONENTASSEMBLIES_SMALL_ENABLED = IMGPATH_SMALL+"ComponentAssembliesSmall.png";
	public static final String TIMING_COMPONENTASSEMBLIES_SMALL_DISABLED = IMGPATH_SMALL+"ComponentAssembliesSmallWhite.png";

	/**
	 * Timing instantiation group, the last before the motivation block.
	 */
	public static final String TIMING_INSTANTIATION_ENABLED = IMGPATH+"TimingInstantiation.png";
	public static final String TIMING_INSTANTIATION_DISABLED = IMGPATH+"TimingInstantiationWhite.png";
	public static final String TIMING_INSTANTIATION_SMALL_ENABLED = IMGPATH_SMALL+"TimingInstantiationSmall.png";
	public static final String TIMING_INSTANTIATION_SMALL_DISABLED = IMGPATH_SMALL+"TimingInstantiationSmallWhite.png";

	/**
	 * Motivation block, the sixth and last, built the same way as the five before it.
	 */
	public static final String MOTIVATION_SCOPE_CONTEXTS_ENABLED = IMGPATH+"ScopeContexts.png";
	public static final String MOTIVATION_SCOPE_CONTEXTS_DISABLED = IMGPATH+"ScopeContextsWhite.png";
	public static final String MOTIVATION_SCOPE_CONTEXTS_SMALL_ENABLED = IMGPATH_SMALL+"ScopeContextsSmall.png";
	public static final String MOTIVATION_SCOPE_CONTEXTS_SMALL_DISABLED = IMGPATH_SMALL+"ScopeContextsSmallWhite.png";

	/**
	 * Motivation-named files for the definition group; the representation, specification and
	 * instantiation groups below follow the same pattern.
	 */
	public static final String MOTIVATION_DEFINITION_ENABLED = IMGPATH+"MotivationDefinition.png";
	public static final String MOTIVATION_DEFINITION_DISABLED = IMGPATH+"MotivationDefinitionWhite.png";
	public static final String MOTIVATION_DEFINITION_SMALL_ENABLED = IMGPATH_SMALL+"MotivationDefinitionSmall.png";
	public static final String MOTIVATION_DEFINITION_SMALL_DISABLED = IMGPATH_SMALL+"MotivationDefinitionSmallWhite.png";

	public static final String MOTIVATION_REPRESENTATION_ENABLED = IMGPATH+"MotivationRepresentation.png";
	public static final String MOTIVATION_REPRESENTATION_DISABLED = IMGPATH+"MotivationRepresentationWhite.png";
	public static final String MOTIVATION_REPRESENTATION_SMALL_ENABLED = IMGPATH_SMALL+"MotivationRepresentationSmall.png";
	public static final String MOTIVATION_REPRESENTATION_SMALL_DISABLED = IMGPATH_SMALL+"MotivationRepresentationSmallWhite.png";
	
	public static final String MOTIVATION_SPECIFICATION_ENABLED = IMGPATH+"MotivationSpecification.png";
	public static final String MOTIVATION_SPECIFICATION_DISABLED = IMGPATH+"MotivationSpecificationWhite.png";
	public static final String MOTIVATION_SPECIFICATION_SMALL_ENABLED = IMGPATH_SMALL+"MotivationSpecificationSmall.png";
	public static final String MOTIVATION_SPECIFICATION_SMALL_DISABLED = IMGPATH_SMALL+"MotivationSpecificationSmallWhite.png";

	/**
	 * Last copy of the shared component-assembly paths; all six blocks point to the same four
	 * files here.
	 */
	public static final String MOTIVATION_COMPONENTASSEMBLIES_ENABLED = IMGPATH+"ComponentAssemblies.png";
	public static final String MOTIVATION_COMPONENTASSEMBLIES_DISABLED = IMGPATH+"ComponentAssembliesWhite.png";
	public static final String MOTIVATION_COMPONENTASSEMBLIES_SMALL_ENABLED = IMGPATH_SMALL+"ComponentAssembliesSmall.png";
	public static final String MOTIVATION_COMPONENTASSEMBLIES_SMALL_DISABLED = IMGPATH_SMALL+"ComponentAssembliesSmallWhite.png";

	/**
	 * Motivation instantiation group closes the interface; the small disabled path is
	 * IMGPATH_SMALL followed by MotivationInstantiationSmallWhite.png.
	 */
	public static final String MOTIVATION_INSTANTIATION_ENABLED = IMGPATH+"MotivationInstantiation.png";
	public static final String MOTIVATION_INSTANTIATION_DISABLED = IMGPATH+"MotivationInstantiationWhite.png";
	public static final String MOTIVATION_INSTANTIATION_SMALL_ENABLED = IMGPATH_SMALL+"MotivationInstantiationSmall.png";
	public static final String MOTIVATION_INSTANTIATION_SMALL_DISABLED = IMGPATH_SMALL+"MotivationInstantiationSmallWhite.png";
}
