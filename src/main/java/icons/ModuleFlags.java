/*
 * Constant flags, computed once when the class loads, that say which optional panes are present:
 * three come from edition code thresholds and two are copied from Features.
 */
package icons;

/**
 * Which optional panes the running edition has (edition codes as in ProductInfo): the logical
 * view and the stencil pane come with Standard, the class repository, ORM and teamwork panes
 * with Professional.
 */
public class ModuleFlags {
	/**
	 * An edition code of 7 or more turns on this flag and the next; 12 or more also turns on the
	 * class repository.
	 */
	public static final boolean hasLogicalView = ProductInfo.editionCode >= 7;
	public static final boolean hasStencil = ProductInfo.editionCode >= 7;
	public static final boolean hasClassRepository = ProductInfo.editionCode >= 12;
	public static final boolean hasOrm = Features.orm;
	public static final boolean hasTeamwork = Features.teamwork;

	private ModuleFlags() {
	}
}
