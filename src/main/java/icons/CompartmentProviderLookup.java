/*
 * Maps shape classes to compartment providers in a static, class-locked registry. register adds
 * entries; find walks a shape's class chain upward and returns the first match.
 */
package icons;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the compartment provider of a shape: the one registered for the shape's class or, failing
 * that, for the nearest superclass.
 */
public class CompartmentProviderLookup
{
	private static final Map<Class<?>, CompartmentProvider> PROVIDERS = new LinkedHashMap<Class<?>, CompartmentProvider>();

	/** Registers the provider for shapes of the class and its subclasses. */
	public static synchronized void register(Class<? extends ComponentState> shapeClass, CompartmentProvider provider)
	{
		// Registering the same class again replaces its earlier provider.
		PROVIDERS.put(shapeClass, provider);
	}

	/** The provider for the shape, or null when no provider is registered for its kind. */
	public CompartmentProvider find(ComponentState shape)
	{
		synchronized (CompartmentProviderLookup.class)
		{
			// Only superclasses are searched, not interfaces. For example, a provider registered
			// for A serves a shape of class B extends A unless B has its own. A null shape yields
			// null.
			for (Class<?> type = shape == null ? null : shape.getClass(); type != null; type = type.getSuperclass())
			{
				CompartmentProvider provider = PROVIDERS.get(type);
				if (provider != null)
				{
					return provider;
				}
			}
			return null;
		}
	}
}
