/*
 * Command icon with the letter "A" for the highest level.
 */
package icons;

/**
 * Icon of the model quality score: excellent (100), on the diagram toolbar.
 */
public class QualityExcellentIcon extends CommandIcon {

	public QualityExcellentIcon() {
		super("A", 0x2E9E4F);
	}
}
