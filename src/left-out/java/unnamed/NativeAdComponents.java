/*
 * Renders pieces of a native ad as composable functions: AdLabel and AdCaption draw text in a
 * padded background box, and the rest host views through ComposeUtils2.Container with a remembered
 * factory and update callback. Three provided locals carry values down the tree; most hosting
 * functions read the NativeAdView from LocalNativeAdView, while NativeAdStars reads a callback
 * from LocalMediaView. NativeAdContent keeps a NativeAdView and a MediaView in two remembered
 * states and passes them with the latest ad to SurfaceKt.bindNativeAd. Each function opens a
 * restart group, runs or skips its body by its change mask, and on exit stores a rerun lambda when
 * a scope comes back.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public abstract class NativeAdComponents {

    public static final ProvidedLocal LocalAdStyle;
    public static final ProvidedLocal LocalNativeAdView;
    public static final ProvidedLocal LocalMediaView;

    static {
        // Each local is built from its own LazyProvider, chosen by byte 10, 11 or 12, and the same
        // ProvidedLocal flag 1.
        LazyProvider p0 = new LazyProvider((byte) 10);
        LocalAdStyle = new ProvidedLocal(p0, (byte) 1);
        LazyProvider p1 = new LazyProvider((byte) 11);
        LocalNativeAdView = new ProvidedLocal(p1, (byte) 1);
        LazyProvider p2 = new LazyProvider((byte) 12);
        LocalMediaView = new ProvidedLocal(p2, (byte) 1);
    }

    /**
     * Draws label in color inside a box filled with background under shape and padded by
     * paddingValues; no parameter is compared with changed(), since fixed bits are ORed into the
     * caller's mask at the start.
     */
    public static final void AdLabel(int $icStart, long background, long color, Composer $composer, ScreenState modifier, PaddingValues paddingValues, Shape shape, String label) {
        $composer.startRestartGroup(1339632018);
        int $dirty = $icStart | 196790;
        ScreenState modifier2 = modifier;
        PaddingValues paddingValues2 = paddingValues;
        Shape shape2 = shape;
        String label2 = label;
        // When shouldExecute returns false the body is skipped and the group jumps to its end,
        // keeping what the previous pass emitted.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 74899) != 74898)) {
            $composer.createDefaultOrNearest();
            // If bit 0 of $icStart is set and the composer is not skipping, defaults are skipped;
            // otherwise shape from LocalShapes, padding 4, 2, 4, 2, the default modifier and the
            // text "Ad" replace the arguments.
            if (($icStart & 1) != 0 && !$composer.getSkipping()) {
                $composer.skipToGroupEnd();
            } else {
                ShapeTheme ads = (ShapeTheme) $composer.consume(ShapeLocals.LocalShapes);
                shape2 = ads.shape;
                paddingValues2 = new PaddingValuesImpl(4.0f, 2.0f, 4.0f, 2.0f);
                modifier2 = ModifierCompanion.Default;
                label2 = "Ad";
            }
            // Closes the defaults section opened by createDefaultOrNearest before any node is
            // emitted.
            $composer.endDefaults();
            // Background is chained before the padding step, so the resolved modifier below
            // carries both in that order.
            ScreenState backgroundModifier = Backgrounds.background(modifier2, background, shape2);
            ScreenState contentModifier = BoxKt.box(backgroundModifier, paddingValues2);
            MeasurePolicy measurePolicy = BoxMeasures.rememberMeasurePolicy(BoxAlignments.labelAlignment, false);
            // The hashed composition id and the current local map are written into the node below,
            // next to the measure policy and modifier.
            int compositeKeyHash = Long.hashCode($composer.compositionId);
            EmptyPersistentMap currentCompositeKeyHash = $composer.currentCompositionLocalMap();
            ScreenState resolvedModifier = FileErrors.resolveModifier($composer, contentModifier);
            NodeHelpers.Applier.getClass();
            $composer.startReplaceGroup();
            // A node is created only while the composer is inserting; on later passes the existing
            // node is reused and its properties are passed to Updater again.
            if ($composer.inserting) {
                $composer.createNode(NodeFactories.Constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(NodeSetters.SetMeasurePolicy, $composer, measurePolicy);
            Updater.set(NodeSetters.SetLocalMap, $composer, currentCompositeKeyHash);
            Integer boxedKeyHash = Integer.valueOf(compositeKeyHash);
            Updater.set(NodeSetters.SetCompositeKeyHash, $composer, boxedKeyHash);
            Updater.reconcile($composer);
            Updater.set(NodeSetters.SetModifier, $composer, resolvedModifier);
            String label3 = label2;
            // Text gets the label, the color argument and bodyStyle from LocalTextStyle, with the
            // remaining options left at zero, null or false.
            TextKt.Text(label3, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) $composer.consume(LocalTextStyles.LocalTextStyle)).bodyStyle, $composer, 390, 0, 131066);
            // Closes the replace group opened by startReplaceGroup, after the node's content.
            $composer.endReplaceGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        UpdateScope widgetScope = $composer.endRestartGroup();
        // The scope can be null, in which case no rerun lambda is stored; otherwise TextUpdate
        // captures the resolved modifier, label, shape, colors, padding and $icStart.
        if (widgetScope != null) {
            widgetScope.block = new TextUpdate(modifier2, label2, shape2, background, color, paddingValues2, $icStart);
        }
    }

    /**
     * Hosts a view for the ad through Container, built by the remembered DispatchFunction 21 and
     * updated by a ViewAction bound to the NativeAdView from LocalNativeAdView and to ad.
     */
    public static final void NativeAdHeadline(ScreenState modifier, AdData ad, Composer $composer, int $icStart) {
        $composer.startRestartGroup(829923458);
        int $dirty = $icStart | 6;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            NativeAdView view = (NativeAdView) $composer.consume(LocalNativeAdView);
            // With no NativeAdView provided, the group is ended here so start and end stay paired,
            // and the stored NoViewUpdate can rerun the function later.
            if (view == null) {
                UpdateScope widgetScope = $composer.endRestartGroup();
                if (widgetScope != null) {
                    widgetScope.block = new NoViewUpdate(ad, $icStart, (byte) 7);
                    return;
                }
                return;
            }
            // While the slot still holds the Empty marker a new factory is created and stored;
            // afterwards the stored one is reused.
            Object column$iv = $composer.rememberedValue();
            BinaryFormat Empty = EmptyMarkerHolder.empty;
            if (column$iv == Empty) {
                column$iv = new DispatchFunction((byte) 21);
                $composer.updateRememberedValue(column$iv);
            }
            Function1 factory = (Function1) column$iv;
            // The update callback is rebuilt when the view instance differs from the last pass or
            // nothing is stored yet, so it targets the current view.
            boolean changed = $composer.changedInstance(view);
            column$iv = $composer.rememberedValue();
            if (changed || column$iv == Empty) {
                column$iv = new ViewAction(view, ad, (byte) 4);
                $composer.updateRememberedValue(column$iv);
            }
            Function1 update = (Function1) column$iv;
            ModifierCompanion defaultModifier = ModifierCompanion.Default;
            // Both Container and the stored AdUpdate get the default modifier.
            ComposeUtils2.Container(factory, defaultModifier, update, $composer, 54, 0);
            modifier = defaultModifier;
        } else {
            $composer.skipToGroupEnd();
        }
        UpdateScope widgetScope = $composer.endRestartGroup();
        if (widgetScope != null) {
            widgetScope.block = new AdUpdate(modifier, ad, $icStart, (byte) 6);
        }
    }

    /**
     * Like AdLabel, but label is checked with changed(), defaults come from PaddingDefaults, a
     * remembered default shape and the ColorHolder local, and sizeIn with 40 is applied before the
     * background.
     */
    public static final void AdCaption(int $icStart, long background, long color, Composer $composer, ScreenState modifier, PaddingValues paddingValues, Shape shape, String label) {
        $composer.startRestartGroup(93493537);
        // changed(label) adds 4 when the label differs from the previous pass and 2 when it does
        // not, so a new label reaches the skip test below.
        int $changed = $icStart | ($composer.changed(label) ? 4 : 2) | 74928;
        ScreenState modifier2 = modifier;
        PaddingValues paddingValues2 = paddingValues;
        Shape shape2 = shape;
        if ($composer.shouldExecute($changed & 1, ($changed & 74899) != 74898)) {
            $composer.createDefaultOrNearest();
            int $dirty2;
            // Both branches clear the same bits of the mask, so $dirty2 differs from $changed only
            // in those bits.
            if (($icStart & 1) != 0 && !$composer.getSkipping()) {
                $composer.skipToGroupEnd();
                $dirty2 = $changed & -524161;
            } else {
                PaddingValuesImpl all = PaddingDefaults.DefaultPadding;
                shape2 = ShapeLocals.rememberShape(Assertions.defaultShape, $composer);
                // Fill and text color both come from the same ColorHolder local: its color and its
                // textColor.
                background = ((ColorHolder) $composer.consume(ColorLocals.LocalColorHolder)).color;
                color = ((ColorHolder) $composer.consume(ColorLocals.LocalColorHolder)).textColor;
                paddingValues2 = PaddingDefaults.DefaultPadding;
                modifier2 = ModifierCompanion.Default;
                $dirty2 = $changed & -524161;
            }
            $composer.endDefaults();
            ScreenState backgroundModifier = SizeModifiers.sizeIn(modifier2, 40.0f, 0.0f, 2);
            ScreenState backgroundModifier2 = Backgrounds.background(backgroundModifier, background, shape2);
            ScreenState contentModifier = BoxKt.box(backgroundModifier2, paddingValues2);
            MeasurePolicy measurePolicy = BoxMeasures.rememberMeasurePolicy(BoxAlignments.captionAlignment, false);
            int compositeKeyHash = Long.hashCode($composer.compositionId);
            EmptyPersistentMap currentCompositeKeyHash = $composer.currentCompositionLocalMap();
            ScreenState resolvedModifier = FileErrors.resolveModifier($composer, contentModifier);
            NodeHelpers.Applier.getClass();
            $composer.startReplaceGroup();
            if ($composer.inserting) {
                $composer.createNode(NodeFactories.Constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(NodeSetters.SetMeasurePolicy, $composer, measurePolicy);
            Updater.set(NodeSetters.SetLocalMap, $composer, currentCompositeKeyHash);
            Integer boxedKeyHash = Integer.valueOf(compositeKeyHash);
            Updater.set(NodeSetters.SetCompositeKeyHash, $composer, boxedKeyHash);
            Updater.reconcile($composer);
            Updater.set(NodeSetters.SetModifier, $composer, resolvedModifier);
            // $dirty2 & 14 hands the label's bits of the mask on to Text, next to labelStyle from
            // LocalTextStyle.
            TextKt.Text(label, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) $composer.consume(LocalTextStyles.LocalTextStyle)).labelStyle, $composer, $dirty2 & 14, 0, 131066);
            $composer.endReplaceGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        UpdateScope widgetScope = $composer.endRestartGroup();
        if (widgetScope != null) {
            // TextUpdate takes label first and modifier second here, the reverse of the call in
            // AdLabel.
            widgetScope.block = new TextUpdate(label, modifier2, shape2, background, color, paddingValues2, $icStart);
        }
    }

    /**
     * Same flow as NativeAdHeadline; only the group key and the bytes given to NoViewUpdate,
     * DispatchFunction, ViewAction and AdUpdate differ.
     */
    public static final void NativeAdBody(ScreenState modifier, AdData ad, Composer $composer, int $icStart) {
        $composer.startRestartGroup(208961589);
        int $dirty = $icStart | 6;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            NativeAdView view = (NativeAdView) $composer.consume(LocalNativeAdView);
            if (view == null) {
                UpdateScope widgetScope = $composer.endRestartGroup();
                if (widgetScope != null) {
                    widgetScope.block = new NoViewUpdate(ad, $icStart, (byte) 6);
                    return;
                }
                return;
            }
            Object column$iv = $composer.rememberedValue();
            BinaryFormat Empty = EmptyMarkerHolder.empty;
            if (column$iv == Empty) {
                column$iv = new DispatchFunction((byte) 18);
                $composer.updateRememberedValue(column$iv);
            }
            Function1 factory = (Function1) column$iv;
            boolean changed = $composer.changedInstance(view);
            column$iv = $composer.rememberedValue();
            if (changed || column$iv == Empty) {
                column$iv = new ViewAction(view, ad, (byte) 2);
                $composer.updateRememberedValue(column$iv);
            }
            Function1 update = (Function1) column$iv;
            ModifierCompanion defaultModifier = ModifierCompanion.Default;
            ComposeUtils2.Container(factory, defaultModifier, update, $composer, 54, 0);
            modifier = defaultModifier;
        } else {
            $composer.skipToGroupEnd();
        }
        UpdateScope widgetScope = $composer.endRestartGroup();
        if (widgetScope != null) {
            widgetScope.block = new AdUpdate(modifier, ad, $icStart, (byte) 3);
        }
    }

    /**
     * Same flow as NativeAdHeadline, with DispatchFunction 23, ViewAction 0 and NoViewUpdate 9 on
     * the early return.
     */
    public static final void NativeAdCallToAction(ScreenState modifier, AdData ad, Composer $composer, int $icStart) {
        $composer.startRestartGroup(925146512);
        int $dirty = $icStart | 6;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            NativeAdView view = (NativeAdView) $composer.consume(LocalNativeAdView);
            if (view == null) {
                UpdateScope widgetScope = $composer.endRestartGroup();
                if (widgetScope != null) {
                    widgetScope.block = new NoViewUpdate(ad, $icStart, (byte) 9);
                    return;
                }
                return;
            }
            Object column$iv = $composer.rememberedValue();
            BinaryFormat Empty = EmptyMarkerHolder.empty;
            if (column$iv == Empty) {
                column$iv = new DispatchFunction((byte) 23);
                $composer.updateRememberedValue(column$iv);
            }
            Function1 factory = (Function1) column$iv;
            boolean changed = $composer.changedInstance(view);
            column$iv = $composer.rememberedValue();
            if (changed || column$iv == Empty) {
                column$iv = new ViewAction(view, ad, (byte) 0);
                $composer.updateRememberedValue(column$iv);
            }
            Function1 update = (Function1) column$iv;
            ModifierCompanion defaultModifier = ModifierCompanion.Default;
            ComposeUtils2.Container(factory, defaultModifier, update, $composer, 54, 0);
            modifier = defaultModifier;
        } else {
            $composer.skipToGroupEnd();
        }
        UpdateScope widgetScope = $composer.endRestartGroup();
        if (widgetScope != null) {
            widgetScope.block = new AdUpdate(modifier, ad, $icStart, (byte) 0);
        }
    }

    /**
     * Same hosting flow, but the caller's mask is tested without ORed bits, the caller's modifier
     * reaches Container, and the early return stores an AdUpdate instead of a NoViewUpdate.
     */
    public static final void NativeAdIcon(ScreenState modifier, AdData ad, Composer $composer, int $icStart) {
        $composer.startRestartGroup(-1153772277);
        if ($composer.shouldExecute($icStart & 1, ($icStart & 19) != 18)) {
            NativeAdView view = (NativeAdView) $composer.consume(LocalNativeAdView);
            if (view == null) {
                UpdateScope widgetScope = $composer.endRestartGroup();
                if (widgetScope != null) {
                    widgetScope.block = new AdUpdate(modifier, ad, $icStart, (byte) 1);
                    return;
                }
                return;
            }
            Object column$iv = $composer.rememberedValue();
            BinaryFormat Empty = EmptyMarkerHolder.empty;
            if (column$iv == Empty) {
                column$iv = new DispatchFunction((byte) 17);
                $composer.updateRememberedValue(column$iv);
            }
            Function1 factory = (Function1) column$iv;
            boolean changed = $composer.changedInstance(view);
            column$iv = $composer.rememberedValue();
            if (changed || column$iv == Empty) {
                column$iv = new ViewAction(view, ad, (byte) 1);
                $composer.updateRememberedValue(column$iv);
            }
            ComposeUtils2.Container(factory, modifier, (Function1) column$iv, $composer, 54, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        UpdateScope widgetScope = $composer.endRestartGroup();
        if (widgetScope != null) {
            widgetScope.block = new AdUpdate(modifier, ad, $icStart, (byte) 2);
        }
    }

    /**
     * Hosts a view whose update wraps the callback from LocalMediaView, then launches an effect
     * with a second wrapper of the same callback; no ad is read.
     */
    public static final void NativeAdStars(ScreenState modifier, Composer $composer, int $icStart) {
        $composer.startRestartGroup(997251881);
        int $dirty = $icStart | 48;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            Function1 mediaViewCallback = (Function1) $composer.consume(LocalMediaView);
            Object column$iv = $composer.rememberedValue();
            BinaryFormat Empty = EmptyMarkerHolder.empty;
            if (column$iv == Empty) {
                column$iv = new DispatchFunction((byte) 19);
                $composer.updateRememberedValue(column$iv);
            }
            Function1 factory = (Function1) column$iv;
            // Each wrapper is rebuilt when changed() reports a new callback, so Container and the
            // effect both get one built from the latest callback.
            boolean changed = $composer.changed(mediaViewCallback);
            column$iv = $composer.rememberedValue();
            if (changed || column$iv == Empty) {
                column$iv = new ScopedFunction(mediaViewCallback, (byte) 18);
                $composer.updateRememberedValue(column$iv);
            }
            ComposeUtils2.Container(factory, modifier, (Function1) column$iv, $composer, 54, 0);
            boolean changed2 = $composer.changed(mediaViewCallback);
            column$iv = $composer.rememberedValue();
            if (changed2 || column$iv == Empty) {
                column$iv = new ScopedFunction(mediaViewCallback, (byte) 19);
                $composer.updateRememberedValue(column$iv);
            }
            Function1 block = (Function1) column$iv;
            // The effect key is the constant Unit.INSTANCE, so only block varies between passes.
            Unit key1 = Unit.INSTANCE;
            SurfaceKt.launchEffect(key1, block, $composer);
        } else {
            $composer.skipToGroupEnd();
        }
        UpdateScope widgetScope = $composer.endRestartGroup();
        if (widgetScope != null) {
            // ModifierUpdate reruns the function with the same modifier and $icStart.
            widgetScope.block = new ModifierUpdate(modifier, $icStart, (byte) 1);
        }
    }

    /**
     * Same flow as NativeAdIcon, with DispatchFunction 20, ViewAction 3, and AdUpdate bytes 4 on
     * the early return and 5 at the end.
     */
    public static final void NativeAdPrice(ScreenState modifier, AdData ad, Composer $composer, int $icStart) {
        $composer.startRestartGroup(571861173);
        if ($composer.shouldExecute($icStart & 1, ($icStart & 19) != 18)) {
            NativeAdView view = (NativeAdView) $composer.consume(LocalNativeAdView);
            if (view == null) {
                UpdateScope widgetScope = $composer.endRestartGroup();
                if (widgetScope != null) {
                    widgetScope.block = new AdUpdate(modifier, ad, $icStart, (byte) 4);
                    return;
                }
                return;
            }
            Object column$iv = $composer.rememberedValue();
            BinaryFormat Empty = EmptyMarkerHolder.empty;
            if (column$iv == Empty) {
                column$iv = new DispatchFunction((byte) 20);
                $composer.updateRememberedValue(column$iv);
            }
            Function1 factory = (Function1) column$iv;
            boolean changed = $composer.changedInstance(view);
            column$iv = $composer.rememberedValue();
            if (changed || column$iv == Empty) {
                column$iv = new ViewAction(view, ad, (byte) 3);
                $composer.updateRememberedValue(column$iv);
            }
            ComposeUtils2.Container(factory, modifier, (Function1) column$iv, $composer, 54, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        UpdateScope widgetScope = $composer.endRestartGroup();
        if (widgetScope != null) {
            widgetScope.block = new AdUpdate(modifier, ad, $icStart, (byte) 5);
        }
    }

    /**
     * Hosts the ad's view through Container and binds the NativeAd: remembered states hold a
     * NativeAdView and a MediaView, and each pass hands their current values with the latest ad to
     * SurfaceKt.bindNativeAd.
     */
    public static final void NativeAdContent(NativeAd nativeAd, ScreenState modifier, AdData ad, Composer $composer, int $icStart) {
        $composer.startRestartGroup(77735584);
        // changed(nativeAd) gives 4 for a new ad and 2 otherwise, ORed with the caller's mask.
        int $dirty = ($composer.changed(nativeAd) ? 4 : 2) | $icStart;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            Object column$iv = $composer.rememberedValue();
            BinaryFormat Empty = EmptyMarkerHolder.empty;
            // Each state starts at null and is created only while its slot holds the Empty marker,
            // so later passes read the same holder.
            if (column$iv == Empty) {
                column$iv = StateFactory.mutableStateOf(null);
                $composer.updateRememberedValue(column$iv);
            }
            WritableState nativeAdViewState = (WritableState) column$iv;
            Object column$iv2 = $composer.rememberedValue();
            if (column$iv2 == Empty) {
                column$iv2 = StateFactory.mutableStateOf(null);
                $composer.updateRememberedValue(column$iv2);
            }
            ValueHolder mediaViewState = (WritableState) column$iv2;
            Object column$iv3 = $composer.rememberedValue();
            if (column$iv3 == Empty) {
                // The factory gets the NativeAdView state and is built once, never rebuilt for a
                // new ad.
                column$iv3 = new NativeAdUpdateHandler(nativeAdViewState, (byte) 10);
                $composer.updateRememberedValue(column$iv3);
            }
            Function1 factory = (Function1) column$iv3;
            // True when bits 1 to 3 of $dirty equal 4, e.g. changed(nativeAd) gave 4 and the
            // caller set none of them; then the update callback is rebuilt with the new nativeAd,
            // mediaViewState and ad.
            boolean elementsChanged = ($dirty & 14) == 4;
            Object column$iv4 = $composer.rememberedValue();
            if (elementsChanged || column$iv4 == Empty) {
                column$iv4 = new AdActionFunction(nativeAd, mediaViewState, ad, (byte) 24);
                $composer.updateRememberedValue(column$iv4);
            }
            Function1 update = (Function1) column$iv4;
            ComposeUtils2.Container(factory, modifier, update, $composer, 54, 0);
            // currentNativeAd is a holder tracking the latest nativeAd, passed as a holder to the
            // callback below.
            ValueHolder currentNativeAd = StateFactory.rememberUpdatedState(nativeAd, $composer);
            // Both views are read from state here and can still be null on a pass before anything
            // has set them.
            NativeAdView currentHeadlineBinding = (NativeAdView) nativeAdViewState.getValue();
            MediaView currentBodyBinding = (MediaView) mediaViewState.getValue();
            NativeAd nativeAd2 = (NativeAd) currentNativeAd.getValue();
            // Non-short-circuit | makes all three changed calls run on every pass.
            boolean bindingChanged = $composer.changedInstance(currentHeadlineBinding) | $composer.changed(currentNativeAd) | $composer.changedInstance(currentBodyBinding);
            Object column$iv5 = $composer.rememberedValue();
            if (bindingChanged || column$iv5 == Empty) {
                column$iv5 = new AdActionFunction(currentHeadlineBinding, currentBodyBinding, currentNativeAd, (byte) 25);
                $composer.updateRememberedValue(column$iv5);
            }
            // bindNativeAd gets the latest ad, both views and the callback rebuilt above.
            SurfaceKt.bindNativeAd(nativeAd2, currentHeadlineBinding, currentBodyBinding, (Function1) column$iv5, $composer);
        } else {
            $composer.skipToGroupEnd();
        }
        UpdateScope widgetScope = $composer.endRestartGroup();
        if (widgetScope != null) {
            // AdContentUpdate reruns the function with nativeAd, modifier, ad and $icStart.
            widgetScope.block = new AdContentUpdate(nativeAd, modifier, ad, $icStart);
        }
    }
}
