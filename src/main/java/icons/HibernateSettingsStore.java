/*
 * Writes the Java Hibernate generation settings held in a JavaDbSettings as named values under a
 * new "JavaHibernate" child element, and reads them back into a JavaDbSettings. Both directions
 * use the same key names. The default and supported database flags are stored as ints.
 * readSettings looks the keys up on the element it is handed, so it must be given the child that
 * writeSettings created rather than that child's parent.
 */
package icons;

public class HibernateSettingsStore {

	/**
	 * Key names here must match those in readSettings exactly. DefaultDB and SupportDBs hold the
	 * flag and bit mask that DatabaseSettingMapper maintains.
	 */
	public void writeSettings(XmlElement parent, JavaDbSettings dbSettings){
		XmlElement element = parent.createChild("JavaHibernate");
		element.setValue(
				"JDKPath",
				dbSettings.getJdkPath()
		);
		
		element.setValue(
				"Dialect",
				dbSettings.getDialect()
		);
		
		element.setValue(
				"JDBCDriverName",
				dbSettings.getJdbcDriverName()
		);
		
		element.setValue(
				"JDBCDriverClass",
				dbSettings.getJdbcDriverClass()
		);
		
		element.setValue(
				"DriverClasspath",
				dbSettings.getDriverClasspath()
		);
		
		element.setValue(
				"ConnectionURL",
				dbSettings.getConnectionUrl()
		);
		
		element.setValue(
				"UserName",
				dbSettings.getUserName()
		);
		
		element.setValue(
				"Password",
				dbSettings.getPassword()
		);
		
		element.setValue(
				"GenerateServletSample",
				dbSettings.isGenerateServletSample()
		);

		element.setValue(
				"GenerateServletFilter",
				dbSettings.isGenerateServletFilter()
		);

		element.setValue(
				"GenerateJspSample",
				dbSettings.isGenerateJspSample()
		);

		element.setValue(
				"GenerateAntFile",
				dbSettings.isGenerateAntFile()
		);

		element.setValue(
				"GenerateBatch",
				dbSettings.isGenerateBatch()
		);

		element.setValue(
				"GenerateShellScript",
				dbSettings.isGenerateShellScript()
		);

		// The int values are written with setIntValue so that readSettings can get them back with
		// getIntValue.
		element.setIntValue(
				"WrappingServletReq",
				dbSettings.getWrappingServletReq()
		);

		element.setIntValue(
				"DefaultDB",
				dbSettings.getDefaultDatabase()
		);

		element.setIntValue(
				"SupportDBs",
				dbSettings.getSupportedDatabases()
		);
		
		element.setValue(
				"SetImplClass",
				dbSettings.getSetImplClass()
		);
		
		element.setValue(
				"BagImplClass",
				dbSettings.getBagImplClass()
		);
		
		element.setValue(
				"ListImplClass",
				dbSettings.getListImplClass()
		);
		
		element.setValue(
				"MapImplClass",
				dbSettings.getMapImplClass()
		);

		element.setValue(
				"InstrumentClassName",
				dbSettings.getInstrumentClassName()
		);		
	}
	
	/**
	 * The first eight strings and six booleans are read without a presence check, while the later
	 * keys are guarded by hasValue. For a guarded key that is missing, dbSettings keeps the value
	 * it already holds, except for the two database fields below.
	 */
	public void readSettings(XmlElement parentElement, JavaDbSettings dbSettings, Project project) {
		dbSettings.setJdkPath(
				parentElement.getValue("JDKPath")
		);
		
		dbSettings.setDialect(
				parentElement.getValue("Dialect")
		);
		
		dbSettings.setJdbcDriverName(
				parentElement.getValue("JDBCDriverName")
		);
		
		dbSettings.setJdbcDriverClass(
				parentElement.getValue("JDBCDriverClass")
		);
		
		dbSettings.setDriverClasspath(
				parentElement.getValue("DriverClasspath")
		);
		
		dbSettings.setConnectionUrl(
				parentElement.getValue("ConnectionURL")
		);
		
		dbSettings.setUserName(
				parentElement.getValue("UserName")
		);
		
		dbSettings.setPassword(
				parentElement.getValue("Password")
		);
		
		dbSettings.setGenerateServletSample(
				parentElement.getBooleanValue("GenerateServletSample")
		);
		
		dbSettings.setGenerateServletFilter(
				parentElement.getBooleanValue("GenerateServletFilter")
		);
		
		dbSettings.setGenerateJspSample(
				parentElement.getBooleanValue("GenerateJspSample")
		);
		
		dbSettings.setGenerateAntFile(
				parentElement.getBooleanValue("GenerateAntFile")
		);
		
		dbSettings.setGenerateBatch(
				parentElement.getBooleanValue("GenerateBatch")
		);
		
		dbSettings.setGenerateShellScript(
				parentElement.getBooleanValue("GenerateShellScript")
		);
		
		if(parentElement.hasValue("WrappingServletReq")){
			dbSettings.setWrappingServletReq(
					parentElement.getIntValue("WrappingServletReq")
			);
		}
		
		// When DefaultDB or SupportDBs is absent, the value comes from the project's database
		// options, the same options that DatabaseSettingMapper.saveSetting mirrors these flags
		// into.
		if(parentElement.hasValue("DefaultDB")){
			dbSettings.setDefaultDatabase(
					parentElement.getIntValue("DefaultDB")
			);
		} else {
			dbSettings.setDefaultDatabase(
					project.getDatabaseOptions(true).getDefaultDatabase()
			);
		}
		
		if(parentElement.hasValue("SupportDBs")){
			dbSettings.setSupportedDatabases(
					parentElement.getIntValue("SupportDBs")
			);
			} else {
			dbSettings.setSupportedDatabases(
					project.getDatabaseOptions(true).getSupportedDatabases()
			);
		}
		
		if ( parentElement.hasValue("SetImplClass") ) {
			dbSettings.setSetImplClass(
					parentElement.getValue("SetImplClass")
			);
		}
		
		if ( parentElement.hasValue("BagImplClass") ) {
			dbSettings.setBagImplClass(
					parentElement.getValue("BagImplClass")
			);
		}
		
		if ( parentElement.hasValue("ListImplClass") ) {
			dbSettings.setListImplClass(
					parentElement.getValue("ListImplClass")
			);
		}
		
		if ( parentElement.hasValue("MapImplClass") ) {
			dbSettings.setMapImplClass(
					parentElement.getValue("MapImplClass")
			);
		}
		
		if ( parentElement.hasValue("InstrumentClassName") ) {
			String instrumentClassName = parentElement.getValue("InstrumentClassName");
			// A stored cglib instrument task name is replaced by the javassist one on load, and
			// any other name is kept as read.
			if ( "org.hibernate.tool.instrument.cglib.InstrumentTask".equals(instrumentClassName) ) {
				instrumentClassName = "org.hibernate.tool.instrument.javassist.InstrumentTask";
			}
			dbSettings.setInstrumentClassName(
					instrumentClassName
			);
		}
	}
	
}
