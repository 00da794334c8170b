/*
 * Looks for a method with the given name and exact parameter types, starting at the target's own
 * class and moving up the superclass chain until one class declares it.
 */
package icons;

import java.lang.reflect.Method;

/**
 * Calls a method by name on an object reflectively, searching the class and its superclasses
 * (non-public methods included).
 */
public class MethodInvoker {

  /**
   * Invokes the named method; null parameter types and arguments mean a method without
   * parameters. Returns what the method returns.
   */
  public Object invoke(Object target, String methodName, Class<?>[] parameterTypes, Object[] args) throws Exception {
    // A null type array becomes an empty array, so getDeclaredMethod looks up the overload that
    // takes no parameters.
    Class<?>[] types = parameterTypes == null ? new Class<?>[0] : parameterTypes;
    Object[] values = args == null ? new Object[0] : args;
    // getDeclaredMethod only sees methods declared on that exact class, so each superclass is
    // tried in turn until the chain runs out past Object.
    for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
      try {
        Method method = type.getDeclaredMethod(methodName, types);
        // This lets private and protected methods be called; an exception thrown inside the method
        // leaves invoke wrapped in an InvocationTargetException.
        method.setAccessible(true);
        return method.invoke(target, values);
      } catch (NoSuchMethodException e) {
        // look in the superclass
      }
    }
    throw new NoSuchMethodException(target.getClass().getName() + "." + methodName);
  }
}
