package v;

/**
 * A docking item that connects others; no component hosts it.
 */
public interface Connector extends Item {
}
