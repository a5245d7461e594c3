/*
 * A composable lambda that captures the arguments of a lane screen and, when invoked with a
 * composer, calls Assertions2.laneScreen with them. The constructor stores each argument in a
 * field. invoke passes the fields back in that same order, followed by the composer and a
 * changed-flags value.
 */
package unnamed;

public final class ScreenStateAction implements BinaryFunction {
    public final LaneViewModel firebaseDatabase;
    public final ScreenState app;
    public final PaddingValuesImpl auth;
    public final NavigationController firestore;
    public final VerticalAlignment database;
    public final FloatTransitionRunner messaging;
    public final boolean performance;
    public final ContentSavedManager storage;
    public final LaneBarUtils functions;
    public final OverscrollEffects appCheck;
    public final HomeModalScaffold remoteConfig;

    public ScreenStateAction(LaneViewModel laneViewModel, ScreenState laneScreenShowState, PaddingValuesImpl laneLayoutPadding, NavigationController outNavController, VerticalAlignment topBarScrollBehavior, FloatTransitionRunner deletePopupOption, boolean mandateConsentFlag, ContentSavedManager contentSavedManager, LaneBarUtils laneBarUtils, OverscrollEffects homeExitHandler, HomeModalScaffold homeModalScaffold, int defaultMask) {
        // Each field holds the constructor argument assigned to it here, whatever the field's
        // name, and laneScreen depends on receiving them in this order.
        this.firebaseDatabase = laneViewModel;
        this.app = laneScreenShowState;
        this.auth = laneLayoutPadding;
        this.firestore = outNavController;
        this.database = topBarScrollBehavior;
        this.messaging = deletePopupOption;
        this.performance = mandateConsentFlag;
        this.storage = contentSavedManager;
        this.functions = laneBarUtils;
        this.appCheck = homeExitHandler;
        this.remoteConfig = homeModalScaffold;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        UiComposer composer = (UiComposer) composerValue;
        ((Integer) changed).intValue();
        int j = ComposeUtils2.changedFlags(1);
        Assertions2.laneScreen(firebaseDatabase, app, auth, firestore, database, messaging, performance, storage, functions, appCheck, remoteConfig, composer, j);
        // The call is made for its effect on composition, so invoke always returns the unit
        // instance.
        return UnitValue.INSTANCE;
    }
}
