package unnamed;

/**
 * Function over an ExportState with two behaviors chosen by id: id 0 returns the state unchanged,
 * and any other id resets it to idle values and returns Unit.
 */
public final class ResetStateLambda extends AbstractLambda implements Function0 {
    public final byte id;
    public final ExportState state;

    public ResetStateLambda(ExportState exportState, byte id) {
        super(0);
        this.id = id;
        this.state = exportState;
    }

    @Override
    public final Object invoke() {
        byte id = this.id;
        final ExportState exportState = this.state;
        switch (id) {
            case 0:
                return exportState;
            default:
                exportState.activeState.setValue(Boolean.FALSE);
                exportState.setExporting(false);
                // Each consent slot is cast to MutableState, so every slot must hold one or the
                // cast fails.
                ConsentHolder consentHolder = exportState.consents;
                ((MutableState) consentHolder.first).setValue(Boolean.FALSE);
                ((MutableState) consentHolder.second).setValue(Boolean.FALSE);
                ((MutableState) consentHolder.third).setValue(Boolean.FALSE);
                ((MutableState) consentHolder.fourth).setValue(Boolean.FALSE);
                exportState.color = Colors.TRANSPARENT;
                // Both axes return to 1.0f, the unscaled value.
                exportState.scaleX = 1.0f;
                exportState.scaleY = 1.0f;
                AdRequest2 adRequest2 = exportState.request;
                // A null request is skipped; otherwise its elements array is filled with null and
                // count set to 0, keeping the same array in place.
                if (adRequest2 != null) {
                    ArrayUtil.fill(null, (RequestElement[]) adRequest2.elements);
                    adRequest2.count = 0;
                }
                exportState.selection = SelectionDefaults.EMPTY;
                exportState.progress = 0L;
                return Unit.INSTANCE;
        }
    }
}
