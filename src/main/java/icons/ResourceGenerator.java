/*
 * Writes a Java source file named mrs.java, in package v under a given directory, whose single
 * initResources method registers each resource name with a class name in a ClassNameRegistry.
 * genResources opens the file and calls writeHeader, writeBody and writerFooter in that order.
 * writeBody collects name-to-Class pairs into a sorted map and prints one putClassName call per
 * pair. main runs the generator against the directory "src".
 */
package icons;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Regenerates the mrs resource map.
 */
public class ResourceGenerator { 
   
   /**
    * The path "src" is resolved against the working directory; an IOException is printed to
    * standard error and main returns normally.
    */
   public static void main( String args[] ) { 
      try { 
         new ResourceGenerator().genResources( "src" );
      } catch( IOException e ) { 
         e.printStackTrace();
      }
   }

   public void genResources( String destDir ) throws IOException { 
      // mkdirs also creates missing parent directories, so destDir itself need not exist.
      File dir = new File( destDir + "/v" );
      if( dir.exists() == false ) { 
         dir.mkdirs();
      }
      // FileWriter replaces any existing mrs.java and encodes with the platform default charset.
      File dstFile = new File( destDir + "/v/mrs.java" );
      // The writer is created before the try, so if opening fails there is nothing to close and
      // the IOException reaches the caller.
      PrintWriter wtr = new PrintWriter( new FileWriter( dstFile ) );
      // PrintWriter does not throw on write failures but records them for checkError, so only a
      // failure to open the file surfaces as an IOException here.
      try { 
         // Order matters: the header opens the class, the body adds the method inside it, and the
         // footer closes the class brace.
         writeHeader( wtr );
         writeBody( wtr );
         writerFooter( wtr );
      } finally { 
         // Closing in finally flushes buffered output and releases the file even when writing
         // throws.
         wtr.close();
      }
   }

   private void writeBody( PrintWriter wtr ) {
	   // keeps the generated entries sorted by resource name
	   Comparator order = new Comparator() {
	      // Keys must be Strings; String.compareTo orders by UTF-16 code unit, so uppercase sorts
	      // before lowercase: "BPSendTaskMessageResource" precedes "BoundaryLinkMsgResource"
	      // because 'P' is less than 'o'.
	      public int compare( Object o1, Object o2 ) {
	         return ( (String)o1 ).compareTo( (String)o2 );
	      }
	   };
	    // The TreeMap yields keys in that order whatever the order of the put calls below, and a
	    // repeated name replaces its earlier class, so each name is written once.
	    Map map = new TreeMap( order );
      // Values are Class literals, so each listed class must exist when this generator compiles;
      // only its name reaches the output.
      map.put( "SoaMLServiceContractRoleResource", cxkm.class );
      map.put( "SoaMLServiceContractNewPartResource", cxkl.class );
      map.put( "SoaMLServiceInterfaceNewPartResource", cxkw.class );
      map.put( "SoaMLServiceInterfaceRoleResource", cxky.class );
      map.put( "NonSoaMLServiceContractRoleSmartResource", cxis.class );
      map.put( "SoaMLServiceContractRoleSmartResource", cxkn.class );
      map.put( "NonSoaMLParticipantSmartResource", cxir.class );
      map.put( "NonSoaMLParticipantResource", cxiq.class );
      map.put( "SoaMLProviderResource", cxka.class );
      map.put( "SoaMLConsumerResource", cxjg.class );
      map.put( "SoaMLServiceContractSmartResource", cxko.class );
      map.put( "NewSoaMLServiceContractUseResource", cxio.class );
      map.put( "SoaMLServicesArchitectureSmartResource", cxlk.class );
      map.put( "NonSoaMLCollaboration2SmartResource", cxip.class );
      map.put( "SoaMLServiceInterfaceRoleSmartResource", cxkz.class );
      map.put( "NonSoaMLServiceInterfaceRoleSmartResource", cxit.class );
      map.put( "NonSoaMLServiceInterfaceSmartResource", cxiu.class );
      map.put( "NonSoaMLStructuredClassSmartResource", cxiv.class );
      map.put( "SoaMLServiceInterfaceSmartResource", cxla.class );
      map.put( "SoaMLParticipantPartSmartResource", cxjt.class );
      map.put( "SoaMLCapabilityResource", cxiz.class );
      map.put( "SoaMLCatalogSmartResource", cxjb.class );
      map.put( "SoaMLServiceInterfaceResource", cxkx.class );
      map.put( "SoaMLServicePortResource", cxlf.class );
      map.put( "SoaMLRequestPortResource", cxkc.class );
      map.put( "SoaMLParticipantResource", cxju.class );
      map.put( "SoaMLParticipantSmartResource", cxjv.class );
      map.put( "SysMLViewResource", cwdb.class );
      map.put( "FixedAssetBMMAssetResource", cqxe.class );
      map.put( "OfferingAssetBMMAssetResource", cqxp.class );
      map.put( "ArchiMateJunctionTriggeringResource", curc.class );
      map.put( "BPReceiveTaskMessageResource", crme.class );
      map.put( "BPSendTaskMessageResource", crmi.class );
      map.put( "BPChoreographyTaskMessageResource", cqzx.class );
      map.put( "ConstraintElementResource", ctji.class );
      map.put( "OCNewSubordinateResource", cvza.class );
      map.put( "OCNewLeftCoworkerResource", cvyy.class );
      map.put( "OCNewRightCoworkerResource", cvyz.class );
      map.put( "DMNewSubordinateResource", ctyc.class );
      map.put( "DMNewLeftCoworkerResource", ctya.class );
      map.put( "DMNewRightCoworkerResource", ctyb.class );
      map.put( "BPPoolShapeNotSharedResource", crlw.class );
      map.put( "RequirementResource", cwrf.class );
      map.put( "SysMLCopyRequirementResource", cwsf.class );
      map.put( "MindMapConnectorResource", cvsm.class );
      map.put( "MindLinkResource", cvsl.class );
      map.put( "FormatMindMapNodeResource", cvrh.class );
      map.put( "AnalysisShapeResource", cqce.class );
      map.put( "VisualizeOverviewRelatedDiagramsResource", cwcu.class );
      map.put( "AnalysisDiagramResource", cqaj.class );
      map.put( "AnalysisViewResource", cqcx.class );
      map.put( "AnalysisSelectInTreeResource", cqcd.class );
      map.put( "AnalysisOpenViewResource", cqbr.class );
      map.put( "CollapseMindMapNodeResource", cvrf.class );
      map.put( "ExpandMindMapNodeResource", cvrg.class );
      map.put( "ClassResource", csis.class );
      map.put( "CreateActivityFinalNodeResource", cpno.class );
      map.put( "CreateBranchStructureResource", cpns.class );
      map.put( "NewPartResource", csts.class );
      map.put( "NewBPIntermediateEventResource", crwb.class );
      map.put( "JumpToBPShapeParentViewResource", crvx.class );
      map.put( "BPGenericResource", curd.class );
      map.put( "ArchiMateGenericResource", curb.class );
      map.put( "BPPoolShapeResource", crlx.class );
      map.put( "BPIntermediateEventSeqFlowResource", crce.class );
      map.put( "BPIntermediateEventSeqMsgFlowResource", crcf.class );
      map.put( "EPCOperatorEventResource", cugd.class );
      map.put( "EPCOperatorFunctionResource", cuge.class );
      map.put( "DBPartialTableResource", cuiy.class );
      map.put( "DBTableResource", cujl.class );
      map.put( "DBTableManyToManyRelationshipResource", cujh.class );
      map.put( "SplitControlFlowWithForkNodeResource", cpsl.class );
      map.put( "SplitControlFlowWithDecisionNodeResource", cpsk.class );
      map.put( "EntityBeanClassResource", cuee.class );
      map.put( "EntityBeanPrimaryKeyResource", cuei.class );
      map.put( "LinkMsgResource", csre.class );
      map.put( "UISwitchOrientationResource", cylv.class );
      map.put( "UIMenubarFreezeResource", cylb.class );
      map.put( "UIMenubarUnfreezeResource", cyle.class );
      map.put( "ActivityDiagram2xResource", cphs.class );
      map.put( "BoundaryLinkMsgResource", cspw.class );
      map.put( "ControlLinkMsgResource", csqs.class );
      map.put( "EntityLinkMsgResource", csqw.class );
      map.put( "ORMClassSmartResource", cslu.class );
      map.put( "ORMAbstractPersistableClassSmartResource", csls.class );
      map.put( "ORMComponentClassSmartResource", cslv.class );
      map.put( "ORMImplResource", cslw.class );
      map.put( "ORMClassTableResource", cwaa.class );
      map.put( "ORMClassResource", cslt.class );
      map.put( "BPCreatePoolResource", crab.class );
      map.put( "SplitBPSequenceFlowResource", crwy.class );
      map.put( "ReturnMessageFlowResource", crwp.class );
      map.put( "BPGatewayChoreographyResource", crbn.class );
      map.put( "CombinedFragmentOperatorKindResource", cuub.class );
      map.put( "DBViewJoinSmartResource", cyph.class );
      map.put( "DBViewJoinInnerResource", cypd.class );
      map.put( "DBViewJoinLeftResource", cype.class );
      map.put( "DBViewJoinRightResource", cypg.class );
      map.put( "DBViewJoinFullOuterResource", cypc.class );
      map.put( "RestResourceBodyMultiplicityOneResource", cwyg.class );
      map.put( "RestResourceBodyMultiplicityManyResource", cwyf.class );
        
      // The printed parameter name aMap matches the receiver used in every generated call line.
      wtr.println( "  public static void initResources(ClassNameRegistry aMap) {" );
      // Iteration follows the comparator, so the generated calls come out in ascending name order.
      for( Iterator it = map.entrySet().iterator(); it.hasNext(); ) { 
         Map.Entry entry = (Map.Entry)it.next();
         final String typeName = (String)entry.getKey(); 
         final Class cls = (Class)entry.getValue();
         // Names and class names are placed between quotes without escaping, so they must not
         // contain quotes or backslashes; getName gives the fully qualified binary name.
         wtr.println( "    aMap.putClassName(" + "\"" + typeName + "\"" + ", " + 
               "\"" + cls.getName() + "\"" + ");" );
      }
      wtr.println( "  }" );
   }

   private void writeHeader( PrintWriter wtr ) {
      wtr.println( "// THIS IS GENERATED FILE, DO NOT MODIFY" );
      // The literal embeds CRLF breaks, and println appends the platform line separator after
      // them.
      wtr.println( "package v;\r\n\r\npublic class mrs {\r\n" );
   }

   private void writerFooter( PrintWriter wtr ) {
      // Closes the class opened by writeHeader.
      wtr.println( "}" );
   }
   
}
