/*
 * Constant tables of full and short edition names, one pair of arrays per product family. Every
 * array has seven entries, and a full-name array and its short-name array share indexes, so the
 * same edition index picks matching entries in both.
 */
package app;

/**
 * The edition names of each product family, highest edition first (Enterprise, Professional,
 * Standard, Modeler, Personal, Community, Viewer), with their short names in the same order.
 */
public class EditionNames {

	/**
	 * Index 0 is the Enterprise entry and index 6 the Viewer entry; the same index in
	 * VP_SHORT_NAMES gives the short form.
	 */
	public static final String[] VP_NAMES = {
		"Model Workbench Enterprise Edition",
		"Model Workbench Professional Edition",
		"Model Workbench Standard Edition",
		"Model Workbench Modeler Edition",
		"Model Workbench Personal Edition",
		"Model Workbench Community Edition",
		"Model Workbench Viewer Edition"
	};
	/**
	 * Short forms are the family tag plus two edition letters: index 1, Professional, is "PE", so
	 * index 4, Personal, uses "LE", and index 3, Modeler, is "ME".
	 */
	public static final String[] VP_SHORT_NAMES = {
		"VP EE", "VP PE", "VP SE", "VP ME", "VP LE", "VP CE", "VP VE"
	};

	/**
	 * Same edition order as VP_NAMES; only the family prefix and the host suffix differ.
	 */
	public static final String[] SDE_EC_NAMES = {
		"Smart Development Environment Enterprise Edition for Eclipse",
		"Smart Development Environment Professional Edition for Eclipse",
		"Smart Development Environment Standard Edition for Eclipse",
		"Smart Development Environment Modeler Edition for Eclipse",
		"Smart Development Environment Personal Edition for Eclipse",
		"Smart Development Environment Community Edition for Eclipse",
		"Smart Development Environment Viewer Edition for Eclipse"
	};
	/**
	 * SDE short names end in their family's host tag, here "-EC", after the edition letters; index
	 * 2 gives "SDE SE-EC".
	 */
	public static final String[] SDE_EC_SHORT_NAMES = {
		"SDE EE-EC", "SDE PE-EC", "SDE SE-EC", "SDE ME-EC", "SDE LE-EC", "SDE CE-EC", "SDE VE-EC"
	};

	/**
	 * JB family full names, in the shared edition order.
	 */
	public static final String[] SDE_JB_NAMES = {
		"Smart Development Environment Enterprise Edition for JBuilder",
		"Smart Development Environment Professional Edition for JBuilder",
		"Smart Development Environment Standard Edition for JBuilder",
		"Smart Development Environment Modeler Edition for JBuilder",
		"Smart Development Environment Personal Edition for JBuilder",
		"Smart Development Environment Community Edition for JBuilder",
		"Smart Development Environment Viewer Edition for JBuilder"
	};
	/**
	 * Suffix "-JB"; index 5 pairs "SDE CE-JB" with the Community name above.
	 */
	public static final String[] SDE_JB_SHORT_NAMES = {
		"SDE EE-JB", "SDE PE-JB", "SDE SE-JB", "SDE ME-JB", "SDE LE-JB", "SDE CE-JB", "SDE VE-JB"
	};

	/**
	 * IJ family full names; entry i here and entry i in SDE_IJ_SHORT_NAMES name the same edition.
	 */
	public static final String[] SDE_IJ_NAMES = {
		"Smart Development Environment Enterprise Edition for IntelliJ",
		"Smart Development Environment Professional Edition for IntelliJ",
		"Smart Development Environment Standard Edition for IntelliJ",
		"Smart Development Environment Modeler Edition for IntelliJ",
		"Smart Development Environment Personal Edition for IntelliJ",
		"Smart Development Environment Community Edition for IntelliJ",
		"Smart Development Environment Viewer Edition for IntelliJ"
	};
	/**
	 * Suffix "-IJ"; index 0, "SDE EE-IJ", is the Enterprise short form.
	 */
	public static final String[] SDE_IJ_SHORT_NAMES = {
		"SDE EE-IJ", "SDE PE-IJ", "SDE SE-IJ", "SDE ME-IJ", "SDE LE-IJ", "SDE CE-IJ", "SDE VE-IJ"
	};

	/**
	 * NB family full names, seven entries, highest edition first.
	 */
	public static final String[] SDE_NB_NAMES = {
		"Smart Development Environment Enterprise Edition for NetBeans",
		"Smart Development Environment Professional Edition for NetBeans",
		"Smart Development Environment Standard Edition for NetBeans",
		"Smart Development Environment Modeler Edition for NetBeans",
		"Smart Development Environment Personal Edition for NetBeans",
		"Smart Development Environment Community Edition for NetBeans",
		"Smart Development Environment Viewer Edition for NetBeans"
	};
	/**
	 * Suffix "-NB"; index 6, "SDE VE-NB", is the Viewer short form.
	 */
	public static final String[] SDE_NB_SHORT_NAMES = {
		"SDE EE-NB", "SDE PE-NB", "SDE SE-NB", "SDE ME-NB", "SDE LE-NB", "SDE CE-NB", "SDE VE-NB"
	};

	/**
	 * VS family full names, in the shared edition order.
	 */
	public static final String[] SDE_VS_NAMES = {
		"Smart Development Environment Enterprise Edition for Visual Studio",
		"Smart Development Environment Professional Edition for Visual Studio",
		"Smart Development Environment Standard Edition for Visual Studio",
		"Smart Development Environment Modeler Edition for Visual Studio",
		"Smart Development Environment Personal Edition for Visual Studio",
		"Smart Development Environment Community Edition for Visual Studio",
		"Smart Development Environment Viewer Edition for Visual Studio"
	};
	/**
	 * Suffix "-VS"; index 4 is "SDE LE-VS", not "PE", because index 1 already uses "PE".
	 */
	public static final String[] SDE_VS_SHORT_NAMES = {
		"SDE EE-VS", "SDE PE-VS", "SDE SE-VS", "SDE ME-VS", "SDE LE-VS", "SDE CE-VS", "SDE VE-VS"
	};

	/**
	 * WW family full names in the shared order; index 3 is the Modeler edition.
	 */
	public static final String[] SDE_WW_NAMES = {
		"Smart Development Environment Enterprise Edition for WebLogic Workshop",
		"Smart Development Environment Professional Edition for WebLogic Workshop",
		"Smart Development Environment Standard Edition for WebLogic Workshop",
		"Smart Development Environment Modeler Edition for WebLogic Workshop",
		"Smart Development Environment Personal Edition for WebLogic Workshop",
		"Smart Development Environment Community Edition for WebLogic Workshop",
		"Smart Development Environment Viewer Edition for WebLogic Workshop"
	};
	/**
	 * Suffix "-WW"; index 3, "SDE ME-WW", pairs with that Modeler name.
	 */
	public static final String[] SDE_WW_SHORT_NAMES = {
		"SDE EE-WW", "SDE PE-WW", "SDE SE-WW", "SDE ME-WW", "SDE LE-WW", "SDE CE-WW", "SDE VE-WW"
	};

	/**
	 * JD family full names, in the shared edition order.
	 */
	public static final String[] SDE_JD_NAMES = {
		"Smart Development Environment Enterprise Edition for JDeveloper",
		"Smart Development Environment Professional Edition for JDeveloper",
		"Smart Development Environment Standard Edition for JDeveloper",
		"Smart Development Environment Modeler Edition for JDeveloper",
		"Smart Development Environment Personal Edition for JDeveloper",
		"Smart Development Environment Community Edition for JDeveloper",
		"Smart Development Environment Viewer Edition for JDeveloper"
	};
	/**
	 * Suffix "-JD", with the same edition letters as every other family.
	 */
	public static final String[] SDE_JD_SHORT_NAMES = {
		"SDE EE-JD", "SDE PE-JD", "SDE SE-JD", "SDE ME-JD", "SDE LE-JD", "SDE CE-JD", "SDE VE-JD"
	};

	/**
	 * CT family full names; index 2 is the Standard edition.
	 */
	public static final String[] SDE_CT_NAMES = {
		"Smart Development Environment Enterprise Edition for C++",
		"Smart Development Environment Professional Edition for C++",
		"Smart Development Environment Standard Edition for C++",
		"Smart Development Environment Modeler Edition for C++",
		"Smart Development Environment Personal Edition for C++",
		"Smart Development Environment Community Edition for C++",
		"Smart Development Environment Viewer Edition for C++"
	};
	/**
	 * Suffix "-CT"; index 2 is "SDE SE-CT".
	 */
	public static final String[] SDE_CT_SHORT_NAMES = {
		"SDE EE-CT", "SDE PE-CT", "SDE SE-CT", "SDE ME-CT", "SDE LE-CT", "SDE CE-CT", "SDE VE-CT"
	};

	/**
	 * The class only carries constants and is never instantiated.
	 */
	private EditionNames() {
	}
}
