/*
 * Generates the Java source of a class implementing Hibernate's UserType interface and writes it
 * to the output directory. The target path comes from the resolved package and the class name. The
 * text is built in a buffer through SourceWriter, then written in the configured encoding, and the
 * relative path is recorded with the output. The stub methods come from reflection over the
 * UserType interface found on the classpath, so they follow that interface's declared methods.
 * typeName shortens type names from the packages the generated file imports.
 */
package icons;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * generate user type
 */
public class UserTypeGenerator extends SourceGenerator
{
    /**
     * Generate the Java source of a class implementing Hibernate's UserType
     * interface, with a stub for each interface method, and write it to the
     * output directory.
     * 
     * @param config
     *            generation configuration data
     * @param resource
     *            mapping to be generated
     * @param context
     *            mapping context details
     * @param environment
     *            generation environment details
     * @param output
     *            handle to a class used to record the results of the generation
     */
    @Override
    public void generate(MappingConfig config, HbmNode resource,
            OrmMappingContext context, Environment environment,
            GenerationOutput output)
    {
        // header information
        UserTypeDescriptor resourceClass = (UserTypeDescriptor) resource;
        
        // class name
        String name = resourceClass.getName();

        // java file name
        StringBuffer file = new StringBuffer();
        // A null package places the file directly in the output directory, and no package
        // statement is written later.
        String packageName = resourceClass.getPackage();
        if (packageName != null)
        {
            // The same resolved name feeds both the directory path and the package line, so the
            // two stay consistent; for example "a.b" becomes "a/b" on a system whose separator is
            // '/'.
            packageName = ClassNameHelper.resolvePackageName(config,
                    packageName);
            file.append(packageName.replace('.', File.separatorChar));
            file.append(File.separator);
        }
        file.append(name);
        file.append(".java");

        // java file object
        File output1 = new File(output.getOutputDirectory() + File.separator + file.toString());
        // Missing parent directories are created before the stream is opened; a new package path
        // would otherwise make FileOutputStream fail.
        if (!output1.getParentFile().exists())
        {
            output1.getParentFile().mkdirs();
        }

        // result
        StringBuffer code = new StringBuffer();
        SourceWriter javaWriter = new SourceWriter(code, 2, true, 1);

        // generate the source
        javaWriter.init();

        // package name
        if (packageName != null)
        {
            javaWriter.writeLine("package ", true);
            javaWriter.write(packageName);
            javaWriter.writeLine(";");
            javaWriter.writeLine();
        }
        
        // import
        javaWriter.writeLine("import org.hibernate.usertype.UserType;");
        // These wildcard imports match the prefixes typeName strips, so the shortened type names
        // in the stubs still resolve; java.lang needs no import.
        javaWriter.writeLine("import org.hibernate.*;");
        javaWriter.writeLine("import java.sql.*;");
        javaWriter.writeLine("import java.io.*;");
        javaWriter.writeLine();
        
        // header block
        javaWriter.writeHeader(resourceClass.getHeader());

        // the class declaration
        javaWriter.writeLine("public ", true);
        javaWriter.write("class ");
        javaWriter.write(name);
        javaWriter.write(" implements UserType");
        
        // class block
        javaWriter.openBlock();
        
        //interface method
        Class userType;
        try
        {
            // If the interface cannot be loaded, the exception is logged below, and the class is
            // still written with an empty body.
            userType = Class.forName("org.hibernate.usertype.UserType");
            // Only methods declared directly on the interface are stubbed, not inherited ones, and
            // reflection gives no guaranteed order, so stub order may differ between runs.
            Method[] methods = userType.getDeclaredMethods();
            for (int i = 0; i < methods.length; i++) {
                javaWriter.writeLine("public ", true);
                javaWriter.write(typeName(methods[i].getReturnType()));
                javaWriter.write(" ");
                javaWriter.write(methods[i].getName());
                javaWriter.write("(");
                Class[] parameters = methods[i].getParameterTypes();
                Set usedParamNames = new HashSet();
                if(parameters != null) {
                    for (int j = 0; j < parameters.length; j++) {
                        String simpleName = parameters[j].getSimpleName();
                        javaWriter.write(typeName(parameters[j]));
                        // Each parameter name is "a" followed by a derived name, so a parameter of
                        // type Object becomes "aObject".
                        javaWriter.write(" a");
                        String paramName;
                        // For arrays the derived name is the component's simple name plus "s", so
                        // Object[] gives "aObjects".
                        if (parameters[j].isArray()) {
                            paramName = parameters[j].getComponentType().getSimpleName() + "s";
                        }
                        else {
                            paramName = simpleName;
                        }
                        // Repeated names get a numeric suffix starting at 2, so three Object
                        // parameters become aObject, aObject2 and aObject3.
                        if (usedParamNames.contains(paramName)) {
                            String origName = paramName;
                            int n = 2;
                            paramName = origName + n;
                            while (usedParamNames.contains(paramName)) {
                                n++;
                                paramName = origName + n;
                            }                
                        }  
                        usedParamNames.add(paramName);    
                        javaWriter.write(paramName);
                        if (j < parameters.length - 1) {
                            javaWriter.write(", ");
                        }
                    }
                }
                    javaWriter.write(")");
                Class[] exceptions = methods[i].getExceptionTypes();
                if (exceptions != null && exceptions.length > 0) {
                    javaWriter.write(" throws ");
                    for (int j = 0; j < exceptions.length; j++) {
                        javaWriter.write(typeName(exceptions[j]));
                        if (j < exceptions.length - 1) {
                            javaWriter.write(", ");
                        }
                    }
                }
                javaWriter.openBlock();
                javaWriter.write("//TODO: Implement Method", true);
                // Each stub body throws, so the generated class compiles but fails at call time
                // until the method is implemented.
                javaWriter.write("throw new UnsupportedOperationException();", true);
                javaWriter.closeBlock();

            }
        }
        catch (ClassNotFoundException e)
        {
            ErrorLogger.log(e);
        }
        
        //close the class
        javaWriter.finish(false);

        // write the source
        FileOutputStream fout;
        // Errors from opening or closing the stream are logged and skip the addGeneratedFile call.
        // A failure during the write is logged by the inner catch, and the file is still recorded.
        try
        {
            fout = new FileOutputStream(output1);
            try
            {
                // The bytes use the configured encoding name; an unknown name throws from
                // getBytes, and the inner catch logs it.
                fout.write(code.toString().getBytes(config.getEncoding()));
            }
            catch (Throwable e)
            {
                ErrorLogger.log(e);
            }
            finally
            {
                fout.close();
            }
            
            // update list of generated files
            output.addGeneratedFile(file.toString());
        }
        catch (Throwable e)
        {
            ErrorLogger.log(e);
        }
    }
    
    /**
     * Get the name of the class.
     * 
     * @param returnType
     *            the type reference to examine
     * @return friendly name for the specified class
     */
    private String typeName(Class returnType)
    {
        // assume no array
        boolean array = false;

        // java name
        String className;
        
        // short name
        String simpleName;

        // get array information
        if (returnType.isArray())
        {
            // For an array the package test uses the component type, and "[]" is appended at the
            // end; for example java.lang.Object[] becomes "Object[]".
            array = true;
            className = returnType.getComponentType().getName();
            simpleName = returnType.getComponentType().getSimpleName();
        }
        else
        {
            className = returnType.getName();
            simpleName = returnType.getSimpleName();
        }

        // based on class name
        if (className.equals("java.lang." + simpleName)
                || className.equals("java.io." + simpleName)
                || className.equals("org.hibernate." + simpleName)
                || className.equals("java.sql." + simpleName))
        {
            // Only a type directly in one of these four packages is shortened to its simple name;
            // a type such as a java.util class keeps its fully qualified name.
            className = simpleName;
        }

        // apply array indicator if needed
        if (array)
            className += "[]";

        // result
        return className;
    }
}
