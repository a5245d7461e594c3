/*
 * Packs ten bodies of one call shape into a single Function3. Each instance carries a kind byte
 * and three captured objects, and invoke casts receiver, argument, extra and the captures to the
 * types that kind expects. Most kinds read an int flags value and call composer.R, then either run
 * their body or call composer.U. Kind 4 forwards a value to o69.t, kind 6 measures a child and
 * returns an ov4, and kind 7 returns an l75. Cached objects follow one rule throughout: read
 * composer.M, then build a new object and pass it to k0 only when the read equals emptyMarker or a
 * composer.f, e or h check on a capture returned true.
 */
package unnamed;

import android.content.Context;

import com.elsavik.peepreader.line.R;

import java.util.List;

/** Composable content lambdas; {@link #kind} selects which body {@link #invoke} runs. */
public final class ComposeContentLambda implements Function3 {
    /**
     * Chooses the branch of invoke: 0 to 8 each have their own case, and every other value runs
     * the default branch.
     */
    public final byte kind;
    /**
     * first, second and third hold the captured objects. Their types depend on kind, and each case
     * casts them before use, so a wrong type fails with ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments arrive in the order second, third, first, kind, not in field order. Callers must
     * pass the captures in that order for the casts in invoke to succeed.
     */
    public ComposeContentLambda(Object second, Object third, Object first, byte kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    @Override
    public final Object invoke(Object receiver, Object argument, Object extra) {
        byte kind = this.kind;
        wg0 boxScope = wg0.a;
        i75 baseModifier = i75.a;
        w14 nodeFactory = y94.S;
        Unit unit = Unit.INSTANCE;
        // emptyMarker is what every composer.M read is compared against before a new object is
        // built and passed to k0.
        ld0 emptyMarker = we1.a;
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        // Only case 8 uses index, as the position of the current option.
        int index = 0;
        switch (kind) {
            case 0:
                {
                    vd1 setModifier = ij2.i;
                    vd1 setCompositeKeyHash = ij2.o;
                    vd1 setLocalMap = ij2.k;
                    vd1 setMeasurePolicy = ij2.l;
                    rs5 padding = (rs5) second;
                    h92 content = (h92) third;
                    ContentFunction onEvent = (ContentFunction) first;
                    yg0 constraintsScope = (yg0) receiver;
                    Composer composer = (Composer) argument;
                    int flags = (Integer) extra;
                    tc0 centerHorizontally = e47.n;
                    rv topArrangement = mg9.c;
                    constraintsScope.getClass();
                    // When neither bit of 6 is set, flags gains 4 if composer.f(constraintsScope)
                    // is true, else 2. For example, flags 0 becomes 4 or 2.
                    if ((flags & 6) == 0) {
                        flags |= composer.f(constraintsScope) ? 4 : 2;
                    }
                    // composer.R gets bit 1 of flags and whether flags & 0x13 differs from 18. For
                    // example, flags 18 gives false and flags 4 gives true. When R returns false
                    // the body is skipped and only composer.U is called.
                    if (composer.R(flags & 1, (flags & 0x13) != 18)) {
                        float availableSize = constraintsScope.b();
                        m62 density = constraintsScope.a;
                        long constraintBits = constraintsScope.b;
                        // Two-pane row when there is room, otherwise a single scrolling column.
                        if (jb2.a(availableSize, wi1.c(constraintBits) ? density.x0(wi1.g(constraintBits)) : Float.POSITIVE_INFINITY) > 0) {
                            // Two-pane branch: a row holding the w04.b pane and a column, each
                            // built from qa4(1.0F, true). The insets in padding are divided
                            // between these two children instead of being applied to the row.
                            composer.a0(-1861453231);
                            h94 layoutDirection = (h94) composer.j(ig1.n);
                            ix2 fillMaxSize = cn7.c;
                            w07 rowPolicy = u07.a(mg9.a, e47.k, composer, 0);
                            int keyHash = Long.hashCode(composer.T);
                            l06 localMap = composer.l();
                            l75 rowModifier = gt1.w(composer, fillMaxSize);
                            qe1.Zo.getClass();
                            composer.e0();
                            // composer.S selects between k(nodeFactory) and n0. Either way, the
                            // four setter calls that follow pass the measure policy, local map,
                            // key hash and modifier in this order.
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.n0();
                            }
                            ow6.j(setMeasurePolicy, composer, rowPolicy);
                            ow6.j(setLocalMap, composer, localMap);
                            he1.v(keyHash, composer, setCompositeKeyHash, composer);
                            ow6.j(setModifier, composer, rowModifier);
                            // The pane gets padding.b(layoutDirection), padding.d() and
                            // padding.a(). The column below gets padding.d(),
                            // padding.c(layoutDirection) and padding.a(), so the
                            // direction-dependent parts b and c are split between the two.
                            w04.b(content.b, new qa4(1.0F, true).w(cn7.b), xn1.h(padding.b(layoutDirection), padding.d(), padding.a(), 4), composer, 0, 0);
                            l75 columnModifier = m1a.k0(xn1.S(new qa4(1.0F, true), 0.0F, padding.d(), padding.c(layoutDirection), padding.a(), 1), m1a.W(composer));
                            ha1 columnPolicy = ga1.a(topArrangement, centerHorizontally, composer, 0);
                            int columnKeyHash = Long.hashCode(composer.T);
                            l06 columnLocalMap = composer.l();
                            l75 columnMaterialized = gt1.w(composer, columnModifier);
                            composer.e0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.n0();
                            }
                            ow6.j(setMeasurePolicy, composer, columnPolicy);
                            ow6.j(setLocalMap, composer, columnLocalMap);
                            he1.v(columnKeyHash, composer, setCompositeKeyHash, composer);
                            ow6.j(setModifier, composer, columnMaterialized);
                            my0 items = content.a;
                            // The item callback is rebuilt only when composer.f(onEvent) is true
                            // or the slot holds emptyMarker. This branch wraps onEvent in vu0 kind
                            // 7, while the single-column branch uses kind 8, so the two layouts
                            // hand items different callbacks.
                            boolean changed = composer.f(onEvent);
                            Object remembered = composer.M();
                            if (changed || remembered == emptyMarker) {
                                remembered = new vu0(onEvent, (byte) 7);
                                composer.k0(remembered);
                            }
                            w04.k(items, (ContentFunction) remembered, composer, 0);
                            // The two r(true) calls match the two nodes opened with e0 (column,
                            // then row), and r(false) matches the a0 group. Keep these counts
                            // paired when adding or removing nodes.
                            composer.r(true);
                            composer.r(true);
                            composer.r(false);
                        } else {
                            // Single-column branch: all of padding goes to one column through
                            // xn1.N. The pane sits inside it with a modifier built from 1.0F and
                            // 280.0F instead of a weight.
                            composer.a0(-1860252880);
                            l75 columnModifier = m1a.k0(xn1.N(cn7.c, padding), m1a.W(composer));
                            ha1 columnPolicy = ga1.a(topArrangement, centerHorizontally, composer, 0);
                            int keyHash = Long.hashCode(composer.T);
                            l06 localMap = composer.l();
                            l75 materialized = gt1.w(composer, columnModifier);
                            qe1.Zo.getClass();
                            composer.e0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.n0();
                            }
                            ow6.j(setMeasurePolicy, composer, columnPolicy);
                            ow6.j(setLocalMap, composer, localMap);
                            he1.v(keyHash, composer, setCompositeKeyHash, composer);
                            ow6.j(setModifier, composer, materialized);
                            w04.b(content.b, cn7.c(cn7.b(baseModifier, 1.0F), 280.0F), null, composer, 48, 4);
                            my0 items = content.a;
                            boolean changed = composer.f(onEvent);
                            Object remembered = composer.M();
                            if (changed || remembered == emptyMarker) {
                                remembered = new vu0(onEvent, (byte) 8);
                                composer.k0(remembered);
                            }
                            w04.k(items, (ContentFunction) remembered, composer, 0);
                            // One node and one a0 group are open here, so one r(true) and one
                            // r(false) close them.
                            composer.r(true);
                            composer.r(false);
                        }
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 1:
                {
                    m86 card = (m86) second;
                    un8 linkText = card.f;
                    un8 prefixText = card.e;
                    Context context = (Context) third;
                    Function0 onLinkClick = (Function0) first;
                    ia1 column = (ia1) receiver;
                    Composer composer = (Composer) argument;
                    int flags = (Integer) extra;
                    column.getClass();
                    // Uses 0x11 and 16 because this case does not fold composer.f(column) into
                    // flags. For example, flags 16 skips the body and flags 17 runs it.
                    if (composer.R(flags & 1, (flags & 0x11) != 16)) {
                        tc0 centerHorizontally = e47.o;
                        uv spacing = new uv(8.0F, true, new uc((byte) 12));
                        i75 modifier = i75.a;
                        // The padding values 24, 32, 24 and 24 go to xn1.R, and the gap between
                        // children comes from uv(8.0F, ...).
                        l75 paddedModifier = xn1.R(cn7.b(modifier, 1.0F).w(cn7.b), 24.0F, 32.0F, 24.0F, 24.0F);
                        ha1 columnPolicy = ga1.a(spacing, centerHorizontally, composer, 54);
                        int keyHash = Long.hashCode(composer.T);
                        l06 localMap = composer.l();
                        l75 materialized = gt1.w(composer, paddedModifier);
                        qe1.Zo.getClass();
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        ow6.j(ij2.l, composer, columnPolicy);
                        ow6.j(ij2.k, composer, localMap);
                        Integer boxedKeyHash = keyHash;
                        ow6.j(ij2.o, composer, boxedKeyHash);
                        // Unlike case 0, the key hash is boxed and passed through ow6.j, followed
                        // by ow6.h(composer), before the modifier is set. Cases 2 and 3 use the
                        // same sequence.
                        ow6.h(composer);
                        ow6.j(ij2.i, composer, materialized);
                        int iconRes = card.b;
                        un8 title = card.c;
                        // card.b goes through as1.E and card.c is resolved against context for
                        // rka.b. The same title is resolved again for the text below.
                        rka.b(as1.E(iconRes, composer), title.a(context), cn7.c(modifier, 104.0F), null, null, 0.0F, null, composer, 392, 120);
                        String titleText = title.a(context);
                        km8 typography = ev.a;
                        xa8 titleStyle = typography.g;
                        long white = sia.y(R.color.white, composer);
                        x98.b(titleText, xn1.S(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), white, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                                composer, 48, 0, 131064);
                        String description = card.d.a(context);
                        xa8 bodyStyle = typography.k;
                        x98.b(description, null, sia.y(R.color.white, composer), 0L, null, 0L, new i48(3), 0L, 0, false, 0, 0, bodyStyle, composer,
                                0, 0, 130042);
                        // The linked line appears only when both card.e and card.f are non-null.
                        // The other path still opens and closes its own a0 group, so both paths
                        // leave the groups balanced.
                        if (prefixText == null || linkText == null) {
                            composer.a0(-1634817821);
                            composer.r(false);
                        } else {
                            composer.a0(-1635815339);
                            long textColor = sia.y(R.color.black_100, composer);
                            long linkColor = sia.y(R.color.white, composer);
                            // Uses | rather than || so every composer.f and composer.e call runs
                            // on each pass. The cached text is rebuilt when any check on card,
                            // context, the two colors or onLinkClick returns true, or when the
                            // slot is empty.
                            boolean changed = composer.f(card) | composer.f(context) | composer.e(textColor) | composer.e(linkColor) | composer.f(onLinkClick);
                            Object remembered = composer.M();
                            if (changed || remembered == emptyMarker) {
                                cr builder = new cr();
                                int styleIndex = builder.f(new zq7(textColor, 0L, y53.g, null, null, null, null, 0L, null, null, null, 0L,
                                        null, null, 65530));
                                // Each span is opened with builder.f or builder.e, which return an
                                // index, and closed in finally with builder.d of that index. This
                                // way it is closed even when resolving the text throws.
                                try {
                                    prefixText.getClass();
                                    builder.c(prefixText.a(context));
                                } finally {
                                    builder.d(styleIndex);
                                }
                                // The link part is tagged "DETAIL_LINK" and carries
                                // ul2(onLinkClick, 1) with a white style, whereas the prefix uses
                                // black_100.
                                int linkIndex = builder.e(new zi4("DETAIL_LINK",
                                        new ha8(new zq7(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                        null, null, 65534), null, null, null), new ul2(onLinkClick, (byte) 1)));
                                try {
                                    linkText.getClass();
                                    builder.c(linkText.a(context));
                                } finally {
                                    builder.d(linkIndex);
                                }
                                // builder.g() produces the er value that is passed to k0 and cast
                                // back when handed to x98.c.
                                remembered = builder.g();
                                composer.k0(remembered);
                            }
                            x98.c((er) remembered, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, typography.l, composer, 0, 0, 262142);
                            composer.r(false);
                        }
                        // Closes the column node opened with e0.
                        composer.r(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 2:
                {
                    ContentFunction onResult = (ContentFunction) first;
                    String source = (String) second;
                    ug3 state = (ug3) third;
                    rs5 padding = (rs5) receiver;
                    Composer composer = (Composer) argument;
                    int flags = (Integer) extra;
                    padding.getClass();
                    // Same flag handling as case 0, with padding as the value checked by
                    // composer.f.
                    if ((flags & 6) == 0) {
                        flags |= composer.f(padding) ? 4 : 2;
                    }
                    if (composer.R(flags & 1, (flags & 0x13) != 18)) {
                        ix2 fillMaxSize = cn7.c;
                        nv4 boxPolicy = rg0.c(e47.b, false);
                        int keyHash = Long.hashCode(composer.T);
                        l06 localMap = composer.l();
                        l75 materialized = gt1.w(composer, fillMaxSize);
                        qe1.Zo.getClass();
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        ow6.j(ij2.l, composer, boxPolicy);
                        ow6.j(ij2.k, composer, localMap);
                        Integer boxedKeyHash = keyHash;
                        ow6.j(ij2.o, composer, boxedKeyHash);
                        ow6.h(composer);
                        ow6.j(ij2.i, composer, materialized);
                        // The three wc5 holders are read by consecutive composer.M calls with no
                        // key, so each is built only on a pass where its read returns emptyMarker.
                        // The pending value starts as null, and the dialog and done flags both
                        // start as false.
                        Object rememberedPending = composer.M();
                        if (rememberedPending == emptyMarker) {
                            rememberedPending = q27.l(null);
                            composer.k0(rememberedPending);
                        }
                        wc5 pendingValue = (wc5) rememberedPending;
                        Object rememberedDialog = composer.M();
                        if (rememberedDialog == emptyMarker) {
                            rememberedDialog = q27.l(Boolean.FALSE);
                            composer.k0(rememberedDialog);
                        }
                        wc5 dialogShown = (wc5) rememberedDialog;
                        Object rememberedDone = composer.M();
                        if (rememberedDone == emptyMarker) {
                            rememberedDone = q27.l(Boolean.FALSE);
                            composer.k0(rememberedDone);
                        }
                        wc5 done = (wc5) rememberedDone;
                        boolean showDialog = (Boolean) dialogShown.getValue();
                        Object rememberedDismiss = composer.M();
                        if (rememberedDismiss == emptyMarker) {
                            rememberedDismiss = new gn(pendingValue, (byte) 6);
                            composer.k0(rememberedDismiss);
                        }
                        // dialogShown is read for gt1.a, and the gn dismiss lambda captures only
                        // pendingValue, so it is also built once.
                        gt1.a(showDialog, (Function0) rememberedDismiss, composer, 48, 0);
                        // The view is shown only while done is false. x7 captures dialogShown,
                        // pendingValue and done along with onResult and source, and is rebuilt
                        // when onResult or source is reported changed.
                        if (!(Boolean) done.getValue()) {
                            composer.a0(-56699423);
                            l75 contentModifier = xn1.N(fillMaxSize, padding);
                            boolean changed = composer.f(onResult) | composer.f(source);
                            Object rememberedFactory = composer.M();
                            if (changed || rememberedFactory == emptyMarker) {
                                rememberedFactory = new x7(onResult, source, dialogShown, pendingValue, done);
                                composer.k0(rememberedFactory);
                            }
                            ContentFunction viewFactory = (ContentFunction) rememberedFactory;
                            Object rememberedUpdate = composer.M();
                            if (rememberedUpdate == emptyMarker) {
                                // pg3 has no captures, so it is built only when the slot is empty.
                                rememberedUpdate = new pg3((byte) 0);
                                composer.k0(rememberedUpdate);
                            }
                            ty4.a(viewFactory, contentModifier, (ContentFunction) rememberedUpdate, null, composer, 3072, 20);
                            composer.r(false);
                        } else {
                            composer.a0(-54477343);
                            composer.r(false);
                        }
                        // state.a adds cd6.a, aligned by e47.f, inside the box after the view,
                        // whatever the value of done.
                        if (state.a) {
                            composer.a0(-54443243);
                            cd6.a(boxScope.a(baseModifier, e47.f), 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 62);
                            composer.r(false);
                        } else {
                            composer.a0(-54339455);
                            composer.r(false);
                        }
                        // Closes the box node opened with e0.
                        composer.r(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 3:
                {
                    km6 state = (km6) second;
                    ContentFunction onAction = (ContentFunction) first;
                    Function0 onBack = (Function0) third;
                    rs5 padding = (rs5) receiver;
                    Composer composer = (Composer) argument;
                    int flags = (Integer) extra;
                    padding.getClass();
                    if ((flags & 6) == 0) {
                        flags |= composer.f(padding) ? 4 : 2;
                    }
                    if (composer.R(flags & 1, (flags & 0x13) != 18)) {
                        ix2 fillMaxSize = cn7.c;
                        l75 boxModifier = xn1.N(fillMaxSize, padding);
                        nv4 boxPolicy = rg0.c(e47.b, false);
                        int keyHash = Long.hashCode(composer.T);
                        l06 localMap = composer.l();
                        l75 materialized = gt1.w(composer, boxModifier);
                        qe1.Zo.getClass();
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        ow6.j(ij2.l, composer, boxPolicy);
                        ow6.j(ij2.k, composer, localMap);
                        Integer boxedKeyHash = keyHash;
                        ow6.j(ij2.o, composer, boxedKeyHash);
                        ow6.h(composer);
                        ow6.j(ij2.i, composer, materialized);
                        // state.a takes precedence over state.r, and only when both are false does
                        // the naa.b branch run. Each branch opens and closes its own a0 group.
                        if (state.a) {
                            composer.a0(-1494475314);
                            cd6.a(boxScope.a(baseModifier, e47.f), 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 62);
                            composer.r(false);
                        } else if (state.r) {
                            composer.a0(-1494315912);
                            boolean firstOption = state.s;
                            boolean secondOption = state.t;
                            bf0 data = state.f;
                            // uv1 kind 29 and vu0 kind 25 both wrap onAction. Each is rebuilt only
                            // when its own composer.f(onAction) check returns true or its slot is
                            // empty.
                            boolean changed = composer.f(onAction);
                            Object rememberedCallback = composer.M();
                            if (changed || rememberedCallback == emptyMarker) {
                                rememberedCallback = new uv1(onAction, (byte) 29);
                                composer.k0(rememberedCallback);
                            }
                            Function0 callback = (Function0) rememberedCallback;
                            boolean handlerChanged = composer.f(onAction);
                            Object rememberedHandler = composer.M();
                            if (handlerChanged || rememberedHandler == emptyMarker) {
                                rememberedHandler = new vu0(onAction, (byte) 25);
                                composer.k0(rememberedHandler);
                            }
                            lg0.j(firstOption, secondOption, data, callback, onBack, (ContentFunction) rememberedHandler, composer, 512);
                            composer.r(false);
                        } else {
                            composer.a0(-1493645072);
                            // state is checked with composer.h rather than composer.f, and xa4
                            // captures both state and onAction.
                            boolean changed = composer.h(state) | composer.f(onAction);
                            Object rememberedContent = composer.M();
                            if (changed || rememberedContent == emptyMarker) {
                                rememberedContent = new xa4(state, onAction, (byte) 21);
                                composer.k0(rememberedContent);
                            }
                            naa.b(6, 510, null, null, null, null, (ContentFunction) rememberedContent, composer, null, fillMaxSize, null, false, false);
                            composer.r(false);
                        }
                        // rf9.a appears only when both state.d and state.c are true, whichever
                        // content branch ran above.
                        if (state.d && state.c) {
                            composer.a0(-1491728528);
                            boolean changed = composer.f(onAction);
                            Object rememberedClick = composer.M();
                            if (changed || rememberedClick == emptyMarker) {
                                rememberedClick = new am6(onAction, (byte) 0);
                                composer.k0(rememberedClick);
                            }
                            rf9.a((Function0) rememberedClick, e9.InsideBottomStart, null, composer, 390);
                            composer.r(false);
                        } else {
                            composer.a0(-1491526718);
                            composer.r(false);
                        }
                        composer.r(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 4:
                {
                    hi0 channel = (hi0) third;
                    ib7 holder = (ib7) first;
                    Throwable error = (Throwable) receiver;
                    fm1 coroutineContext = (fm1) extra;
                    // second is compared by identity with ji0.l. Any other object is passed to
                    // o69.t along with channel.b and holder.a, while ji0.l itself leads straight
                    // to returning unit.
                    if (second != ji0.l) {
                        o69.t(channel.b, second, holder.a);
                    }
                    return unit;
                }
            case 5:
                {
                    i90 swipeState = (i90) second;
                    yy0 boxState = (yy0) third;
                    ContentFunction onDismiss = (ContentFunction) first;
                    x07 rowScope = (x07) receiver;
                    Composer composer = (Composer) argument;
                    int flags = (Integer) extra;
                    rowScope.getClass();
                    // Same 0x11 and 16 check as case 1. boxState and onDismiss reach h13.J only
                    // through the two h13.z0 wrappers.
                    if (composer.R(flags & 1, (flags & 0x11) != 16)) {
                        h13.J(swipeState, null, h13.z0(-26945230, new cv0(boxState, (byte) 0), composer),
                                h13.z0(-498942639, new a0(onDismiss, (byte) 4), composer), composer, 27648);
                        bu0 events = boxState.c;
                        // The lambda passed to xn1.a with boxState.c is rebuilt only when
                        // composer.f(onDismiss) is true or the slot is empty.
                        boolean changed = composer.f(onDismiss);
                        Object remembered = composer.M();
                        if (changed || remembered == emptyMarker) {
                            remembered = new x(onDismiss, (byte) 20);
                            composer.k0(remembered);
                        }
                        xn1.a(events, (Function0) remembered, composer, 0);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 6:
                {
                    ju7 progress = (ju7) second;
                    yy0 boxState = (yy0) third;
                    qx5 measuredSize = (qx5) first;
                    pv4 measureScope = (pv4) receiver;
                    jv4 measurable = (jv4) argument;
                    wi1 constraints = (wi1) extra;
                    measureScope.getClass();
                    measurable.getClass();
                    // Returns the ov4 from measureScope.I instead of unit. The child's size
                    // depends on the fraction read from progress and on boxState.j.
                    float fraction = ((Number) progress.getValue()).floatValue();
                    boolean expanded = boxState.j;
                    dm2 noAlignmentLines = dm2.a;
                    ov4 result;
                    // When not expanded and the fraction is exactly 0, the child is measured with
                    // the incoming constraints and the result keeps the child's own width and
                    // height.
                    if (!expanded && fraction == 0.0F) {
                        h36 placeable = measurable.K(constraints.a);
                        result = measureScope.I(placeable.a, placeable.b, noAlignmentLines, new c2(placeable, (byte) 3));
                    } else {
                        int startHeight;
                        // The start height is measuredSize.h() when expanded; otherwise it is
                        // measurable.v of wi1.h(constraints.a).
                        if (expanded) {
                            startHeight = measuredSize.h();
                        } else {
                            startHeight = measurable.v(wi1.h(constraints.a));
                        }
                        int maxHeight = wi1.g(constraints.a);
                        // The start height is capped at the max height before k2a.s. With a max of
                        // 300, a start of 500 becomes 300 and a start of 200 stays 200; the max
                        // height is also passed as the third argument.
                        int height = k2a.s(fraction, startHeight > maxHeight ? maxHeight : startHeight, wi1.g(constraints.a));
                        // height is passed as both the fourth and fifth arguments of wi1.a. The
                        // reported layout height is that same height, not placeable.b.
                        h36 placeable = measurable.K(wi1.a(constraints.a, 0, 0, height, height, 3));
                        result = measureScope.I(placeable.a, height, noAlignmentLines, new c2(placeable, (byte) 4));
                    }
                    return result;
                }
            case 7:
                {
                    String label = (String) second;
                    wy6 role = (wy6) third;
                    Function0 onClick = (Function0) first;
                    l75 modifier = (l75) receiver;
                    Composer composer = (Composer) argument;
                    ((Integer) extra).getClass();
                    // This a0 group is closed by the last r(false) before returning, and each
                    // inner a0 group closes its own.
                    composer.a0(-756081143);
                    jv3 indication = (jv3) composer.j(lv3.a);
                    lb5 interactionSource;
                    // When the indication is a pv3, interactionSource stays null. Otherwise the
                    // cached slot is used, or wl9.h(composer) when the slot holds emptyMarker.
                    if (indication instanceof pv3) {
                        composer.a0(-1604682242);
                        composer.r(false);
                        interactionSource = null;
                    } else {
                        composer.a0(-1604549624);
                        Object remembered = composer.M();
                        interactionSource = (lb5) (remembered == emptyMarker ? wl9.h(composer) : remembered);
                        composer.r(false);
                    }
                    // Built on i75.a with true, label, role and onClick, and returned as the
                    // result of invoke.
                    l75 clickable = di1.q(i75.a, interactionSource, indication, true, label, role, onClick);
                    composer.r(false);
                    return clickable;
                }
            case 8:
                {
                    List options = (List) second;
                    Boolean selected = (Boolean) third;
                    ContentFunction onSelect = (ContentFunction) first;
                    ul7 rowScope = (ul7) receiver;
                    Composer composer = (Composer) argument;
                    int flags = (Integer) extra;
                    rowScope.getClass();
                    if ((flags & 6) == 0) {
                        flags |= composer.f(rowScope) ? 4 : 2;
                    }
                    if (composer.R(flags & 1, (flags & 0x13) != 18)) {
                        // Each option is a zv5 whose a is a Boolean value and whose b is its text.
                        // An option counts as selected when w04.m(selected, value) is true.
                        for (Object element : options) {
                            int nextIndex = index + 1;
                            // index goes negative only if the counter overflows past
                            // Integer.MAX_VALUE. In that case j1a.T() is called, and the throw
                            // null that follows raises NullPointerException if it returns.
                            if (index < 0) {
                                j1a.T();
                                throw null;
                            }
                            zv5 pair = (zv5) element;
                            Boolean value = (Boolean) pair.a;
                            String text = (String) pair.b;
                            boolean isSelected = w04.m(selected, value);
                            // onClick wraps onSelect and value in ci kind 24. It is rebuilt when
                            // either check returns true or the slot is empty.
                            boolean changed = composer.f(onSelect) | composer.f(value);
                            Object remembered = composer.M();
                            if (changed || remembered == emptyMarker) {
                                remembered = new ci(onSelect, value, (byte) 24);
                                composer.k0(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            cb7 segmentDefaults = cb7.a;
                            int size = options.size();
                            si7 baseShape = jj7.a(wi0.m, composer);
                            baseShape.getClass();
                            k07 roundedShape = (k07) baseShape;
                            si7 shape = roundedShape;
                            // Only the outer segments keep rounded corners on their outer side.
                            if (size != 1) {
                                kb2 startCorner;
                                kb2 endCorner;
                                // size is re-read from options for every element, so the --size
                                // decrement affects only this comparison, and only runs when index
                                // is not 0. With 3 options, index 0 takes the first-segment shape,
                                // index 1 is compared with 2 and gets k2a.o, and index 2 matches
                                // and takes the last-segment shape. A single option keeps
                                // roundedShape.
                                shape = index == 0 ? k07.b(roundedShape, null, startCorner = wi7.i, startCorner, null, 9)
                                        : index == --size ? k07.b(roundedShape, endCorner = wi7.i, null, null, endCorner, 6) : k2a.o;
                            }
                            // flags & 0xe passes the bits computed for rowScope through to mz6.c.
                            mz6.c(rowScope, isSelected, onClick, shape, null, false, null, null, null, null,
                                    h13.z0(-1157912294, new ur(text, (byte) 3), composer), composer, flags & 0xe);
                            index = nextIndex;
                        }
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            default:
                {
                    Function0 onDelete = (Function0) second;
                    Function0 onDismiss = (Function0) third;
                    Function0 onOpenShop = (Function0) first;
                    ia1 column = (ia1) receiver;
                    Composer composer = (Composer) argument;
                    int flags = (Integer) extra;
                    column.getClass();
                    if (composer.R(flags & 1, (flags & 0x11) != 16)) {
                        String deleteLabel = ry6.r(R.string.chat__action_delete_sticker, composer);
                        // The delete and shop actions are each wrapped in qt0 together with
                        // onDismiss, as kinds 3 and 4. Each is rebuilt when its action or
                        // onDismiss check returns true or its slot is empty.
                        boolean deleteChanged = composer.f(onDelete) | composer.f(onDismiss);
                        Object rememberedDelete = composer.M();
                        if (deleteChanged || rememberedDelete == emptyMarker) {
                            rememberedDelete = new qt0(onDelete, onDismiss, (byte) 3);
                            composer.k0(rememberedDelete);
                        }
                        bv4.h(deleteLabel, (Function0) rememberedDelete, composer, 0);
                        String shopLabel = ry6.r(R.string.chat__action_go_to_sticker_shop, composer);
                        boolean shopChanged = composer.f(onOpenShop) | composer.f(onDismiss);
                        Object rememberedShop = composer.M();
                        if (shopChanged || rememberedShop == emptyMarker) {
                            rememberedShop = new qt0(onOpenShop, onDismiss, (byte) 4);
                            composer.k0(rememberedShop);
                        }
                        bv4.h(shopLabel, (Function0) rememberedShop, composer, 0);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
        }
    }

    /**
     * Kind 3 constructor: state, onAction and onBack go to second, first and third, matching the
     * casts in case 3.
     */
    public ComposeContentLambda(km6 state, ContentFunction onAction, Function0 onBack) {
        kind = 3;
        this.second = state;
        this.first = onAction;
        this.third = onBack;
    }

    /**
     * Kind 2 constructor: onResult, source and state go to first, second and third, as case 2
     * reads them.
     */
    public ComposeContentLambda(ContentFunction onResult, String source, ug3 state) {
        this.kind = 2;
        this.first = onResult;
        this.second = source;
        this.third = state;
    }
}
