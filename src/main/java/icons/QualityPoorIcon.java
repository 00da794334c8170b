/*
 * Command icon with the letter "D", second from the bottom.
 */
package icons;

/**
 * Icon of the model quality score: poor (30 to 49), on the diagram toolbar.
 */
public class QualityPoorIcon extends CommandIcon {

	public QualityPoorIcon() {
		super("D", 0xE07B20);
	}
}
