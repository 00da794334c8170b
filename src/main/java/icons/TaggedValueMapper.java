/*
 * Resolves template attribute values, with the label "Type" mapped to "stereotypes". Built-in
 * names such as name, stereotypes or documentation go to the superclass. Any other attribute is
 * treated as a tagged value of a requirement, found by a stereotype and tag name parsed from the
 * attribute label.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

public class TaggedValueMapper extends PropertyValueResolver { 

	private static final Map stereotypeNames = new HashMap();
	static {
		stereotypeNames.put("Type", "stereotypes");
	}

	@Override
	protected Map getPropertyNameMap() {
		return stereotypeNames;
	}

	@Override
	protected String resolveValue( NodeAttribute attr, ModelElement me,
			String templateTool, ModelRepository rep ) {
		final String attrName = attr.getName();
		String value = null;
		if( "Model ID".equals( attrName ) || "name".equals( attrName ) || 
				"stereotypes".equals( attrName ) || "userID".equals( attrName ) || 
				"documentation".equals( attrName ) || "transitFrom".equals( attrName ) ||
				"transitTo".equals( attrName ) || BuiltInProperties.contains( attrName ) ) {
			value = super.resolveValue( attr, me, templateTool, rep );
		}  else {
				// Such attributes require a RequirementElement; any other element type throws
				// ClassCastException.
				final RequirementElement eme = (RequirementElement)me;
				if( eme.getTaggedValues() != null ) {
					String stereotype = attr.getLabel();
					String taggedName = null;
					final String[] stake = RequirementTags.splitStereotype( stereotype );
					if (stake != null) {
						stereotype = stake[ 0 ];
						taggedName = stake[ 1 ];
					}
					// If the label was not split into stereotype and tag name, a trailing "
					// (Tagged Value)" suffix is removed, e.g. "Risk (Tagged Value)" becomes
					// "Risk".
					if (taggedName == null && stereotype.endsWith(" (Tagged Value)")) {
						stereotype = stereotype.substring(0, stereotype.length() - " (Tagged Value)".length());
					}
					final TaggedValue tv = RequirementTags.findTaggedValue( eme, stereotype, taggedName );
					// A missing tagged value, or a null tagged-value list, leaves the result null.
					if( tv != null ) { 
						// Text and id tagged values are formatted from the requirement itself
						// rather than from the tagged value's stored value.
						if( RequirementTags.isTextTaggedValue( eme, tv ) ) { 
							value = DocumentationFormatter.formatText( eme );
						} else if( RequirementTags.isIdTaggedValue( eme, tv ) ) {
							PoolUtils.getInstance();
							value = PoolUtils.formatId( eme );
						} else { 
							value =	TextUtils2.formatValue( tv.getValue(), tv, rep ); 
						}
					}
				}
		}
		return value;
	}

}
