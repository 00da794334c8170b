/*
 * Forwards a source to its children only when a named boolean export setting matches flag. The
 * setting is read reflectively from the ExportSettings bean, and setting flag to false inverts the
 * test.
 */
package icons;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * Runs the children only when a yes/no option of the report's export settings (named as its bean
 * property, e.g. "showIds" or "writeFlowItems") agrees with flag. Without settings, or for a name
 * that is no yes/no option, the option counts as off.
 */
public class ReportOptionFilter extends Condition2 {

	private String option;
	private boolean flag = true;

	public String getOption() {
		return option;
	}

	public void setOption(String option) {
		this.option = option;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		// Because a missing setting counts as off, flag false forwards in that case too. With
		// option "showIds", flag false and showIds true, nothing is forwarded.
		if (isOptionOn(context.getSettings()) == flag) {
			forward(out, source, context, sink);
		}
	}

	private boolean isOptionOn(ExportSettings settings) {
		if (settings == null || option == null) {
			return false;
		}
		try {
			BeanInfo info = Introspector.getBeanInfo(ExportSettings.class);
			for (PropertyDescriptor property : info.getPropertyDescriptors()) {
				// Only primitive boolean properties match; a Boolean-typed property of the same
				// name counts as off.
				if (property.getName().equals(option) && property.getPropertyType() == boolean.class) {
					Method read = property.getReadMethod();
					// A matching property without a getter counts as off.
					return read != null && Boolean.TRUE.equals(read.invoke(settings));
				}
			}
		}
		catch (IntrospectionException e) {
			// Introspection and invocation failures are logged, and the option then counts as off.
			ErrorLogger.log(e);
		}
		catch (ReflectiveOperationException e) {
			ErrorLogger.log(e);
		}
		return false;
	}
}
