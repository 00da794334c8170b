/*
 * Shadow effect figure that adds nothing to its base class.
 */
package icons;

public class ShadowEffectFigure extends ShadowEffectBase {
}
