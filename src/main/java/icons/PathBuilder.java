/*
 * Records a path as an ordered list of Column steps, in which the same step may recur. Occurrence
 * counting lets a CompositeNode keep separate branch lists for each time it appears. A builder
 * starts as the root, and start turns it into a labelled branch with an owner; alongside the steps
 * it keeps a counter, a fork owner and a stack of Reference objects. print renders the path
 * recursively through the fork branches, copyTo clones it while remapping stacked branch
 * references to their copies, and closesLoop detects a repeated cycle.
 */
package icons;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

/**
 * Generador de una ruta en base a nodos.
 */
public class PathBuilder implements Reference {
	/**
	 * Created lazily and set back to null when emptied by removeStep or removeStepAt, so a null
	 * list means no steps.
	 */
	private ArrayList items;
	private boolean root;
	private String label;
	private Column owner;
	private int counter=0;
	private CompositeNode forkOwner;

	// Stack of references in the path.
	private Stack stack;

	/**
	 * Constructor principal.
	 */
	public PathBuilder(){
		super();
		initialize();
	}

	protected void initialize(){
		setRoot(true);
	}

	// Items (list of nodes)

	protected void setItems(ArrayList value){items=value;}
	protected ArrayList getItems(boolean createIfNull){
		if(items==null&&createIfNull){setItems(new ArrayList());}
		return items;
	}

	// Steps

	public void addStep(Column value){
		if(value!=null){getItems(true).add(value);}
	}

	/**
	 * Returns null for any index when no list exists; with a list, an out-of-range index throws as
	 * ArrayList does.
	 */
	public Column getStep(int index){
		ArrayList list=getItems(false);
		return list!=null?(Column)list.get(index):null;
	}

	public boolean removeStep(Column value){
		if(value!=null){
			ArrayList list=getItems(false);
			if(list!=null&&list.remove(value)){
				if(list.isEmpty()){setItems((ArrayList)null);}
				return true;
			}
		}
		return false;
	}

	public boolean removeStepAt(int index){
		ArrayList list=getItems(false);
		if(list!=null&&list.remove(index)!=null){
			if(list.isEmpty()){setItems((ArrayList)null);}
			return true;
		}
		return false;
	}

	public void removeLastStep(){
		ArrayList list=getItems(false);
		if(list!=null){list.remove(list.size()-1);}
	}

	public Column getLastStep(){return getStep(getStepCount()-1);}
	public int getStepCount(){
		ArrayList list=getItems(false);
		return list!=null?list.size():0;
	}

	public void describe(boolean forks,boolean leaves){
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		print(new PrintStream(out),forks,leaves);
		PathBuilder.log(new String(out.toByteArray()));
	}

	public void print(PrintStream out,boolean forks,boolean leaves){
		// firstStep turns true once anything is printed. After that a ">" precedes each item, and
		// the final newline is written only if something was printed.
		boolean firstStep=false;
		for(int i=0;i<getStepCount();i++){
			Column stepi=getStep(i);
			if(forks&&stepi instanceof CompositeNode){
				if(!firstStep){firstStep=true;}
				else{out.print(">");}
				out.print("Fork(");
				CompositeNode n=(CompositeNode)stepi;
				// This is the zero-based occurrence of this fork so far. If the fork sits at
				// indices 1 and 4, then at i=4 the count up to 4 is 2, which selects branch list
				// 1.
				int startIndex=countStepUpTo(stepi,i)-1;
				List<PathBuilder> branchList=n.getBranches(this,startIndex);
				for(int k=0;k<branchList.size();k++){
					PathBuilder b=branchList.get(k);
					b.print(out,forks,leaves);
					if(k<branchList.size()-1){out.print(",");}
				}
				out.print(")");
			}
			else if(leaves&&stepi instanceof LeafNode){
				if(!firstStep){firstStep=true;}
				else{out.print(">");}
				out.print(stepi.getName());
			}
			else if(forks&&stepi instanceof AdapterNode){
				if(!firstStep){firstStep=true;}
				else{out.print(">");}
				out.print(stepi.getName());
			}
		}
		if(firstStep){out.print("\n");}
	}

	protected PathBuilder duplicate(){
		PathBuilder result=new PathBuilder();
		copyTo(result);
		return result;
	}

	protected void copyTo(PathBuilder other){
		// Maps each branch builder of this path to its counterpart in the copy, so the stacked
		// references can be redirected.
		HashMap replacements=new HashMap();
		for(int i=0;i<getStepCount();i++){
			Column stepi=getStep(i);
			if(stepi instanceof CompositeNode){
				CompositeNode composite=(CompositeNode)stepi;
				other.addStep(composite);
				// Let the fork set up its branches for the copy.
				composite.copyBranches(this,other);
				// The copy has received the same steps in the same order, so the fork's occurrence
				// index is the same in both paths.
				int startIndex=countStepUpTo(composite,i)-1;
				List<PathBuilder> thisBranches=composite.getBranches(this,startIndex);
				List<PathBuilder> otherBranches=composite.getBranches(other,other.countStepUpTo(composite,i)-1);
				// Map the original branch and its copy
				for(int k=0;k<thisBranches.size();k++){
					replacements.put(thisBranches.get(k),otherBranches.get(k));
				}
			}
			else{other.addStep(stepi);}
		}
		Stack s=getStack(false);
		if(s!=null){
			for(int i=0;i<stackSize();i++){
				// Each stacked reference is replaced by its mapped copy; a reference with no entry
				// in the map is pushed as null.
				other.pushStack((Reference)replacements.get(s.get(i)));
			}
		}
		other.counter=counter;
	}

	/**
	 * Counts the positions where value immediately follows parent; for example, the path A B A B
	 * gives 2 for (B, A).
	 */
	public int countPairs(Column value,Column parent){
		int result=0;
		for(int i=getStepCount()-1;i>=0;i--){
			if(getStep(i)==value&&i>0&&getStep(i-1)==parent){result++;}
		}
		return result;
	}

	public int countStep(Column value){return countStepUpTo(value,getStepCount()-1);}
	public int countStepUpTo(Column value,int startIndex){
		int result=0;
		for(int i=startIndex;i>=0;i--){if(getStep(i)==value){result++;}}
		return result;
	}

	/**
	 * Which occurrence of the step the one at the index is (1 for the first): the count of the
	 * step in 0..index. Branch lists of a fork are kept per occurrence, at this value minus one.
	 */
	public int indexOfStep(Column value,int index){return countStepUpTo(value,index);}
	public int getSegmentIndex(Column value,int index){return countStepUpTo(value,index);}

	// Root
	protected void setRoot(boolean value){root=value;}
	public boolean isRoot(){return root;}

	// Label
	protected void setLabel(String value){label=value;}
	public String getLabel(){return label;}

	// Owner
	public Column getOwner(){return owner;}
	public void setOwner(Column value){owner=value;}

	public void start(String label,Column owner){
		setRoot(false);
		setLabel(label);
		setOwner(owner);
	}

	/**
	 * Takes the segment after the last occurrence of value and returns true if it equals the
	 * segment after an earlier occurrence, or the prefix before the earliest one. For example,
	 * with value X and steps A X B X B, the last X is at 3, so the cycle is index 4 (B); the X at
	 * 1 gives the segment 2..2 (B), which matches.
	 */
	public boolean closesLoop(AdapterNode value){
		int cycleStart=-1,cycleEnd=-1;
		for(int i=getStepCount()-1;i>=0;i--){
			if(getStep(i)==value){
				cycleStart=i+1;
				cycleEnd=getStepCount()-1;
				break;
			}
		}
		if(cycleStart==-1){return false;} // Not a loop
		int matchEnd=cycleStart;
		for(int i=cycleStart-2;i>=0;i--){
			if(getStep(i)==value){
				int otherStart=i+1;
				// matchEnd holds the start of the later segment, so subtracting 2 skips the value
				// step just before it.
				int otherEnd=matchEnd-2;
				// Moving backwards, so the first end is the second start
				matchEnd=otherStart;
				if(matchRange(cycleStart,cycleEnd,otherStart,otherEnd)){
					return true;
				}
			}
		}
		// Finally compares the cycle with the steps before the earliest occurrence; for example,
		// in B X B, index 0 matches index 2.
		return matchRange(cycleStart,cycleEnd,0,matchEnd-2);
	}

	private boolean matchRange(int startIndex0,int endIndex0,int startIndex1,int endIndex1){
		if(endIndex0-startIndex0!=endIndex1-startIndex1){return false;} // Assuming pointer equality of Step
		for(int i=0;i<=endIndex0-startIndex0;i++){
			if(getStep(i+startIndex0)!=getStep(i+startIndex1)){return false;}
		}
		return true;
	}

	// Counter
	public int getCounter(){return counter;}
	public void incrementCounter(){counter++;}
	/**
	 * Never goes below zero, and returns the value after the step.
	 */
	public int decrementCounter(){
		if(counter>0){counter--;}
		return getCounter();
	}

	// Fork Owner
	public CompositeNode getForkOwner(){return forkOwner;}
	public void setForkOwner(CompositeNode value){forkOwner=value;}

	// Stack
	public Stack getStack(boolean createIfNull){
		if(stack==null&&createIfNull){stack=new Stack();}
		return stack;
	}

	public void setStack(Stack value){stack=value;}

	protected void pushStack(Reference value){getStack(true).push(value);}
	protected Reference peekStack(){
		Stack s=getStack(false);
		return s!=null?(Reference)s.peek():null;
	}

	protected Reference popStack(){
		Stack s=getStack(false);
		return s!=null?(Reference)s.pop():null;
	}

	protected int stackSize(){
		Stack s=getStack(false);
		return s!=null?s.size():0;
	}

	public PathBuilder self(){return this;}

	protected static void log(String msg){}

	public void append(Column value){
		addStep(value);
	}

	public void pushReference(Reference value){pushStack(value);}

	/**
	 * Returns every field to the state of a new builder: root true, counter 0, and no steps,
	 * label, owner, fork owner or stack.
	 */
	public void reset(){
		setItems((ArrayList)null);
		setRoot(true);
		setLabel(null);
		setOwner(null);
		counter=0;
		setForkOwner(null);
		setStack(null);
	}
}
