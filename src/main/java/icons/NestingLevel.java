/*
 * Three constants, each carrying a lower-case key string that matches its name.
 */
package icons;

/** The nesting levels of steps, each drawn with its own marker (square, circle, diamond). */
public enum NestingLevel {
	Level1("level1"), Level2("level2"), Level3("level3");

	public final String key;

	NestingLevel(String key) {
		this.key = key;
	}
}
