/*
 * A single function object that carries out about thirty unrelated operations, selected by the
 * kind byte. Each operation reads its captured payload and usually also the invoke argument. The
 * cases bind SQL arguments, clamp scroll deltas, copy graphics-layer properties, track snapshot
 * reads and watched objects, and run work-status queries. Others match drag MIME types, fill in
 * link styles, and post a converted Long to a MediatorData. Most cases mutate the payload or the
 * argument and return UnitValue.INSTANCE; the rest return a computed value.
 */
package unnamed;

import android.content.ClipDescription;
import android.graphics.drawable.Drawable;

import androidx.work.WorkQuery;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.PreferenceUtils;
import androidx.work.impl.utils.StatusRunnable;

import com.inmobi.media.S5;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import kotlinx.serialization.KSerializer;

public final class DispatchingFunction implements ContentFunction {

    /**
     * Picks the case in invoke; any value outside 0 to 28 falls through to the default branch,
     * which expects a MediatorData payload.
     */
    public final byte kind;
    /**
     * Captured object for the chosen case; its type must match the cast in that case, or invoke
     * throws ClassCastException.
     */
    public final Object payload;

    public DispatchingFunction(byte kind, ContentFunction function, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object item) {
        switch (kind) {
            case 0: {
                final BoundQuery query = (BoundQuery) payload;
                final SqlStatement statement = (SqlStatement) item;
                int argCount = query.argCount;
                // Positions are bound from 1 up to argCount inclusive, matching SQL's 1-based
                // parameters, so every binding array needs length at least argCount + 1; with
                // argCount 0 nothing is bound.
                if (1 <= argCount) {
                    int index = 1;
                    while (true) {
                        // Type codes: 1 binds null, 2 a long, 3 a double, 4 text and 5 a blob,
                        // while any other code leaves that position unbound; for example, argCount
                        // 2 with types at 1 and 2 of 2 and 4 binds longBindings[1] and then
                        // stringBindings[2].
                        int type = query.bindingTypes[index];
                        if (type == 1) {
                            statement.bindNull(index);
                        } else if (type == 2) {
                            statement.bindLong(index, query.longBindings[index]);
                        } else if (type == 3) {
                            statement.bindDouble(index, query.doubleBindings[index]);
                        } else if (type == 4) {
                            final String text = query.stringBindings[index];
                            if (text == null) {
                                CoroutineErrors.throwIllegalArgument("Required value was null.");
                                return null;
                            }
                            statement.bindText(index, text);
                        } else if (type == 5) {
                            final byte[] blob = query.blobBindings[index];
                            if (blob == null) {
                                CoroutineErrors.throwIllegalArgument("Required value was null.");
                                return null;
                            }
                            statement.bindBlob(index, blob);
                        }
                        if (index == argCount) {
                            break;
                        }
                        index++;
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                final S5 s5 = (S5) payload;
                final Throwable th = (Throwable) item;
                return S5.a(s5, th);
            }
            case 2: {
                final FilterHolder holder = (FilterHolder) payload;
                final ItemPredicate predicate = holder.predicate;
                // With no predicate set, every item passes.
                if (predicate != null) {
                    return predicate.test(item);
                }
                return Boolean.valueOf(true);
            }
            case 3: {
                final ItemConsumer consumer = (ItemConsumer) payload;
                consumer.accept(item);
                return UnitValue.INSTANCE;
            }
            case 4: {
                final ObjectSet set = (ObjectSet) payload;
                set.remove(item);
                return UnitValue.INSTANCE;
            }
            // Example: value 10, max 20, accumulated 0.3 and delta 2.4 give target 12.7, which is
            // inside the bounds; consumed is 2.7, rounded 3, value becomes 13, accumulated becomes
            // -0.3 and the method returns 2.4.
            case 5: {
                final ScrollValueState state = (ScrollValueState) payload;
                final float floatValue = (Float) item;
                final IntStateHolder value = state.value;
                final float target = value.getIntValue() + floatValue + state.accumulated;
                final float clamped = ConstraintUtils.coerceIn(target, 0.0f, state.maxValue.getIntValue());
                final boolean withinBounds = target == clamped;
                final float consumed = clamped - value.getIntValue();
                final int rounded = Math.round(consumed);
                value.setIntValue(value.getIntValue() + rounded);
                // keep the fraction lost by rounding for the next call
                state.accumulated = consumed - rounded;
                // A delta that would cross a bound returns only the consumed part; for example,
                // value 10, max 20, accumulated 0 and delta 15 clamp to 20 and return 10.
                return Float.valueOf(!withinBounds ? consumed : floatValue);
            }
            case 6: {
                final OffsetTransformer transformer = (OffsetTransformer) payload;
                final PackedOffset offset = (PackedOffset) item;
                final long transformed = transformer.transform(transformer.origin, offset.packedValue, transformer.extent);
                return new PackedOffset(transformed);
            }
            case 7: {
                final PointerFilter filter = (PointerFilter) payload;
                final PointerChange change = (PointerChange) item;
                // Only changes whose pointer id the filter accepts are consumed; all others are
                // left untouched.
                if (filter.accepts(change.pointerId)) {
                    change.consume();
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                final SemanticsValueHolder holder = (SemanticsValueHolder) payload;
                SemanticsSetters.applyValue((SemanticsReceiver) item, holder.value);
                return UnitValue.INSTANCE;
            }
            case 9: {
                final ValueProvider provider = (ValueProvider) payload;
                ((List) item).add((Float) provider.invoke());
                return Boolean.valueOf(true);
            }
            case 10: {
                final AdResponse2 adResponse2 = (AdResponse2) payload;
                return adResponse2.invoke();
            }
            case 11: {
                final KSerializer kSerializer = (KSerializer) payload;
                // Ignores the argument and returns the captured serializer unchanged.
                return kSerializer;
            }
            case 12: {
                final ShadowParams shadow = (ShadowParams) payload;
                final LayerScope scope = (LayerScope) item;
                final float elevation = shadow.elevation;
                // Elevation is multiplied by the scope's density, so elevation 4 at density 2.5
                // becomes 10.
                scope.setShadowElevation(scope.density.getDensity() * elevation);
                scope.setShape(shadow.shape);
                scope.setClip(shadow.clip);
                scope.setAmbientShadowColor(shadow.ambientColor);
                scope.setSpotShadowColor(shadow.spotColor);
                return UnitValue.INSTANCE;
            }
            case 13: {
                final LayerProperties properties = (LayerProperties) payload;
                final LayerScope scope = (LayerScope) item;
                scope.setScaleX(properties.scaleX);
                scope.setScaleY(properties.scaleY);
                scope.setAlpha(properties.alpha);
                scope.setTranslationX(properties.translationX);
                scope.setTranslationY(properties.translationY);
                scope.setShadowElevation(properties.shadowElevation);
                scope.setRotationX(properties.rotationX);
                scope.setRotationY(properties.rotationY);
                scope.setRotationZ(properties.rotationZ);
                // Most properties go through setters, but camera distance, compositing strategy,
                // blend mode, color filter and draw effect are assigned directly. Each of those
                // five sets its own changedFlags bit only when the value actually differs, so
                // copying equal values leaves the mask unchanged.
                final float cameraDistance = properties.cameraDistance;
                if (scope.cameraDistance != cameraDistance) {
                    scope.changedFlags |= 2048;
                    scope.cameraDistance = cameraDistance;
                }
                scope.setTransformOrigin(properties.transformOrigin);
                scope.setShape(properties.shape);
                scope.setClip(properties.clip);
                scope.setRenderEffect(properties.renderEffect);
                scope.setAmbientShadowColor(properties.ambientShadowColor);
                scope.setSpotShadowColor(properties.spotShadowColor);
                int compositingStrategy = properties.compositingStrategy;
                if (scope.compositingStrategy != compositingStrategy) {
                    scope.changedFlags |= 32768;
                    scope.compositingStrategy = compositingStrategy;
                }
                int blendMode = properties.blendMode;
                if (scope.blendMode != blendMode) {
                    scope.changedFlags |= 524288;
                    scope.blendMode = blendMode;
                }
                final ColorFilterValue colorFilter = properties.colorFilter;
                if (!StringUtils.areEqual(scope.colorFilter, colorFilter)) {
                    scope.changedFlags |= 262144;
                    scope.colorFilter = colorFilter;
                }
                final DrawEffect drawEffect = properties.drawEffect;
                if (!StringUtils.areEqual(scope.drawEffect, drawEffect)) {
                    scope.changedFlags |= 1048576;
                    scope.drawEffect = drawEffect;
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                final SubscriptionFlowManager manager = (SubscriptionFlowManager) payload;
                final SnapshotObserver observer = manager.activeObserver;
                // getClass() makes a missing active observer fail here with NullPointerException.
                observer.getClass();
                if (!StringUtils.areEqual(manager.activeObserver, observer)) {
                    SnapshotErrors.throwIllegalState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                }
                final WatchedSet watchSet = manager.workingWatchSet;
                final Object soleObject = manager.workingSoleWatchedObject;
                // A single watched object is kept on its own. The second object moves both into a
                // new set and clears the sole field, and later objects go straight into the set;
                // the sole field must be null whenever the set exists.
                if (watchSet == null) {
                    if (soleObject == null) {
                        manager.workingSoleWatchedObject = item;
                    } else {
                        final WatchedSet emptySet = WatchedSets.EMPTY_SET;
                        final WatchedSet newSet = new WatchedSet();
                        newSet.add(soleObject);
                        newSet.add(item);
                        manager.workingWatchSet = newSet;
                        manager.workingSoleWatchedObject = null;
                    }
                } else {
                    if (soleObject != null) {
                        SnapshotErrors.throwIllegalState("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                    }
                    watchSet.add(item);
                }
                return UnitValue.INSTANCE;
            }
            case 15:
                // The record's value passes through checkValue before the payload maps it.
                return ((ValueMapper) payload).map(Assertions2.checkValue(((ValueRecord) item).value));
            case 16: {
                final ScopeObserver scopeObserver = (ScopeObserver) payload;
                // All of the read bookkeeping happens under the observer's lock.
                synchronized (scopeObserver.lock) {
                    final ScopeMap scopeMap = scopeObserver.currentMap;
                    Object scope = scopeMap.currentScope;
                    // getClass() throws when no scope is current.
                    scope.getClass();
                    final int token = scopeMap.currentToken;
                    ReadCounts reads = scopeMap.currentScopeReads;
                    // The first read in a scope creates its count map and registers it in
                    // scopeToValues; later reads in the same scope reuse the cached map.
                    if (reads == null) {
                        reads = new ReadCounts();
                        scopeMap.currentScopeReads = reads;
                        scopeMap.scopeToValues.put(scope, reads);
                    }
                    scopeMap.recordRead(item, token, scope, reads);
                }
                return UnitValue.INSTANCE;
            }
            case 17:
                // Cases 17 to 19 run a work-status lookup against the WorkDatabase argument, by
                // UUID, by WorkQuery or by a list taken from the payload.
                return StatusRunnable.e((UUID) payload, (WorkDatabase) item);
            case 18:
                return StatusRunnable.f((WorkQuery) payload, (WorkDatabase) item);
            case 19: {
                final List list2 = (List) payload;
                final WorkDatabase workDatabase = (WorkDatabase) item;
                return StatusRunnable.c(list2, workDatabase);
            }
            case 20: {
                final SuspendFunction2 function = (SuspendFunction2) payload;
                ValueConverter converter = ConstraintUtils.DEFAULT_CONVERTER;
                final AnimatedValue animated = (AnimatedValue) item;
                // The velocity is converted from its vector form with the default converter before
                // both values are handed to the function.
                function.invoke(animated.state.getValue(), converter.fromVector.invoke(animated.velocityVector));
                return UnitValue.INSTANCE;
            }
            case 21: {
                final DensityProvider densityProvider = (DensityProvider) payload;
                // Ignores the argument and returns the provider's conversion of 56.0.
                return densityProvider.dpToPx(56.0f);
            }
            case 22: {
                final Drawable drawable = (Drawable) payload;
                final DrawingScope scope = (DrawingScope) item;
                final CanvasHandle canvas = scope.getDrawContext().getCanvas();
                // the size packs width (high 32 bits) and height (low 32 bits) as float bits
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (scope.getSize() >> 32)),
                        (int) Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)));
                drawable.draw(CanvasInterop.toNativeCanvas(canvas));
                return UnitValue.INSTANCE;
            }
            case 23: {
                final ReceiverScope scope = (ReceiverScope) payload;
                ((ContentFunction) item).invoke(scope);
                return UnitValue.INSTANCE;
            }
            case 24: {
                final DispatchingFunction function = (DispatchingFunction) payload;
                final TraversableNode node = (TraversableNode) item;
                Boolean bool = null;
                // Only ContextMenuDataNode instances are accepted; their menu data goes to the
                // nested function and the case returns TRUE, while any other node type throws.
                if (node instanceof ContextMenuDataNode) {
                    ContextMenuDataNode dataNode = (ContextMenuDataNode) node;
                    function.invoke(dataNode.menuData);
                    bool = Boolean.TRUE;
                } else {
                    CoroutineErrors.throwIllegalState("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                }
                return bool;
            }
            case 25: {
                final SelectionLayoutState layoutState = (SelectionLayoutState) payload;
                final LayoutCoordinatesHandle coordinates = (LayoutCoordinatesHandle) item;
                TextLayoutInfo layoutInfo = (TextLayoutInfo) layoutState.textState.layoutResult.getValue();
                // Before any layout result exists, EMPTY is used, but the state's own coordinates
                // must already be attached or this case throws.
                if (layoutInfo == null) {
                    layoutInfo = TextLayoutInfo.EMPTY;
                }
                final LayoutCoordinatesHandle ownCoordinates = layoutState.coordinatesHolder.getCoordinates();
                Object result = null;
                if (ownCoordinates != null) {
                    result = Geometry.computeBounds(layoutInfo, ownCoordinates, coordinates);
                } else {
                    Checks.throwIllegalState("Required value was null.");
                    Failures.unreachable();
                }
                return result;
            }
            case 26: {
                final MediaTypesProvider provider = (MediaTypesProvider) payload;
                final ClipDescription clipDescription = ((TransferEvent) item).platformEvent.getClipDescription();
                boolean invoke = false;
                Iterable types = (Iterable) provider.invoke();
                // True as soon as one type is ALL or the clip offers its MIME type. An empty
                // collection gives false, and a null clip description can match only ALL.
                if (!(types instanceof Collection) || !((Collection) types).isEmpty()) {
                    for (MediaType type : (Iterable<MediaType>) types) {
                        if (StringUtils.areEqual(type, MediaType.ALL) || (clipDescription != null && clipDescription.hasMimeType(type.mimeType))) {
                            invoke = true;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(invoke);
            }
            case 27: {
                final ScrollOffsetState offsetState = (ScrollOffsetState) payload;
                float delta = (Float) item;
                final FloatStateHolder offset = offsetState.offset;
                float newOffset = offset.getFloatValue() + delta;
                final FloatStateHolder maxOffset = offsetState.maxOffset;
                // Keeps the offset within 0 to max and returns the delta actually applied. For
                // example, offset 80, max 100 and delta 30 apply and return 20, while offset 10
                // and delta -30 apply -10.
                if (newOffset > maxOffset.getFloatValue()) {
                    delta = maxOffset.getFloatValue() - offset.getFloatValue();
                } else if (newOffset < 0.0f) {
                    delta = -offset.getFloatValue();
                }
                offset.setFloatValue(offset.getFloatValue() + delta);
                return Float.valueOf(delta);
            }
            case 28: {
                final LinkStyles styles = (LinkStyles) payload;
                RangeItem range = (RangeItem) item;
                final AnnotationItem annotation = (AnnotationItem) range.item;
                // URL and clickable annotations that have no styles are copied with the captured
                // styles, and the URL case returns at once. Annotations that already have styles,
                // and other annotation types, come back unchanged.
                if (annotation instanceof UrlAnnotation) {
                    UrlAnnotation urlAnnotation = (UrlAnnotation) annotation;
                    if (urlAnnotation.styles == null) {
                        return RangeItem.copy(range, new UrlAnnotation(urlAnnotation.url, styles, urlAnnotation.listener), 0, 0, 14);
                    }
                }
                if (annotation instanceof ClickableAnnotation) {
                    ClickableAnnotation clickableAnnotation = (ClickableAnnotation) annotation;
                    if (clickableAnnotation.styles == null) {
                        range = RangeItem.copy(range, new ClickableAnnotation(clickableAnnotation.tag, styles, clickableAnnotation.listener), 0, 0, 14);
                    }
                }
                return range;
            }
            default: {
                final MediatorData mediator = (MediatorData) payload;
                final Long l = (Long) item;
                // The Long goes through PreferenceUtils.a, and the result becomes the mediator's
                // value through setValue.
                mediator.setValue(PreferenceUtils.a(l));
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Same effect as the three-argument constructor, but with the payload first and the kind
     * second.
     */
    public DispatchingFunction(Object obj, byte b) {
        this.kind = b;
        this.payload = obj;
    }
}
