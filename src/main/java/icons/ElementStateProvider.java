/*
 * Maps an element to an int state and says which states are active.
 */
package icons;

/**
 * Gives an element a numeric state and tells which states count as active.
 */
public interface ElementStateProvider {

  int getState(ModelElement2 element);

  boolean isActive(int state);
}
