/*
 * Composable content lambdas that draw a screen from an Intent and a content callback, with mode
 * choosing which body runs. Mode 0 resolves BannerViewModel, ActivityViewModel and
 * ActivityLauncher from the current ViewModelStoreOwner and collects their state. It then starts a
 * launch effect, shows a banner button when the banner state asks for it, and renders the content
 * through a nested mode-2 lambda. It also runs a time-range effect once the range is complete and
 * ties the view model's events to the lifecycle. Modes 1, 2 and the default forward intent and
 * content to a renderer. invoke returns Unit, or null when mode 0 finds no owner.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.elsavik.peepreader.line.R;

import java.time.Instant;

import kotlin.reflect.KFunction;

public final class RecentChatListLambda implements SuspendFunction2 {
    /**
     * Selects the body invoke runs; only 0, 1 and 2 have their own branches, and every other value
     * takes the default.
     */
    public final byte mode;
    public final Intent intent;
    public final Function0 content;

    public RecentChatListLambda(Intent intent, Function0 content, byte mode) {
        this.mode = mode;
        this.intent = intent;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // intent and content are handed on unchanged to the mode-2 instance and to the renderers.
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Function0 content = this.content;
        Intent intent = this.intent;
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) p0;
                    int intValue = (Integer) p1;
                    // p1 is the composer's change mask; when shouldRecompose says no, the group is
                    // skipped with skipToGroupEnd at the end.
                    if (composer.shouldRecompose(intValue & 1, (intValue & 3) != 2)) {
                        // Each of the three resolutions repeats the owner lookup. A missing owner
                        // at any of them goes to FatalLog.fatal and ends with a null result.
                        ViewModelStoreOwnerHolder owner = LocalOwners.current(composer);
                        if (owner != null) {
                            ViewModelFactoryHolder factory = ViewModelKeys.keyFor(Owners.storeOf(owner), composer);
                            ExtrasHolder extras = Owners.factoryOf(owner);
                            BannerViewModel bannerViewModel =
                                    (BannerViewModel) ViewModelResolver.resolve(
                                            ClassRefs.forClass(BannerViewModel.class),
                                            owner,
                                            factory,
                                            extras,
                                            composer);
                            // Read through getValue below when deciding whether to show the banner
                            // and how compact it is.
                            ValueHolder bannerState = CoroutineUtils.collectAsState(bannerViewModel.uiState, composer, 0);
                            ViewModelStoreOwnerHolder owner2 = LocalOwners.current(composer);
                            if (owner2 != null) {
                                ViewModelFactoryHolder factory2 = ViewModelKeys.keyFor(Owners.storeOf(owner2), composer);
                                ExtrasHolder extras2 = Owners.factoryOf(owner2);
                                ActivityViewModel activityViewModel =
                                        (ActivityViewModel) ViewModelResolver.resolve(
                                                ClassRefs.forClass(ActivityViewModel.class),
                                                owner2,
                                                factory2,
                                                extras2,
                                                composer);
                                ValueHolder timeRangeState = CoroutineUtils.collectAsState(activityViewModel.timeRange, composer, 0);
                                // The context is read from LocalContext and, together with the
                                // launcher, keys the remembered launch effect.
                                Context context = (Context) composer.consume(CompositionLocals.LocalContext);
                                ViewModelStoreOwnerHolder owner3 = LocalOwners.current(composer);
                                if (owner3 != null) {
                                    ViewModelFactoryHolder factory3 = ViewModelKeys.keyFor(Owners.storeOf(owner3), composer);
                                    ExtrasHolder extras3 = Owners.factoryOf(owner3);
                                    ActivityLauncher activityLauncher =
                                            (ActivityLauncher) ViewModelResolver.resolve(
                                                    ClassRefs.forClass(ActivityLauncher.class),
                                                    owner3,
                                                    factory3,
                                                    extras3,
                                                    composer);
                                    // The non-short-circuit | makes both changed calls run on
                                    // every pass, keeping the composer's recorded slots in the
                                    // same order.
                                    boolean changed = composer.changed(activityLauncher) | composer.changed(context);
                                    Object rememberedValue = composer.rememberedValue();
                                    EmptyMarker empty = ComposerDefaults.EMPTY;
                                    // The remembered effect is rebuilt only when the launcher or
                                    // context changed, or when nothing is stored yet, which EMPTY
                                    // marks.
                                    if (changed || rememberedValue == empty) {
                                        rememberedValue = new CoroutineWorker2(
                                                (byte) 1,
                                                null,
                                                activityLauncher,
                                                context);
                                        composer.updateRememberedValue(rememberedValue);
                                    }
                                    SurfaceKt.launchedEffect(
                                            (SuspendFunction2) rememberedValue,
                                            composer,
                                            unit);
                                    BannerHost bannerHost;
                                    // The banner button gets the large recent-chat-list string
                                    // resource, the compact flag and the remembered click
                                    // reference.
                                    if (((BannerUiState) bannerState.getValue()).shouldShowBanner) {
                                        // Both branches open a group with its own key, even the
                                        // empty one, so the composer's group structure stays
                                        // consistent whether or not the banner is shown.
                                        composer.startReplaceableGroup(-2048474368);
                                        String stringResource = StringResources.stringResource(R.string.admob__banner_recent_chat_list_large, composer);
                                        boolean isCompact = ((BannerUiState) bannerState.getValue()).isCompact;
                                        boolean viewModelChanged = composer.changed(bannerViewModel);
                                        Object onAdClicked = composer.rememberedValue();
                                        // The onAdClicked function reference is remembered and
                                        // rebuilt only when the banner view model changes.
                                        if (viewModelChanged || onAdClicked == empty) {
                                            FunctionReferenceAdapter reference =
                                                    new FunctionReferenceAdapter(
                                                            0,
                                                            bannerViewModel,
                                                            BannerViewModel.class,
                                                            "onAdClicked",
                                                            "onAdClicked()V",
                                                            0,
                                                            (byte) 10);
                                            composer.updateRememberedValue(reference);
                                            onAdClicked = reference;
                                        }
                                        bannerHost = BannerButtons.button(
                                                stringResource,
                                                isCompact,
                                                (Function0) (KFunction) onAdClicked,
                                                composer,
                                                384,
                                                24);
                                        composer.endReplaceableGroup(false);
                                    } else {
                                        composer.startReplaceableGroup(-2048217812);
                                        composer.endReplaceableGroup(false);
                                        bannerHost = null;
                                    }
                                    // The content is drawn by a remembered mode-2 instance of this
                                    // class with the same intent and content, wrapped around the
                                    // banner host, which is null when no banner shows.
                                    TextLayout.render(BannerButtons.DEFAULT.wrap(bannerHost), AppHelpers.rememberCallbackState(-2048281692,
                                            new RecentChatListLambda(intent, content, (byte) 2), composer), composer, 56);
                                    Instant start = ((ChatTimeRange) timeRangeState.getValue()).start;
                                    ZoneInfo zone = ((ChatTimeRange) timeRangeState.getValue()).zone;
                                    Instant end = ((ChatTimeRange) timeRangeState.getValue()).end;
                                    // The range effect runs only once start, zone and end are all
                                    // present; otherwise an empty group keeps the structure
                                    // aligned.
                                    if (start != null && zone != null && end != null) {
                                        composer.startReplaceableGroup(-2047704514);
                                        boolean rangeChanged = composer.changed(activityViewModel) | composer.changed(end);
                                        Object onRangeChange = composer.rememberedValue();
                                        if (rangeChanged || onRangeChange == empty) {
                                            // Its remembered callback is rebuilt when the view
                                            // model or the end instant changes, but not when start
                                            // or zone change.
                                            onRangeChange = new StateEffect(activityViewModel, end, (byte) 11);
                                            composer.updateRememberedValue(onRangeChange);
                                        }
                                        DateRangeKt.timeRangeEffect(start, zone, (SuspendFunction2) onRangeChange, composer, 0);
                                        composer.endReplaceableGroup(false);
                                    } else {
                                        composer.startReplaceableGroup(-2047243234);
                                        composer.endReplaceableGroup(false);
                                    }
                                    EventFlow eventFlow = activityViewModel.events;
                                    LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(SerializerHolder.serializer);
                                    // Events from the view model are handled under the lifecycle
                                    // owner read from SerializerHolder.serializer, with the
                                    // context passed to AdFinishTask.
                                    SurfaceKt.disposableEffect(eventFlow, lifecycleOwner, new AdFinishTask(eventFlow, lifecycleOwner, null, context), composer);
                                    return unit;
                                }
                                FatalLog.fatal("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            } else {
                                FatalLog.fatal("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            }
                        } else {
                            FatalLog.fatal("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        // Reached only after FatalLog.fatal returns for a missing owner; the
                        // lambda then returns null.
                        unit = null;
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                ((Integer) p1).intValue();
                // Rendering here does not use the incoming mask and always passes
                // ComposeUtils2.flags(1).
                ComposeUtils2.render(intent, content, (Composer) p0, ComposeUtils2.flags(1));
                return unit;
            case 2:
                Composer composer = (Composer) p0;
                int intValue2 = ((Integer) p1).intValue();
                // Same skip rule as mode 0: MathUtils.render runs with flags 0 unless the group
                // can be skipped.
                if (composer.shouldRecompose(intValue2 & 1, (intValue2 & 3) != 2)) {
                    MathUtils.render(intent, content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                ((Integer) p1).intValue();
                // Like mode 1, but through MathUtils.render.
                MathUtils.render(intent, content, (Composer) p0, ComposeUtils2.flags(1));
                return unit;
        }
    }

    /**
     * Builds the same state as the three-argument constructor.
     */
    public RecentChatListLambda(Intent intent, Function0 content, int flags, byte mode) {
        this.mode = mode;
        this.intent = intent;
        this.content = content;
    }
}
