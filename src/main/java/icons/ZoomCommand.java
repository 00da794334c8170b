/*
 * Adds only a zoom type to DiagramCommand: getZoomType gives 1 unless a subclass overrides it, and
 * all other behaviour comes from DiagramCommand.
 */
package icons;

/**
 * Command that zooms the active diagram. Its zoom type (1 actual size, 3 fit, 4 width, 5 page,
 * 6 whole diagram, 7 selection) tells the editor what the zoom is for.
 */
abstract class ZoomCommand extends DiagramCommand {

	ZoomCommand(DiagramActionManager actions, boolean requireEditable) {
		super(actions, requireEditable);
	}

	protected int getZoomType() {
		return 1;
	}
}
