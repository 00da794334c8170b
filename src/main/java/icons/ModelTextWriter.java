/*
 * Turns a parsed node tree back into text by walking each node's chain of PathNodes from its start
 * node to its end node and writing each path node's text in order. When the walk reaches a
 * non-empty child's start node, it hands off to the child's own visit and resumes after that
 * child's end node, so text covered by a child is written by the child. Every typed visit overload
 * funnels into that generic walk, except that line nodes may add a newline and skipped nodes write
 * nothing. Before a path node's own text, the text of the chain reached through its prev link is
 * written. toText wraps the whole walk to produce an in-memory string.
 */
package icons;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Writes the model text into the given stream. 
 * Does NO flushes or close on the stream.
 *
 */
public class ModelTextWriter implements NodeVisitor {

    /**
     * All output goes through this writer in traversal order; write failures are logged rather
     * than thrown, so a failed write leaves the output partial.
     */
    protected OutputStreamWriter writer;

    /**
     * Create a new model writer.
     * 
     * @param writer
     *            a stream to write to
     */
    public ModelTextWriter(OutputStreamWriter writer) {
        this.writer = writer;
    }

    /**
     * Logs, in one ErrorLogger call per node, the bracketed text of each node from the head of the
     * prev chain forward through next() links until null; nothing is logged when node.prev is
     * null.
     */
    public static void printPath(PathNode node) {
        PathNode c = node.prev;
        if (c != null) {
            while (c.prev != null) {
                c = c.prev;
            }
            while (c != null) {
                ErrorLogger.log("[" + identity(c.text) + "]");
                c = c.next();
            }
        }
    }
    
    /**
     * Empty nodes write nothing and return the context unchanged. Example: with path nodes A B C D
     * E for this node and one child covering C to D, the walk writes A and B, meets C as the
     * child's start, lets the child write C and D, jumps to D, and the trailing loop writes E, the
     * end node. A child that starts at this node's first path node is entered before anything is
     * written.
     */
    public Object visit(AbstractNode node, Object context) {
        if (node.isEmpty()) {
            return context;
        }

        PathNode currentNode = node.startNode();
        // The loop steps with next() before each test, so it begins from a fresh node attached to
        // the start node rather than from the start node itself.
        PathNode current = new PathNode();
        current.attach(currentNode);

        for (int i = 0; i < node.childCount(); i++) {
            AbstractNode child = (AbstractNode) node.childAt(i);
            // Empty children are passed over without moving current, so any path nodes before the
            // next non-empty child's start are written by this loop as ordinary nodes.
            if (!child.isEmpty()) {
                
                do {
                    // A missing link is logged with the current node's description and hash code
                    // before the step.
                    if (current.next() == null) {
                        ErrorLogger.log(
                            "!!!!!!!!!!!!!!!!!> " + current.describe() + "; " + current.hashCode());
                    }
                    current = current.next();
                    if (current == child.startNode()) {
                        // The child's return value is ignored, and the same context is passed
                        // down.
                        child.accept(this, context);
                        // Resuming from the child's end node makes the next step land on the path
                        // node right after the child.
                        current = child.endNode();
                        break;
                    }
                    else {
                        writeNode(current);
                    }
                } while (true);
            }
        }

        // Skipped when the last child already ended on this node's end node; otherwise every
        // remaining path node is written, up to and including the end node.
        if (current != node.endNode()) {
            do {
                current = current.next();
                writeNode(current);
            } while (current != node.endNode());
        }

        return context;
    }

    /**
     * Writes the prev-chain text first, then the node's own text. Any Throwable, including an
     * IOException from the writer, is logged and swallowed, so the walk goes on with the next
     * node.
     */
    protected void writeNode(PathNode current) {
        try {
            writer.write(treeToString(current));
            writer.write(identity(current.text));
        } catch (Throwable err) {
            ErrorLogger.logThrowable(err);
        }
    }

    // Collects the text of the chain reached through the node's prev link, starting at its head
    public static String treeToString(PathNode current) {
        PathNode c;
        StringBuffer sb = new StringBuffer(); // $codepro.audit.disable
                                                // closeWhereCreated
        c = current.prev;
        // A node with no prev link contributes an empty string.
        if (c != null) {
            while (c.prev != null) { // $codepro.audit.disable
                                        // emptyWhileStatement
                c = c.prev;
            }
            // The forward walk stops only when next() returns null, so it covers the chain from
            // its head to its last node.
            while (c != null) {
                sb.append(identity(c.text));
                c = c.next();
            }
        }
        return sb.toString();
    }

    /**
     * Uses a private in-memory writer with the platform default charset, which out.toString also
     * decodes with. The flush is needed because OutputStreamWriter buffers encoded bytes; without
     * it the result could be cut short. The generic visit is called directly, so a LineNode root
     * gets no trailing newline. On failure the error is logged and whatever bytes reached the
     * buffer are returned.
     */
    public static String toText(AbstractNode node) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            OutputStreamWriter writer = new OutputStreamWriter(out);
            new ModelTextWriter(writer).visit(node, null);
            writer.flush();
            writer.close();
        } catch (Throwable e) {
            ErrorLogger.logThrowable(e);
        }

        return out.toString();
    }

    /**
     * Returns the text unchanged; every text write in this class passes through here.
     */
    private static String identity(String o) {
        return o; 
    }

    @Override
    public Object visitNode(AbstractNode node, Object arg) {
        return visit(node, arg);
    }

    @Override
    public Object visit(LineNode node, Object arg) {
        // The line's content is written first, then a newline unless the line already ends in one.
        // That is the case when the end node has empty text and its predecessor's text contains a
        // line feed or carriage return. Example: an empty end node preceded by text ending in a
        // line feed adds nothing, while an end node whose text is ";" always gets the separator.
        // The end node's text must be non-null whenever the end node exists.
        visit((AbstractNode) node, arg);
        PathNode nd = node.endNode();
        if (nd != null && nd.text.length() == 0
                && nd.prev != null) {
            nd = nd.prev;
            if (nd.text.indexOf("\n") >= 0
                    || nd.text.indexOf("\r") >= 0) {
                return arg;
            }
        }
        try {
            // A failed newline write is logged, and the method still returns arg.
            writer.write(LineSeparators.NEWLINE);
        } catch (IOException e) {
            ErrorLogger.log(e);
        }
        return arg;
    }

    @Override
    public Object visit(AssignmentNode node, Object arg) {
        // The cast selects the generic visit(AbstractNode, Object); without it this call would
        // resolve to this same overload and recurse without end. Every overload below except the
        // SkippedNode one follows this pattern, so each of these node types must be an
        // AbstractNode at run time, or the cast throws ClassCastException.
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(BlockNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(BreakNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(CaseNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(CastNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(CatchNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(ClassDeclarationNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(CommentNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(ConditionNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(ConstantNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(ContinueNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(DeclarationNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(DefaultNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(DoNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(ElseNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

	@Override
	public Object visit(ModelNode7 node, Object arg) {
		return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(EnumNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(FieldNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(ForNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(FunctionNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(IdentifierNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(IfNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(ImportNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(IndexNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(InvocationNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(LabelNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(LambdaNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(ListNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(LiteralNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(LoopNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

    @Override
	public Object visit(MapNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

    @Override
	public Object visit(MemberNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

    @Override
	public Object visit(MethodNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

    @Override
	public Object visit(ModifierNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

    @Override
	public Object visit(NameNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

    @Override
	public Object visit(VisitableNode2 node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

    @Override
	public Object visit(NegationNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

    @Override
	public Object visit(VisitableLink node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

    @Override
	public Object visit(NullNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

    @Override
	public Object visit(OperandNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

    @Override
	public Object visit(OperatorNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

    @Override
	public Object visit(VisitableNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(PackageNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(ParameterNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}
	
	public Object visit(ParenthesisNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(PropertyNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(QualifierNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(RangeNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}
	
	public Object visit(ReferenceNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

    public Object visit(ReturnNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(SelectorNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(SequenceNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(SignatureNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(SliceNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(StringNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(SwitchNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(TernaryNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    @Override
    public Object visit(ExpressionNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

	@Override
	public Object visit(ThrowNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

    @Override
    public Object visit(TryNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

	public Object visit(TupleNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(TypeNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(UnaryNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

    public Object visit(BinaryNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }
    
    public Object visit(VariableNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }
    
    public Object visit(WhileNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }
    @Override
    public Object visit(VisitorNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }


	@Override
	public Object visit(YieldNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}
	
	@Override
	public Object visit(ModelLeafNode node, Object arg) {
	    return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(ArgumentNode node, Object arg) {
	    return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(ArrayNode node, Object arg) {
	    return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(TypedOperatorNode node, Object arg) {
	    return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(AnnotationNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(AccessNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	@Override
	public Object visit(AliasNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(IntegerSlotNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(IntegerValueNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(VisitableElement node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(TypedLeafNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(BooleanNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(CallNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(ClauseNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(CompareNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(CompoundNode node, Object arg) {
	    return visit((AbstractNode) node, arg);
	}
	
	public Object visit(VisitableElement3 node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(DictionaryNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(EntryNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(ExportNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(FilterNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(FinallyNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(VisitableNode5 node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(GuardNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(InitializerNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(InterfaceNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(KeyNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(KeywordNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

	public Object visit(VisitableNode3 node, Object arg) {
        return visit((AbstractNode) node, arg);
	}
	
	public Object visit(LetNode node, Object arg) {
        return visit((AbstractNode) node, arg);
	}

    public Object visit(MatchNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    public Object visit(ModuleNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    public Object visit(NumberNode node, Object context) {
        return visit((AbstractNode) node, context);
    }

    public Object visit(TypedNode2 node, Object context) {
        return visit((AbstractNode) node, context);
    }

	public Object visit(ObjectNode node, Object arg) {
		return visit((AbstractNode) node, arg);
	    
	}

    public Object visit(VisitableObject node, Object arg) {       
        return visit((AbstractNode) node, arg);
    }

    public Object visit(ValueNode node, Object arg) {       
        return visit((AbstractNode) node, arg);
    }

    public Object visit(PatternNode node, Object arg) {       
        return visit((AbstractNode) node, arg);
    }

    /**
     * Writes nothing and returns null rather than arg. When this is reached through accept from a
     * parent's walk, the parent then jumps to this node's end, so none of its path nodes appear in
     * the output.
     */
    public Object visit(SkippedNode node, Object arg) {       
        return null;
    }

    public Object visit(VisitableShape node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

    public Object visit(ProgramNode node, Object arg) {
        return visit((AbstractNode) node, arg);
    }

	@Override
	public Object visit(ScopeNode node, Object arg) {
		return visit((AbstractNode) node, arg);
	}

	public Object visit(ModelNode2 node, Object arg) {
		return visit((AbstractNode) node, arg);
	}

}
