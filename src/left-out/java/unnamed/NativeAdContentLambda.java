/*
 * Two-argument lambda whose shape is fixed by the constructor used. Mode 0 emits a native ad card
 * from a NativeAd and a b93 click handler. Mode 1 forwards a ScreenState and a ChatUiState to
 * ChatUiUtils.r. In mode 0 the body opens five nested nodes, each through the same sequence: build
 * its policy, key hash, locals and modifier, call e0, call either k or n0, then write the four
 * values through ow6.j. Media, icon, star rating, call to action and overlay button are each
 * guarded by a flag or a null check.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.Image;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

public final class NativeAdContentLambda implements SuspendFunction2 {
    public final byte mode;
    public final boolean showScrim;
    public final Object content;
    public final boolean expanded;
    public final Object payload;

    /**
     * Mode 0 constructor. content becomes the handler later given to AdOverlayButton.a, and
     * payload the NativeAd whose fields fill the card.
     */
    public NativeAdContentLambda(boolean showScrim, b93 content, boolean expanded, NativeAd payload) {
        this.mode = 0;
        this.showScrim = showScrim;
        this.content = content;
        this.expanded = expanded;
        this.payload = payload;
    }

    /**
     * Mode 1 constructor. The trailing int only selects this overload and is never stored.
     */
    public NativeAdContentLambda(boolean showScrim, ScreenState content, boolean expanded, ChatUiState payload, int switchingField) {
        this.mode = 1;
        this.showScrim = showScrim;
        this.content = content;
        this.expanded = expanded;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte mode = this.mode;
        ko8 unit = ko8.a;
        Object payload = this.payload;
        Object content = this.content;
        switch (mode) {
            case 0: {
                b93 onClick = (b93) content;
                NativeAd nativeAd = (NativeAd) payload;
                wa3 composer = (wa3) arg1;
                // Same flag test as the other lambdas. When R returns false, the whole card is
                // left out and only U is called.
                if (composer.R(((int) arg2) & 1, (((int) arg2) & 3) != 2)) {
                    i75 modifier = i75.a;
                    ScreenState fillWidth = cn7.b(modifier, 1.0F);
                    nv4 boxPolicy = rg0.c(e47.b, false);
                    int boxKeyHash = Long.hashCode(composer.T);
                    EmptyPersistentMap boxLocals = composer.l();
                    ScreenState boxModifier = FileErrors.w(composer, fillWidth);
                    w14 nodeConstructor = y94.S;
                    // Order kept by every node here: e0, then k with the node constructor when S
                    // is set or n0 when it is not, then the policy, locals, key hash and modifier
                    // writes. The setters fetched below are reused by all later nodes.
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.n0();
                    }

                    NodeFactory setMeasurePolicy = ij2.l;
                    ow6.j(setMeasurePolicy, composer, boxPolicy);
                    NodeFactory setLocals = ij2.k;
                    ow6.j(setLocals, composer, boxLocals);
                    Integer boxKeyHashValue = boxKeyHash;
                    NodeFactory setKeyHash = ij2.o;
                    ow6.j(setKeyHash, composer, boxKeyHashValue);
                    // Only this first node calls ow6.h between the key hash and modifier writes.
                    // The nested nodes write the key hash through he1.v instead.
                    ow6.h(composer);
                    NodeFactory setModifier = ij2.i;
                    ow6.j(setModifier, composer, boxModifier);
                    ScreenState horizontalPadding = xn1.Q(modifier, 16.0F, 0.0F, 2);
                    ScreenState columnModifier = xn1.S(horizontalPadding, 0.0F, 8.0F, 0.0F, 16.0F, 5);
                    rv columnArrangement = mg9.c;
                    tc0 columnAlignment = e47.n;
                    ha1 columnPolicy = ga1.a(columnArrangement, columnAlignment, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.T);
                    EmptyPersistentMap columnLocals = composer.l();
                    ScreenState columnMaterialized = FileErrors.w(composer, columnModifier);
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.n0();
                    }

                    ow6.j(setMeasurePolicy, composer, columnPolicy);
                    ow6.j(setLocals, composer, columnLocals);
                    he1.v(columnKeyHash, composer, setKeyHash, composer);
                    ow6.j(setModifier, composer, columnMaterialized);
                    // When expanded is true, NativeAdMedia is emitted in the column above the row,
                    // on a modifier built from cn7.b with 1.0, cn7.c with 180 and xn1.Q with 8.
                    // When it is false, an empty a0 and r(false) pair is still recorded, so both
                    // branches keep the group calls balanced.
                    if (this.expanded) {
                        composer.a0(477480432);
                        NativeAdComponents.NativeAdMedia(xn1.Q(cn7.c(cn7.b(modifier, 1.0F), 180.0F), 8.0F, 0.0F, 2), composer, 6);
                        composer.r(false);
                    } else {
                        composer.a0(477659178);
                        composer.r(false);
                    }

                    ScreenState rowModifier = xn1.S(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13);
                    VerticalAlignment rowAlignment = e47.l;
                    ep7 rowArrangement = mg9.a;
                    w07 rowPolicy = u07.a(rowArrangement, rowAlignment, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.T);
                    EmptyPersistentMap rowLocals = composer.l();
                    ScreenState rowMaterialized = FileErrors.w(composer, rowModifier);
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.n0();
                    }

                    ow6.j(setMeasurePolicy, composer, rowPolicy);
                    ow6.j(setLocals, composer, rowLocals);
                    he1.v(rowKeyHash, composer, setKeyHash, composer);
                    ow6.j(setModifier, composer, rowMaterialized);
                    // The icon, star rating and call to action are read from the NativeAd on every
                    // invocation. A null value leaves that component out but still records an a0
                    // and r(false) pair with its own key.
                    Image icon = nativeAd.getIcon();
                    if (icon != null) {
                        composer.a0(6332944);
                        // The icon reaches NativeAdIcon wrapped in a remembered
                        // ComposableContentLambda of mode 17, on a modifier from cn7.j with 56.
                        NativeAdComponents.NativeAdIcon(cn7.j(modifier, 56.0F), AppHelpers.rememberCallbackState(97890003, new ComposableContentLambda(icon, (byte) 17), composer), composer, 54);
                        composer.r(false);
                    } else {
                        composer.a0(6638542);
                        composer.r(false);
                    }

                    // This cn7.n(8) spacing sits between the icon and the text column; the later
                    // call with 16 separates the text column from the call to action.
                    TransformationUtils.c(composer, cn7.n(8.0F));
                    SizeFlagNodeElement weight = new SizeFlagNodeElement(1.0F, true);
                    ha1 textColumnPolicy = ga1.a(columnArrangement, columnAlignment, composer, 0);
                    int textColumnKeyHash = Long.hashCode(composer.T);
                    EmptyPersistentMap textColumnLocals = composer.l();
                    ScreenState textColumnModifier = FileErrors.w(composer, weight);
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.n0();
                    }

                    ow6.j(setMeasurePolicy, composer, textColumnPolicy);
                    ow6.j(setLocals, composer, textColumnLocals);
                    he1.v(textColumnKeyHash, composer, setKeyHash, composer);
                    ow6.j(setModifier, composer, textColumnModifier);
                    // Headline and body each get a NativeAdTextLambda over the same NativeAd, mode
                    // 0 for the headline and 1 for the body, each remembered under its own key.
                    NativeAdComponents.NativeAdHeadline(null, AppHelpers.rememberCallbackState(1568446301, new NativeAdTextLambda(nativeAd, (byte) 0), composer), composer, 48);
                    NativeAdComponents.NativeAdBody(null, AppHelpers.rememberCallbackState(-156882097, new NativeAdTextLambda(nativeAd, (byte) 1), composer), composer, 48);
                    ScreenState labelRowModifier = xn1.S(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13);
                    w07 labelRowPolicy = u07.a(rowArrangement, rowAlignment, composer, 48);
                    int labelRowKeyHash = Long.hashCode(composer.T);
                    EmptyPersistentMap labelRowLocals = composer.l();
                    ScreenState labelRowMaterialized = FileErrors.w(composer, labelRowModifier);
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.n0();
                    }

                    ow6.j(setMeasurePolicy, composer, labelRowPolicy);
                    ow6.j(setLocals, composer, labelRowLocals);
                    he1.v(labelRowKeyHash, composer, setKeyHash, composer);
                    ow6.j(setModifier, composer, labelRowMaterialized);
                    // The label row holds AdLabel, followed, when getStarRating is non-null, by
                    // the rating offset 8 from it.
                    NativeAdComponents.AdLabel(27648, NativeAdSingletons.a, Color2.blueOf, composer, null, null, null, null);
                    Double starRating = nativeAd.getStarRating();
                    if (starRating != null) {
                        composer.a0(619122418);
                        NativeAdComponents.NativeAdStarRating(xn1.S(modifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), AppHelpers.rememberCallbackState(1399747555, new ComposableContentLambda(starRating, (byte) 18), composer), composer, 54);
                        composer.r(false);
                    } else {
                        composer.a0(619820104);
                        composer.r(false);
                    }

                    // These two close the label row and then the text column. The five r(true)
                    // calls in this body match the five e0 calls in reverse order, so adding or
                    // removing a node means changing both.
                    composer.r(true);
                    composer.r(true);
                    TransformationUtils.c(composer, cn7.n(16.0F));
                    // The call to action goes into the row after the text column and a 16 spacer,
                    // not into the text column.
                    String callToAction = nativeAd.getCallToAction();
                    if (callToAction != null) {
                        composer.a0(8642723);
                        NativeAdComponents.NativeAdCallToAction(null, AppHelpers.rememberCallbackState(1145312486, new TextContentLambda(callToAction, (byte) 5), composer), composer, 48);
                        composer.r(false);
                    } else {
                        composer.a0(8745550);
                        composer.r(false);
                    }

                    // Closes the row and then the column, so the overlay below lands directly in
                    // the outermost node.
                    composer.r(true);
                    composer.r(true);
                    // showScrim decides whether the overlay button is emitted. It receives the b93
                    // handler from the constructor and the InsideBottomStart placement.
                    if (this.showScrim) {
                        composer.a0(-1908971697);
                        AdOverlayButton.a(onClick, OverlayAlignment.InsideBottomStart, null, composer, 390);
                        composer.r(false);
                    } else {
                        composer.a0(-1908813132);
                        composer.r(false);
                    }

                    composer.r(true);
                } else {
                    // Mode 0 returns ko8.a in both branches.
                    composer.U();
                }
                return unit;
            }
            default: {
                ScreenState screenModifier = (ScreenState) content;
                ChatUiState state = (ChatUiState) payload;
                wa3 composer = (wa3) arg1;
                // Mode 1 ignores arg2 and passes ComposeUtils2.D(49) as the flags, so the caller's
                // flag word is not forwarded to ChatUiUtils.r.
                int changedFlags = ComposeUtils2.D(49);
                ChatUiUtils.r(this.showScrim, screenModifier, this.expanded, state, composer, changedFlags);
                return unit;
            }
        }
    }
}
