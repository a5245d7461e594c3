/*
 * Runs one of many unrelated small actions, chosen by caseId, on its two captured objects and the
 * single invoke argument. The cases cover list lookups with fallbacks, layout placement, stroke
 * drawing, wiring of ad and lifecycle callbacks, ref-counted store entries, event logging,
 * shutdown bookkeeping and overscroll stretching. Most cases return Unit.INSTANCE. The others
 * return the object they build, such as a binder, subscription, disposable or inserted id.
 */
package unnamed;

import android.app.Activity;
import android.view.MotionEvent;

import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao_Impl;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class MultiCaseLambda implements ContentFunction {

    /**
     * Values 0 to 28 select their own case. Any other byte, negatives included, runs the
     * overscroll stretch in the default branch.
     */
    public final byte caseId;
    /**
     * Each case casts first, second and arg to its own fixed types. A caseId paired with objects
     * of other types fails with ClassCastException inside invoke.
     */
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(Object arg) {

        byte caseId = this.caseId;
        Integer integerArg = 0;

        switch (caseId) {

            // Uses the Integer arg as an index into the list. A null element yields
            // DefaultDensity.FALLBACK instead of a transformed value: for example, index 2 of [a,
            // b, null] gives FALLBACK, and index 0 gives transform(a).
            case 0: {
                Transform transform = (Transform) this.first;
                ListSource listSource = (ListSource) this.second;

                integerArg = (Integer) arg;
                Object item = listSource.items().get(integerArg.intValue());

                if (item == null) {
                    item = DefaultDensity.FALLBACK;
                } else {
                    item = transform.invoke(item);
                }

                return item;
            }

            // Same lookup as case 0, but a null element becomes a MissingIndex that carries the
            // index. The caller can then tell which position was empty.
            case 1: {
                ContentFunction contentFunction = (ContentFunction) this.first;
                ListSource listSource = (ListSource) this.second;

                integerArg = (Integer) arg;
                Object item = listSource.items().get(integerArg.intValue());

                if (item == null) {
                    item = new MissingIndex(integerArg.intValue());
                } else {
                    item = contentFunction.invoke(item);
                }

                return item;
            }

            // second is handed to the binding's tracker before the binder is built, so it is
            // recorded even if the binder is never used. arg is ignored.
            case 2: {
                MapBinding mapBinding = (MapBinding) this.first;
                mapBinding.tracker.track(this.second);

                return new ArgBinder(mapBinding, this.second, (byte) 2);
            }

            case 3: {
                // The Map passed as arg becomes the binding's map, placed between the captured
                // source and target.
                return new MapBinding((BindingSource) this.first, (Map) arg, (BindingTarget) this.second);
            }

            // Places each placeable from a copy of the list reordered by orderSpec.order. A null
            // copy places nothing.
            case 4: {
                PlacementScope placementScope = (PlacementScope) arg;
                List list = (List) this.first;
                OrderSpec orderSpec = (OrderSpec) this.second;

                ArrayList ordered = ListUtils.copyWithOrder(list, orderSpec.order);
                if (ordered != null) {
                    int size = ordered.size();
                    for (int i = 0; i < size; i++) {
                        KeyValuePair pair = (KeyValuePair) ordered.get(i);
                        Placeable placeable = (Placeable) pair.key;
                        Function0 offsetProvider = (Function0) pair.value;
                        // A pair with a null offset provider is placed at packed offset 0L.
                        // Otherwise the provider is invoked at placement time, so it yields the
                        // current offset.
                        PlacementScope.placeWithOffset(placementScope, placeable,
                                offsetProvider != null ? ((IntOffset) offsetProvider.invoke()).packedValue : 0L);
                    }
                }

                return Unit.INSTANCE;
            }

            // Forwards the Long arg, paired with the captured Activity, as an action to the view
            // model.
            case 5: {
                ((UpdateFeedbackViewModel) this.first).onAction(new ActivityAction((Activity) this.second, ((Long) arg).longValue()));

                return Unit.INSTANCE;
            }

            case 6: {
                RowValue rowValue = (RowValue) arg;
                RecordStore recordStore = (RecordStore) this.first;
                InsertParams insertParams = (InsertParams) this.second;

                // Throws NullPointerException on a null row before any insert runs. The id
                // returned by the DAO is the result.
                rowValue.getClass();
                return recordStore.dao.insertAndReturnId(rowValue, insertParams);
            }

            // Scales and fades the layer from a value held in scaleConfig and the current density.
            case 7: {
                Layer layer = (Layer) arg;
                ScaleScope scaleScope = (ScaleScope) this.first;
                ScaleConfig scaleConfig = (ScaleConfig) this.second;

                float density2 = ((ScaleDensity) scaleScope.provider.densityHolder).density();
                // Reads the low 32 bits of sizeBits as a float.
                float intBitsToFloat = Float.intBitsToFloat((int) (layer.sizeBits & 0xFFFFFFFFL));

                if (!Float.isNaN(density2)) {
                    if (!Float.isNaN(intBitsToFloat)) {
                        // Scale and alpha change only when density and that float are both non-NaN
                        // and the float is nonzero. This also keeps the division below finite.
                        // Example: density 2 and float 4 give (2 + 4) / 4 = 1.5 as the second
                        // argument to lerp.
                        if (intBitsToFloat != 0.0f) {
                            float intValue = ((Number) scaleConfig.holder.value.getValue()).floatValue();
                            layer.setScaleX(ScaleMath.pivotX(layer, intValue));
                            layer.setScaleY(ScaleMath.pivotY(layer, intValue));
                            layer.setAlpha(FloatMath.lerp(0.5f, (density2 + intBitsToFloat) / intBitsToFloat));
                        }
                    }
                }

                return Unit.INSTANCE;
            }

            case 8: {
                EmissionSink emissionSink = (EmissionSink) this.first;
                FlowCollector flowCollector = (FlowCollector) this.second;

                // Only queues the value with its collector. Nothing is emitted here.
                emissionSink.items.add(new Emission(arg, flowCollector));

                return Unit.INSTANCE;
            }

            case 9: {
                File file = (File) this.first;
                Renderable renderable = (Renderable) this.second;

                String string = (String) arg;

                // arg is replaced by Unit before use, so Unit is both what trySend offers and what
                // invoke returns.
                arg = Unit.INSTANCE;

                // The channel is signalled only when Comparisons.matches holds for the string and
                // the file's name. Any other string leaves the channel untouched.
                if (Comparisons.matches(string, file.getName())) {
                    RenderableImpl renderableImpl = (RenderableImpl) renderable;
                    Object result = renderableImpl.channel.trySend(arg);
                    if (result instanceof FailedResult) {
                        // the direct attempt failed, so fall back to the blocking task
                        CoroutineRunner.runBlocking(EmptyContext.INSTANCE, new SuspendTask(renderableImpl, null, (byte) 16));
                    }
                }

                return arg;
            }

            // Wraps the ad's current event callback in a bridge that also holds mutableState2, and
            // installs the bridge on the ad.
            case 10: {
                NativeAd nativeAd = (NativeAd) this.first;
                MutableState2 mutableState2 = (MutableState2) this.second;

                arg = (ScopeReceiver) arg;

                NativeAdEventCallback callback = nativeAd.getAdEventCallback();

                EventCallbackBridge bridge = new EventCallbackBridge(mutableState2, callback);

                nativeAd.setAdEventCallback(bridge);

                // The returned Subscription keeps the ad, the bridge and the earlier callback
                // together.
                return new Subscription(nativeAd, bridge, callback, (byte) 2);
            }

            case 11: {
                MeasuredPaddingModifier measuredPaddingModifier = (MeasuredPaddingModifier) this.first;
                PlacementScope placementScope = (PlacementScope) arg;
                Placeable placeable = (Placeable) this.second;

                // The flag named fillMaxSize chooses placeRelative when true and place with a
                // trailing 0 otherwise. Both use minWidthDp and minHeightDp, converted to pixels,
                // as x and y.
                boolean rtl = measuredPaddingModifier.fillMaxSize;
                float departure1 = measuredPaddingModifier.minWidthDp;

                if (rtl) {
                    PlacementScope.placeRelative(placementScope, placeable, placementScope.toPx(departure1), placementScope.toPx(measuredPaddingModifier.minHeightDp));
                } else {
                    float width = (float) 0;
                    placementScope.place(placeable, placementScope.toPx(departure1), placementScope.toPx(measuredPaddingModifier.minHeightDp), width);
                }

                return Unit.INSTANCE;
            }

            case 12: {
                MeasureModifierNode measureModifierNode = (MeasureModifierNode) this.first;
                Placeable placeable = (Placeable) this.second;

                PlacementScope placementScope = (PlacementScope) arg;

                // The delegate is asked for a fresh offset on every placement pass.
                long offset = ((IntOffset) measureModifierNode.delegateNode.invoke(placementScope)).packedValue;

                // The high 32 bits are x and the low 32 bits are y, both read as signed ints. For
                // example, packed 0x0000000A00000014 gives x 10 and y 20.
                int x = (int) (offset >> 32);
                int y = (int) (offset & 0xFFFFFFFFL);

                // isTransparent picks placeAt. Otherwise placeRelativeAt is used, with a null
                // layer argument.
                if (measureModifierNode.isTransparent) {
                    PlacementScope.placeAt(placementScope, placeable, x, y);
                } else {
                    PlacementScope.placeRelativeAt(placementScope, placeable, x, y, null, 12);
                }

                return Unit.INSTANCE;
            }

            case 13: {
                PlacementScope placementScope = (PlacementScope) arg;
                PaddingModifierNode paddingModifierNode = (PaddingModifierNode) this.first;
                Placeable placeable = (Placeable) this.second;

                // Same choice as case 11, here driven by relative, with paddingStart and
                // paddingTop as the offsets.
                boolean rtl = paddingModifierNode.relative;
                float departure1 = paddingModifierNode.paddingStart;

                if (rtl) {
                    PlacementScope.placeRelative(placementScope, placeable, placementScope.toPx(departure1), placementScope.toPx(paddingModifierNode.paddingTop));
                } else {
                    float width = (float) 0;
                    placementScope.place(placeable, placementScope.toPx(departure1), placementScope.toPx(paddingModifierNode.paddingTop), width);
                }

                return Unit.INSTANCE;
            }

            case 14: {
                SuspendFunction2 function = (SuspendFunction2) this.first;
                SourceHolder sourceHolder = (SourceHolder) this.second;

                // Passes the gesture's offset and the holder's current value. The function's
                // result is discarded.
                function.invoke(((GestureEvent) arg).offset, sourceHolder.current().value);

                return Unit.INSTANCE;
            }

            case 15: {
                PlacementScope placementScope = (PlacementScope) arg;
                ItemAppender itemAppender = new ItemAppender((ArrayList) this.second, (byte) 2);
                ValueHolder valueHolder = (MutableState2) this.first;

                // measuring is true only while the appender runs over the scope. The state value
                // read afterwards is discarded.
                placementScope.measuring = true;
                itemAppender.invoke(placementScope);
                placementScope.measuring = false;
                valueHolder.getValue();

                return Unit.INSTANCE;
            }

            case 16: {

                // The callback runs only while the guard is not enabled.
                if (!((Guard) this.first).enabled) {
                    ((Function0) this.second).invoke();
                }

                return Unit.INSTANCE;
            }

            case 17: {
                LazyListScope lazyListScope = (LazyListScope) arg;

                lazyListScope.getClass();

                ItemsHolder itemsHolder = (ItemsHolder) this.first;
                List list = itemsHolder.items;

                KeyFunction keyFunction = new KeyFunction((byte) 8);
                int size = list.size();

                ItemFactory itemFactory = new ItemFactory(keyFunction, list, (byte) 14);

                SpanProvider spanProvider = new SpanProvider(list, (byte) 4);

                ContentProvider contentProvider = new ContentProvider(list, (ContentFunction) this.second, itemsHolder, (byte) 1);

                // Registers list.size() items with the lazy list. The two factories and the
                // content provider all read the same list, and the content is wrapped in a
                // ComposableLambda with a fixed key.
                lazyListScope.items(size, itemFactory, spanProvider, new ComposableLambda(2039820996, contentProvider, true));

                return Unit.INSTANCE;
            }

            case 18: {

                TouchState touchState = (TouchState) this.first;
                TouchHandler touchHandler = (TouchHandler) this.second;

                MotionEvent motionEvent = (MotionEvent) arg;

                // Only a masked action of 0 (ACTION_DOWN) sets dispatchState, from the handler's
                // Boolean result. Every other event is forwarded and its result ignored, so the
                // state chosen at the down event stays until the next one.
                if (motionEvent.getActionMasked() == 0) {
                    arg = ((Dispatcher) touchHandler.handler()).invoke(motionEvent);
                    if (((Boolean) arg).booleanValue()) {
                        touchState.dispatchState = DispatchState.Dispatching;
                    } else {
                        touchState.dispatchState = DispatchState.NotDispatching;
                    }
                } else {
                    ((Dispatcher) touchHandler.handler()).invoke(motionEvent);
                }

                return Unit.INSTANCE;
            }

            case 19: {
                return PreferenceDao_Impl.c(((PreferenceDao_Impl) this.first), ((Preference) this.second), (RowValue) arg);
            }

            case 20: {

                DrawScope drawScope = (DrawScope) arg;

                // The first stroke is 2 dp wide in pixels and is drawn at half of Dimens.SIZE in
                // pixels minus half that width. For example, if toPx doubles and SIZE is 24, the
                // stroke is 4 and the value passed is 24 - 2 = 22.
                float strokeWidth = drawScope.toPx(2.0f);
                long ripple = ((Color2) ((ValueHolder) this.first).getValue()).value;
                float width = drawScope.toPx(Dimens.SIZE / 2.0f);
                float halfStroke = strokeWidth / 2.0f;
                ValueHolder padding = (ValueHolder) this.second;

                DrawScope.drawStroke(drawScope, ripple, width - halfStroke, 0L, new StrokeStyle(0, 0, strokeWidth, 0.0f, 30), 108);

                // A second stroke with the default style is drawn only when the padding exceeds 0
                // dp. It uses the padding in pixels, less the same half width.
                if (DpValue.compare(((DpValue) padding.getValue()).value, 0.0f) > 0) {
                    DrawScope.drawStroke(drawScope, ((Color2) ((ValueHolder) this.first).getValue()).value, drawScope.toPx(((DpValue) padding.getValue()).value) - halfStroke, 0L, StrokeDefaults.DEFAULT, 108);
                }

                return Unit.INSTANCE;
            }

            case 21: {
                LazyListScope lazyListScope = (LazyListScope) arg;

                lazyListScope.getClass();

                KeyedItems keyedItems = (KeyedItems) this.first;
                List list = keyedItems.items;
                IndexFactory keyFactory = new IndexFactory((byte) 6);
                IndexFactory typeFactory = new IndexFactory((byte) 7);
                int size = list.size();

                ItemFactory itemFactory = new ItemFactory(keyFactory, list, (byte) 15);

                ItemFactory itemFactory1 = new ItemFactory(typeFactory, list, (byte) 16);

                ContentProvider contentProvider = new ContentProvider(list, (ContentFunction) this.second, keyedItems, (byte) 2);

                // Same pattern as case 17, but the second and third arguments are ItemFactory
                // wrappers over IndexFactory variants 6 and 7.
                lazyListScope.items(size, itemFactory, itemFactory1, new ComposableLambda(802480018, contentProvider, true));

                return Unit.INSTANCE;
            }

            case 22: {
                ResultChannel resultChannel = (ResultChannel) this.first;
                ResultCallback callback = (ResultCallback) this.second;

                // The channel always receives arg first. A null callback is simply skipped.
                resultChannel.deliver(arg);

                if (callback != null) {
                    callback.onResult(arg);
                }

                return Unit.INSTANCE;
            }

            case 23: {
                ShutdownController shutdownController = (ShutdownController) this.first;
                Throwable cause = (Throwable) this.second;
                Throwable throwable = (Throwable) arg;

                // Runs under the controller's lock, so recording the failure and switching the
                // state flow happen together.
                synchronized (shutdownController.lock) {

                    // arg is attached to second as suppressed only when both are non-null. A null
                    // second is stored as the failure, and arg is dropped.
                    if (cause != null) {
                        if (throwable != null) {
                            // cancellation is not recorded as an additional failure
                            if (throwable instanceof CancellationException) {
                                throwable = null;
                            }
                            if (throwable != null) {
                                MathUtils.addSuppressed(cause, throwable);
                            }
                        }
                    }
                    shutdownController.failure = cause;

                    MutableStateFlow flow = shutdownController.stateFlow;
                    // The flow moves to ShutDown whatever the failure was.
                    flow.set(null, ShutdownMode.ShutDown);
                }

                return Unit.INSTANCE;
            }

            case 24: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.first;
                ResumeCallback resumeCallback = (ResumeCallback) this.second;

                arg = (ScopeReceiver) arg;

                LifecycleEventAdapter adapter = new LifecycleEventAdapter(resumeCallback, (byte) 1);

                // With an owner, the adapter observes its lifecycle when getLifecycle returns
                // non-null.
                if (lifecycleOwner != null) {
                    Lifecycle2 lifecycle2 = lifecycleOwner.getLifecycle();
                    if (lifecycle2 != null) {
                        lifecycle2.addObserver(adapter);
                    }
                }

                // Without an owner, the callback's state is set from ON_RESUME and it runs at
                // once.
                if (lifecycleOwner == null) {
                    LifecycleEvent lifecycleEvent = LifecycleEvent.ON_RESUME;
                    resumeCallback.getClass();
                    resumeCallback.pending = lifecycleEvent.toState();
                    resumeCallback.run();
                }

                // The returned Subscription holds the owner, the adapter and the callback in both
                // cases.
                return new Subscription(lifecycleOwner, adapter, resumeCallback, (byte) 3);
            }

            case 25: {
                StoreOwner storeOwner = (StoreOwner) this.first;
                Object key = this.second;

                // Gets or creates the entry for second as key, then increments its count. Two
                // calls for the same key share one entry and leave refCount at 2.
                EntryMap entries = storeOwner.store().entries;
                Object entry = entries.get(key);
                if (entry == null) {
                    entry = new RefCountEntry(key);
                    entries.set(key, entry);
                }
                RefCountEntry refCountEntry = (RefCountEntry) entry;
                refCountEntry.refCount++;

                // The Disposable wraps a ReleaseHandle for this entry, owner and key.
                return new Disposable(new ReleaseHandle(refCountEntry, storeOwner, key), (byte) 14);
            }

            case 26: {
                StoreOwner storeOwner = (StoreOwner) this.first;
                Lifecycle2 lifecycle2 = (Lifecycle2) this.second;
                // Same get-or-create and increment as case 25, but under the fixed SHARED_KEY. The
                // returned Subscription also carries the lifecycle.
                MapUtils key = MapUtils.SHARED_KEY;

                EntryMap entries = storeOwner.store().entries;
                Object entry = entries.get(key);
                if (entry == null) {
                    entry = new RefCountEntry(key);
                    entries.set(key, entry);
                }
                RefCountEntry refCountEntry = (RefCountEntry) entry;
                refCountEntry.refCount++;

                return new Subscription(new ReleaseHandle(refCountEntry, storeOwner, key), lifecycle2, storeOwner, (byte) 4);
            }

            case 27: {
                RewardedAdPreloadController controller = (RewardedAdPreloadController) this.first;

                KeyValuePair[] params = new KeyValuePair[2];

                PreloadEvent preloadEvent = (PreloadEvent) this.second;
                // Unboxing makes a null arg throw NullPointerException before anything is logged.
                boolean stale = (Boolean) arg;

                Unit unit = Unit.INSTANCE;

                UserRepository repository = controller.settings;

                boolean foreground = preloadEvent.foreground;

                repository.getClass();

                // Locale.ROOT makes the lowercasing independent of the device locale, giving
                // "rewarded_ad_preload_exhausted".
                String eventName = "REWARDED_AD_PRELOAD_EXHAUSTED".toLowerCase(Locale.ROOT);
                eventName.getClass();

                String firstBoolean = UserRepository.asString(foreground);

                params[0] = new KeyValuePair("is_foreground", firstBoolean);

                String secondBoolean = UserRepository.asString(stale);

                params[1] = new KeyValuePair("is_stale", secondBoolean);

                // Both booleans are logged as strings under is_foreground and is_stale.
                repository.logEvent(MapUtils.toMap(CollectionUtils2.toPairs(params)), eventName);

                // Only a non-stale result marks the controller Unavailable. A stale one is just
                // logged.
                if (!stale) {
                    controller.updateStatus(PreloadStatus.Unavailable);
                }

                return unit;
            }

            case 28: {
                SlotHolder holder = (SlotHolder) this.first;
                Slot oldSlot = (Slot) this.second;

                // second is the old slot and arg the new one. The state receives the pair as a
                // single change.
                SlotChange change = new SlotChange(oldSlot, (Slot) arg);

                holder.state.setValue(change);

                return Unit.INSTANCE;
            }

            default: {
                EdgeStretchDelegate delegate = (EdgeStretchDelegate) this.first;

                OverscrollDelta delta = (OverscrollDelta) arg;

                // sign is -1 when reverse is set and 1 otherwise. It flips the whole vector before
                // the stretch.
                float sign = (float) (delta.reverse ? -1 : 1);

                long packed = delta.packed;

                int axisIndex = 1;

                Orientation orientation = ((StretchState) this.second).orientation;

                // For Horizontal, component 1 of the packed vector is set to 0. For any other
                // orientation, component 2 is zeroed instead.
                if (orientation == Orientation.Horizontal) {

                    packed = PackedVector2.withComponent(packed, axisIndex, 0.0f);

                } else {

                    axisIndex = 2;
                    packed = PackedVector2.withComponent(packed, axisIndex, 0.0f);
                }

                int axisIndexArg = 1;

                packed = PackedVector2.scaled(packed, sign);
                // The axis argument is 1 whichever component was zeroed above.
                delegate.stretchOverscroll(axisIndexArg, packed);

                return Unit.INSTANCE;
            }
        }
    }

    public MultiCaseLambda(Object first, Object second, byte caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }
}
