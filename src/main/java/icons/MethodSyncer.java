/*
 * Builds comparable signature strings for model methods and for code methods so the two sides can
 * be matched, and deletes a code method's declaration. Both signatureOf overloads pass each
 * parameter type through simpleType. As a result, a model parameter and a code parameter whose
 * types differ only in package or type arguments produce the same string.
 */
package icons;

import com.intellij.psi.PsiMethod;

/**
 * Edits the code of the methods of a class for code synchronization. Methods of the model and of
 * the code are matched by their signatures: the name and the parameter types by simple name (no
 * package, no type arguments), e.g. "add(String,int[])".
 */
public class MethodSyncer {

	public String signatureOf(ModelMethod method) {
		StringBuilder signature = new StringBuilder(method.getName()).append('(');
		CodeMember[] parameters = method.getParameters();
		for (int i = 0; i < parameters.length; i++) {
			ModelElement2 type = parameters[i].getType();
			String modifier = parameters[i].getTypeModifier();
			// The type name and its modifier are joined before simplifying, so type "String" with
			// modifier "..." gives "String[]". A missing type leaves only the modifier.
			signature.append(i > 0 ? "," : "").append(simpleType((type == null ? "" : type.getName()) + (modifier == null ? "" : modifier)));
		}
		return signature.append(')').toString();
	}

	public String signatureOf(PsiMethod method) {
		StringBuilder signature = new StringBuilder(method.getName()).append('(');
		String[] types = method.getParameterTypeNames();
		for (int i = 0; i < types.length; i++) {
			signature.append(i > 0 ? "," : "").append(simpleType(types[i]));
		}
		return signature.append(')').toString();
	}

	/** Deletes the method's declaration from its source file. */
	public void remove(PsiMethod method, ModelMethod element) {
		// The method is looked up again inside its type by name and parameter type names. The
		// message is what gets used when that lookup finds nothing.
		SourceEdit.removeMember(method, type -> SourceEdit.findMethod(type, method.getName(), method.getParameterTypeNames()), element,
				"method to delete not found in code: " + signatureOf(method));
	}

	/** "java.util.List<String>[]" gives "List[]", and "String..." gives "String[]". */
	static String simpleType(String type) {
		// The greedy <.*> removes everything from the first '<' to the last '>', so nested type
		// arguments disappear in one step.
		String plain = type.replaceAll("<.*>", "").replace(" ", "").replace("...", "[]");
		// The last dot is searched for only before the first '['. For "a.b.C[]", '[' is at 5 and
		// the last dot before it is at 3, which gives "C[]".
		int dot = plain.lastIndexOf('.', plain.indexOf('[') >= 0 ? plain.indexOf('[') : plain.length());
		return dot >= 0 ? plain.substring(dot + 1) : plain;
	}
}
