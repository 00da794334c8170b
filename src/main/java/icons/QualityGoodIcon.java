/*
 * Command icon with the letter "B", second from the top.
 */
package icons;

/**
 * Icon of the model quality score: good (75 to 99), on the diagram toolbar.
 */
public class QualityGoodIcon extends CommandIcon {

	public QualityGoodIcon() {
		super("B", 0x7DB83A);
	}
}
