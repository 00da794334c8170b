package icons;

/**
 * This is the root class for the shape node adapters.
 */
abstract class BaseShapeAdapter extends EqualityBase {

}
