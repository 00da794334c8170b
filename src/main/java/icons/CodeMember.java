/*
 * A model element that keeps a code name and a model name apart, along with a type element and a
 * modifier string. The named constructor sets both names to the same value; the setters let them
 * differ afterwards.
 */
package icons;

/**
 * A typed member of a code-model class (attribute, field or template parameter): its name in the
 * code and in the model, its type (a model element) and the type modifier written with it
 * (e.g. "[]" or "*").
 */
public class CodeMember extends ModelElement4 {

	private String codeName;

	private String umlName;

	private ModelElement2 type;

	/**
	 * Null unless set; stored as given and not checked against the type.
	 */
	private String typeModifier;

	/**
	 * Leaves both names, the type and the modifier null.
	 */
	public CodeMember() {
	}

	public CodeMember(String name) {
		super(name);
		this.codeName = name;
		this.umlName = name;
	}

	public String getCodeName() {
		return codeName;
	}

	public void setCodeName(String codeName) {
		this.codeName = codeName;
	}

	public String getUmlName() {
		return umlName;
	}

	public void setUmlName(String umlName) {
		this.umlName = umlName;
	}

	public ModelElement2 getType() {
		return type;
	}

	public void setType(ModelElement2 type) {
		this.type = type;
	}

	public String getTypeModifier() {
		return typeModifier;
	}

	public void setTypeModifier(String typeModifier) {
		this.typeModifier = typeModifier;
	}
}
