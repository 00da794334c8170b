/*
 * Command icon with the letter "C", the middle level.
 */
package icons;

/**
 * Icon of the model quality score: fair (50 to 74), on the diagram toolbar.
 */
public class QualityFairIcon extends CommandIcon {

	public QualityFairIcon() {
		super("C", 0xE0B020);
	}
}
