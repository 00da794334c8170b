/*
 * Command icon with the letter "E" for the lowest level.
 */
package icons;

/**
 * Icon of the model quality score: bad (below 30), on the diagram toolbar.
 */
public class QualityBadIcon extends CommandIcon {

	public QualityBadIcon() {
		super("E", 0xC83232);
	}
}
