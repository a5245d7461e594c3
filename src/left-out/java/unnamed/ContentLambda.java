/*
 * Captures the arguments of a premium promotion screen. When invoked as a content lambda with a
 * SpringSpecProvider, a Composer and change flags, it either composes that screen or skips its
 * group.
 */
package unnamed;

public final class ContentLambda implements TriFunction {
    public final PremiumPromotionRequest request;
    public final boolean onboardingMode;
    public final boolean enabled;
    public final int index;
    public final Integer selectedIndex;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;

    public ContentLambda(PremiumPromotionRequest request, boolean onboardingMode, boolean enabled, int index, Integer selectedIndex, Function0 onPrimaryAction, Function0 onSecondaryAction) {
        this.request = request;
        this.onboardingMode = onboardingMode;
        this.enabled = enabled;
        this.index = index;
        this.selectedIndex = selectedIndex;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        SpringSpecProvider screenState = (SpringSpecProvider) p0;
        Composer composer = (Composer) p1;
        int i = ((Integer) p2).intValue();
        // Dereferences the first argument so that a null one fails fast.
        screenState.getClass();
        // The low bit, and whether bits 0 and 4 differ from the pattern 16, go to shouldCompose;
        // when it declines, the group is skipped to its end instead.
        if (composer.shouldCompose(i & 1, (i & 17) != 16)) {
            PremiumScreens.premiumPromotionScreen(this.request, this.onboardingMode, this.enabled, this.index, this.selectedIndex, this.onPrimaryAction, this.onSecondaryAction, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
