package icons;

/**
 * This class provides the factory methods that choose the state adapters, the state objects and
 * the view objects for each other.
 */
public class AdapterFactory {

  /**
   * This creates the adapter for the specified canvas.
   * 
   * @param canvas This is the view object of the canvas.
   * @return The returned object is the adapter for the canvas.
   */
  StyleSync createCanvasAdapter(CanvasTarget canvas) {

    // The return object.
    return new StyleSync();
  }

  /**
   * This method creates a responder adapter for the view and model object, chosen by the type of
   * the node binder.
   * 
   * @param binder This is the node binder whose type selects the adapter.
   * @return The returned object is the adapter, or null for an unknown type.
   */
  public StateAdapter createShapeAdapter(NodeBinder binder) {

    // The adapter being generated.
    NodeSync adapter = null;

    // Choose the specialized component adapter.
    int type = binder.getType();
    // Each binder type code maps to one adapter class. Any code not listed returns null, so
    // callers must check the result.
    if (type == 0x2388) {
      adapter = new ConnectorLabelAdapter();
    } else if (type == 0x239a) {
      adapter = new CircleSync();
    } else if (type == 0x238e) {
      adapter = new CurveAdapter();
    } else if (type == 0x2353 || type == 0x2351 || type == 0x2352 || type == 0x2384 || type == 0x2350) {
      adapter = new ImageSync();
    } else if (type == 0x2396 || type == 0x239b || type == 0x2397 || type == 0x2398 || type == 0x2399
        || type == 0x23be || type == 0x23d2 || type == 0x23d7) {
      adapter = new ShapeSync();
    } else if (type == 0x2386) {
      adapter = new ClearableGroupSync();
    } else if (type == 0x2454) {
      adapter = new GroupAdapter();
    } else if (type == 0x23cd) {
      adapter = new ElementSync();
    } else if (type == 0x23aa || type == 0x23ab || type == 0x23ac) {
      // These three codes all share one adapter.
      adapter = new BoundsSync();
    }

    // This is the return object.
    return adapter;
  }

  /**
   * This method creates the path adapter for the specified path target. This chooses the adapter
   * based on the type of the path.
   * 
   * @param target This is the type of path object that needs to be synchronized.
   * @return The returned object is the responder to update the path, or null for an unknown type.
   */
  NoOpSync createPathAdapter(PathTarget target) {

    // The responder being generated.
    NoOpSync adapter = null;
    // Path types 1001 to 1006 have adapters, with 1003 and 1004 sharing one. Any other type
    // returns null.
    int pathStyle = target.getType();

    if (pathStyle == 1001) {
      adapter = new RectangleSync();
    }

    else if (pathStyle == 1002) {
      adapter = new BoundsSync2();
    }

    else if (pathStyle == 1003 || pathStyle == 1004) {
      adapter = new ScaleSync();
    }

    else if (pathStyle == 1005) {
      adapter = new IntBoundsSync();
    }

    else if (pathStyle == 1006) {
      adapter = new PointPairSync();
    }

    // This is the responder for the specified object.
    return adapter;
  }

  /**
   * This method creates the adapter to synchronize a shape node with its state. The selection is
   * based on the class of the shape node.
   * 
   * @param node This is the shape node to be synchronized.
   * @return The returned object is one of the supported adapters, or null for an unknown node.
   */
  StateAdapter createNodeAdapter(ShapeNode node) {

    // The return adapter.
    BaseShapeAdapter adapter = null;

    // The responder for the path node.
    if (node instanceof PathNode) {
      // The instanceof tests run in order and the first match wins. A node of more than one of
      // these types gets the earlier adapter. Any other node returns null.
      adapter = new FillSync();
    }

    // The responder for the linear gradient.
    else if (node instanceof LinearGradientTarget) {
      adapter = new LinearGradientAdapter();
    }

    // The responder for the rectangle points.
    else if (node instanceof RectPoints) {
      adapter = new RectPointsSync();
    }

    // The responder for the empty node.
    else if (node instanceof EmptyNode) {
      // An empty node gets the adapter that copies nothing in either direction.
      adapter = new NoOpAdapter();
    }

    // This is the response with the correct binding.
    return adapter;
  }

  /**
   * This method creates the adapter to synchronize an image target with its state. The selection
   * is based on the class of the image target.
   * 
   * @param target This is the image object that is to be synchronized.
   * @return The returned object is one of the supported adapters, or null for an unknown target.
   */
  StateAdapter createImageAdapter(ImageTarget target) {

    // The return adapter.
    PaintSync adapter = null;

    // The responder for opaque objects.
    if (target instanceof OpaqueImage) {
      // The first matching image class wins, so the order matters for a target of more than one
      // type. An unknown target returns null.
      adapter = new OpacitySync();
    }

    // These are the responders for the various other state objects.
    else if (target instanceof TransformImage) {
      adapter = new ShapeTransformSync();
    } else if (target instanceof PaintImage) {
      adapter = new PaintSync();
    }

    // This is the responder instance.
    return adapter;
  }

  /**
   * This method returns the node state to use for the shape node. It only creates a new state
   * object if the provided state does not have the type that the node needs.
   * 
   * @param node This is the shape node that is to be synchronized.
   * @param state This is the state previously being used by the node.
   * @return The argument state is returned if it is of the correct type. Otherwise, a new state is
   *         created and returned, or null for an unknown node.
   */
  NodeState reuseOrCreateNodeState(ShapeNode node, NodeState state) {

    // The return state.
    NodeState result = null;

    // The state for the path node.
    if (node instanceof PathNode) {
      // The stored state is returned as is when its class fits, which keeps its values. A null or
      // mismatched state is replaced by a new one. These pairs must match the adapters in
      // createNodeAdapter.
      if (state instanceof PathState) {
        result = state;
      } else {
        result = new PathState();
      }
    }

    // The state for the linear gradient.
    else if (node instanceof LinearGradientTarget) {
      if (state instanceof GradientState) {
        result = state;
      } else {
        result = new GradientState();
      }
    }

    // The state for the rectangle points.
    else if (node instanceof RectPoints) {
      if (state instanceof PathModel) {
        result = state;
      } else {
        result = new PathModel();
      }
    }

    // The state for the empty node.
    else if (node instanceof EmptyNode) {
      // An empty node still gets its own state type, so a type check on the node state never sees
      // null.
      if (state instanceof EmptyState) {
        result = state;
      } else {
        result = new EmptyState();
      }
    }

    // This is the correct state object to use.
    return result;
  }

  /**
   * This method returns the image state to use for the image target. It only creates a new state
   * object if the provided state does not have the type that the target needs.
   * 
   * @param target This is the image object that is to be synchronized.
   * @param state This is the state previously being used by the image.
   * @return The argument state is returned if it is of the correct type. Otherwise, a new state is
   *         created and returned, or null for an unknown target.
   */
  BoundsModel reuseOrCreateImageState(ImageTarget target, BoundsModel state) {

    // The return state.
    BoundsModel result = null;

    // The state for opaque objects.
    if (target instanceof OpaqueImage) {
      // These pairs must match the adapters in createImageAdapter, since each adapter casts the
      // state it is given.
      if (state instanceof OpacityState) {
        result = state;
      } else {
        result = new OpacityState();
      }

    }

    // These are the states for the other image objects.
    else if (target instanceof TransformImage) {
      if (state instanceof TransformState) {
        result = state;
      } else {
        result = new TransformState();
      }
    } else if (target instanceof PaintImage) {
      if (state instanceof PaintState) {
        result = state;
      } else {
        result = new PaintState();
      }
    }

    // This is the correct state object to use.
    return result;
  }

  /**
   * This method creates the responder needed to synchronize the fill state to the fill kind.
   * 
   * @param kind This is the fill kind for which the synchronizer is needed, may be null.
   * @return This is the synchronizer for the fill kind, or null if there is none.
   */
  StateAdapter createFillAdapter(FillKind kind) {

    // Generate the responder for the specified fill.
    ItemSync adapter = null;
    // A null kind, or any type other than 0 and 1, returns null.
    if (kind != null) {
      int kindConstant = kind.getType();
      // Type 1 and type 0 must pair the same way as in reuseOrCreateFillState: 1 with GroupModel
      // and 0 with ClearFillState.
      if (kindConstant == 1) {
        adapter = new GroupSync2();
      } else if (kindConstant == 0) {
        adapter = new GradientFillAdapter();
      }
    }

    // The return object is the adapter.
    return adapter;
  }

  /**
   * This method creates a new state for the specified target type if the target type does not have
   * the correct state already.
   * 
   * @param target This is the view object for which the state is needed.
   * @param state This is the state to see if it is still valid and can be reused.
   * @return This is the state that is needed for the target and may not be a new one if the passed
   *         one is of the right type.
   */
  Object reuseOrCreateState(Object target, Object state) {

    // The return object.
    Object result = null;

    // The layer object.
    if (target instanceof LayerTarget) {
      // Each view class pairs with one state class. These pairs mirror createStateFor, so adding a
      // type needs both methods changed.
      if (state instanceof LayerModel) {
        result = state;
      } else {
        result = new LayerModel();
      }
    }

    // The group object.
    else if (target instanceof GroupTarget) {
      if (state instanceof GroupState) {
        result = state;
      } else {
        result = new GroupState();
      }
    }

    // The transform object.
    else if (target instanceof TransformTarget) {
      if (state instanceof StyleModel) {
        result = state;
      } else {
        result = new StyleModel();
      }
    }

    // The text label object.
    else if (target instanceof FontTarget) {
      if (state instanceof TextState) {
        result = state;
      } else {
        result = new TextState();
      }
    }

    // The fill style object.
    else if (target instanceof FillTarget) {
      if (state instanceof FillStyleState) {
        result = state;
      } else {
        result = new FillStyleState();
      }
    }

    // The shape list object.
    else if (target instanceof Container3) {
      // Container3 is tested before ContainerTarget, so a target of both types gets a
      // ShapeListModel.
      if (state instanceof ShapeListModel) {
        result = state;
      } else {
        result = new ShapeListModel();
      }
    }

    // The container object.
    else if (target instanceof ContainerTarget) {
      if (state instanceof ContainerState) {
        result = state;
      } else {
        result = new ContainerState();
      }
    }

    // This is the response for the supplied state.
    return result;
  }

  /**
   * This method creates the view object that matches the state object.
   * 
   * @param state This is the state object to be synchronized.
   * @return This is the new view object for the state, or null for an unknown state.
   */
  Object createStateFor(Object state) {

    // The view object to be returned.
    Object target = null;

    // The layer object.
    if (state instanceof LayerModel) {
      // Each model class maps to a fresh view object. The pairs are those of reuseOrCreateState in
      // reverse.
      target = new LayerTarget();
    }

    // The group object.
    else if (state instanceof GroupState) {
      target = new GroupTarget();
    }

    // The transform object.
    else if (state instanceof StyleModel) {
      target = new TransformTarget();
    }

    // The text label object.
    else if (state instanceof TextState) {
      target = new FontTarget();
    }

    // The fill style object.
    else if (state instanceof FillStyleState) {
      target = new FillTarget();
    }

    // The shape list object.
    else if (state instanceof ShapeListModel) {
      target = new Container3();
    }

    // The container object.
    else if (state instanceof ContainerState) {
      target = new ContainerTarget();
    }

    // This is the view to use.
    return target;
  }

  /**
   * This method creates the fill kind object for the specified model object.
   * 
   * @param fill This is the fill model object for which a view object is needed.
   * @return This is the fill view to use with the specified fill model object.
   */
  FillKind createFillFor(FillState fill) {

    // Create the needed fill view for the specified model.
    FillKind target = null;
    // These pairs mirror reuseOrCreateFillState. Any other fill, or null, returns null.
    if (fill instanceof GroupModel) {
      target = new GroupFill();
    } else if (fill instanceof ClearFillState) {
      target = new ClearFill();
    }

    // This is the correct fill view return object.
    return target;
  }

  /**
   * This method creates a new fill state for the specified fill kind if the fill kind does not have
   * the correct state already.
   * 
   * @param target This is the fill kind for which the state is needed, may be null.
   * @param fill This is the state to see if it is still valid and can be reused.
   * @return This is the state that is needed for the fill kind and may not be a new one if the
   *         passed one is of the right type.
   */
  FillState reuseOrCreateFillState(FillKind target, FillState fill) {

    // The return object.
    FillState result = null;

    // Determine if the passed object works with the kind of fill needed.
    if (target != null) {
      int kind = target.getType();
      // A null kind, or any type other than 0 and 1, returns null.
      if (kind == 1) {
        if (fill instanceof GroupModel) {
          result = fill;
        } else {
          result = new GroupModel();
        }
      } else if (kind == 0) {
        if (fill instanceof ClearFillState) {
          result = fill;
        } else {
          result = new ClearFillState();
        }
      }
    }

    // This is the return state.
    return result;
  }

  /**
   * This method creates a new state for the specified path kind if the path kind does not have the
   * correct state already.
   * 
   * @param target This is the path for which the state is needed.
   * @param state This is the state to see if it is still valid and can be reused.
   * @return This is the state that is needed for the path and may not be a new one if the passed
   *         one is of the right type.
   */
  BrushState reuseOrCreateBrushState(PathTarget target, BrushState state) {

    // The return object.
    BrushState result = null;

    // This is a gradient brush object.
    if (target instanceof GradientBrush) {
      // Each brush class keeps a stored state of its matching class and otherwise gets a new one.
      // Any other target returns null.
      if (state instanceof GradientBrushState) {
        result = state;
      } else {
        result = new GradientBrushState();
      }
    }

    // This is a solid brush object.
    else if (target instanceof SolidBrush) {
      if (state instanceof SolidBrushState) {
        result = state;
      } else {
        result = new SolidBrushState();
      }
    }

    // This is a ruler brush object.
    else if (target instanceof RulerBrush) {
      if (state instanceof RulerModel) {
        result = state;
      } else {
        result = new RulerModel();
      }
    }

    // This is an image brush object.
    else if (target instanceof ImageBrush) {
      if (state instanceof ImageBrushState) {
        result = state;
      } else {
        result = new ImageBrushState();
      }
    }

    // This is an empty brush object.
    else if (target instanceof NoBrush) {
      if (state instanceof NoBrushState) {
        result = state;
      } else {
        result = new NoBrushState();
      }
    }

    // This is a texture brush object.
    else if (target instanceof TextureBrush) {
      if (state instanceof TextureBrushState) {
        result = state;
      } else {
        result = new TextureBrushState();
      }
    }

    // This is the return state.
    return result;
  }
}
