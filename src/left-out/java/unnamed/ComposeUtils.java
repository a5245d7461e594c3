/*
 * Static helpers grouped in one abstract class: composable UI functions for a main screen, its
 * content, a draft button, an arrow icon, a confirmation dialog and an expandable group row, plus
 * a one-dimensional focus search and separate utilities for HTTP cache headers, component
 * dependency cycles, files, clipboard, colors and window embedding. Each composable opens with
 * composer.c0 and folds per-argument checks into a dirty bitmask, one field per argument. It skips
 * its body through composer.U() when the masked bits equal a fixed value, caches objects in
 * composer slots tested against the we1.a sentinel, and ends by attaching a restart object to
 * composer.t()'s scope. MainScreen resolves four view models, composes whichever dialog the
 * dialogs model holds, then MainContent, and collects three event streams. searchForward and
 * searchBackward recurse through pickFromFirstChild, pickFromLastChild, searchAround and
 * searchChildren over focus targets sorted by u43.b.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.window.extensions.embedding.ActivityEmbeddingComponent;

import com.elsavik.peepreader.line.R;
import com.google.firebase.components.DependencyCycleException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.reflect.KFunction;

public abstract class ComposeUtils {
    public static xr3 instance;
    public static final int defaultLevel;
    public static final int NO_FLAGS = 0;
    public static final mm8 TITLE_STYLE;
    public static final ld1 LAMBDA_CONTENT;
    public static final ld0 HANDLER;
    public static final b76 CALLBACK;
    public static final sd1 PROVIDER;
    public static final nb2 FOCUS_FILTER;
    public static final k79 STATE_HOLDER;
    public static final cq9 ENTRY_FACTORY;

    static {
        // Everything here runs once at class load, so every caller shares the same instances;
        // applyOptionalModifiers, for one, wraps this shared FOCUS_FILTER rather than a fresh
        // object on each call.
        defaultLevel = 0;
        TITLE_STYLE = mm8.TitleLarge;
        no contentBody = new no((byte) 25);
        LAMBDA_CONTENT = new ld1(1083741097, contentBody, false);
        HANDLER = new ld0((byte) 7);
        CALLBACK = new b76((byte) 2);
        PROVIDER = new sd1((byte) 2);
        FOCUS_FILTER = new nb2();
        STATE_HOLDER = new k79((byte) 2);
        ENTRY_FACTORY = new cq9((byte) 7);
    }

    public static final l75 applyOptionalModifiers(l75 modifier, boolean enabled, boolean filtered, b93 onAction) {
        // Both conditions must hold for any change: when enabled or wx7.a is false, the input
        // modifier comes back unchanged and filtered is ignored. When filtered is true, the xx7
        // element around FOCUS_FILTER is chained before the ux7 element holding onAction.
        if (enabled && wx7.a) {
            if (filtered) {
                modifier = modifier.w(new xx7(FOCUS_FILTER));
            }
            modifier = modifier.w(new ux7(onAction));
        }
        return modifier;
    }

    public static String toCssRgba(int color) {
        // Channels are read from the packed ARGB int and alpha is scaled to 0..1; e.g. 0x80FF0000
        // gives red 255, green 0, blue 0 and alpha 128 / 255.0, printed as "rgba(255,0,0,0.502)".
        Object[] args = {Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0};
        int ignored = fr8.a;
        // Locale.US keeps a dot as the decimal separator; a locale using a comma would print 0,502
        // and break the comma-separated list inside rgba().
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", args);
    }

    public static final ExtractedText toExtractedText(f98 value) {
        ExtractedText text = new ExtractedText();
        // The whole text of value.a.b is always reported, so startOffset is 0 and partialEndOffset
        // is its full length.
        String content = value.a.b;
        text.text = content;
        text.startOffset = 0;
        text.partialEndOffset = content.length();
        // Per the platform contract for ExtractedText, -1 here marks the content as the full text
        // rather than a partial change.
        text.partialStartOffset = -1;
        long selection = value.b;
        text.selectionStart = na8.g(selection);
        text.selectionEnd = na8.f(selection);
        // Flag value 1 is the platform's FLAG_SINGLE_LINE; it is set only when nw7.N returns false
        // for the newline character, and otherwise flags is 0.
        text.flags = !nw7.N(value.a.b, '\n') ? 1 : 0;
        return text;
    }

    public static final void ArrowIcon(long color, b93 onClick, wa3 composer, int changed) {
        composer.c0(1818799797);
        // Each argument gets its own field: bits 0x6 take 4 or 2 from the check on color, bits
        // 0x30 take 32 or 16 from the check on the constant 14.0F, and bits 0x380 take 256 or 128
        // from the check on onClick. changed is ORed in, so bits the caller already set stay set.
        int dirty = (composer.e(color) ? 4 : 2) | changed | (composer.c(14.0F) ? 32 : 16)
                | (composer.h(onClick) ? 256 : 128);
        int changedFlag = 1;
        // The second argument is false only when dirty & 0x93 equals 146, i.e. 2 + 16 + 128: every
        // check took its lower value and bit 0 is clear. Then composer.U() runs and nothing is
        // rebuilt.
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            l75 sized = cn7.j(i75.a, 14.0F);
            // onClickChanged is 1 only when the onClick field is 256; together with the we1.a
            // sentinel test it decides whether a fresh as wrapper replaces the value composer.M()
            // returned.
            int onClickChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object cachedClick = composer.M();
            ld0 empty = we1.a;
            if (onClickChanged != 0 || cachedClick == empty) {
                cachedClick = new as(onClick, (byte) 5);
                composer.k0(cachedClick);
            }
            // rf9.C receives the remembered as object, not onClick itself, so it sees the same
            // instance across calls until the onClick field reads 256.
            l75 clickable = rf9.C(sized, (d93) cachedClick);
            // The same rule guards the oj object built from color: it is rebuilt only when the
            // color field is 4 or the slot still holds we1.a.
            int colorChanged = (dirty & 0xe) != 4 ? 0 : changedFlag;
            Object cachedDraw = composer.M();
            if (colorChanged != 0 || cachedDraw == empty) {
                cachedDraw = new oj((byte) 8, color);
                composer.k0(cachedDraw);
            }
            xw9.a(clickable, (d93) cachedDraw, composer, 0);
        } else {
            composer.U();
        }
        // Whether or not the body ran, a non-null scope gets an lj holding color, onClick and the
        // caller's original changed value, not dirty.
        co6 scope = composer.t();
        if (scope != null) {
            scope.d = new lj(color, onClick, changed);
        }
    }

    public static final void ConfirmLaunchLineDialog(b93 onConfirm, b93 onDismiss, wa3 composer, int changed) {
        // getClass() on both callbacks makes a null argument fail with NullPointerException before
        // any composer call.
        onConfirm.getClass();
        onDismiss.getClass();
        composer.c0(902377705);
        int dirty;
        // A field is computed only when the caller left its bits clear: (changed & 6) == 0 for
        // onConfirm and (changed & 0x30) == 0 for onDismiss; otherwise the caller's bits are kept
        // as they are.
        if ((changed & 6) == 0) {
            dirty = (composer.h(onConfirm) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onDismiss) ? 32 : 16;
        }
        // The body is skipped only when dirty & 0x13 is 18 (2 + 16). dirty >> 3 & 0xe moves
        // onDismiss's 0x30 field down to 0x6 for bv4.g, whose first argument is onDismiss; e.g. a
        // field of 32 becomes 4, then ORed with 0x6d80.
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            // onConfirm and onDismiss are each wrapped in a wr with a different byte tag and
            // passed through h13.z0 with their own keys; onDismiss is also bv4.g's first argument,
            // and the title comes from chat__confirm_launch_line_title.
            bv4.g(onDismiss, ry6.r(R.string.chat__confirm_launch_line_title, composer), mg9.g,
                    h13.z0(1702705814, new wr(onConfirm, (byte) 17), composer),
                    h13.z0(1712476375, new wr(onDismiss, (byte) 18), composer), null,
                    false, null, composer, dirty >> 3 & 0xe | 0x6d80, 224);
        } else {
            composer.U();
        }
        co6 scope = composer.t();
        if (scope != null) {
            scope.d = new mh1(onConfirm, onDismiss, changed, (byte) 5);
        }
    }

    public static final void DraftFab(DraftFabState state, b93 onClick, wa3 composer, int changed) {
        // onClick must be non-null; state is not checked here but is dereferenced by state.equals
        // below unless it is a DraftFabUnlocked.
        onClick.getClass();
        composer.c0(885631200);
        // state takes 4 or 2 in bits 0x6 and onClick 32 or 16 in bits 0x30; the body is skipped
        // only when dirty & 0x13 equals 18.
        int dirty = (composer.f(state) ? 4 : 2) | changed | (composer.h(onClick) ? 32 : 16);
        co6 scope;
        yb2 restart;
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            // The state maps to a (locked, hasDraft) pair: DraftFabUnlocked gives (false, false),
            // DraftFabLocked.a gives (true, false) and DraftFabLockedWithDraft gives (true, true).
            // DraftFabHidden.a draws nothing and only installs the restart object tagged 0; any
            // other state goes to vm0.h() and returns without a restart object.
            zv5 flags;
            if (state instanceof DraftFabUnlocked) {
                Boolean no = Boolean.FALSE;
                flags = new zv5(no, no);
            } else if (state.equals(DraftFabLocked.a)) {
                Boolean yes = Boolean.TRUE;
                Boolean no = Boolean.FALSE;
                flags = new zv5(yes, no);
            } else {
                if (!(state instanceof DraftFabLockedWithDraft)) {
                    if (state.equals(DraftFabHidden.a)) {
                        scope = composer.t();
                        if (scope != null) {
                            restart = new yb2(state, onClick, changed, (byte) 0);
                            scope.d = restart;
                            return;
                        }
                        return;
                    }
                    vm0.h();
                    return;
                }
                Boolean yes = Boolean.TRUE;
                flags = new zv5(yes, yes);
            }
            boolean locked = (Boolean) flags.a;
            boolean hasDraft = (Boolean) flags.b;
            // An unlocked state uses chat__draft_fab regardless of hasDraft; a locked one picks
            // chat__draft_fab_locked_with_draft when hasDraft is true, else
            // chat__draft_fab_locked.
            String label = ry6.r(!locked ? R.string.chat__draft_fab
                    : hasDraft ? R.string.chat__draft_fab_locked_with_draft : R.string.chat__draft_fab_locked, composer);
            long background = sia.y(R.color.blue_dark, composer);
            nv4 boxPolicy = rg0.c(e47.b, false);
            // The box node is set up in a fixed order: the composite key and locals are read and
            // the modifier materialized; after e0(), composer.k(y94.S) runs when composer.S is
            // true and n0() otherwise; then the ow6 writes set policy, locals, key and modifier.
            // MainContent and ExpandableGroupRow repeat this order for each node.
            int compositeKey = Long.hashCode(composer.T);
            l06 locals = composer.l();
            i75 companion = i75.a;
            l75 materialized = gt1.w(composer, companion);
            qe1.Zo.getClass();
            composer.e0();
            if (composer.S) {
                composer.k(y94.S);
            } else {
                composer.n0();
            }
            ow6.j(ij2.l, composer, boxPolicy);
            ow6.j(ij2.k, composer, locals);
            Integer keyValue = compositeKey;
            ow6.j(ij2.o, composer, keyValue);
            ow6.h(composer);
            ow6.j(ij2.i, composer, materialized);
            // The onClick field moves from 0x30 down through dirty >> 3 & 0xe and is ORed with
            // 0xc00000 for xn1.d; background is passed to xn1.d and also captured by the zb2
            // content together with locked and label.
            xn1.d(onClick, null, null, background, sia.y(R.color.white, composer), null,
                    h13.z0(-1188585240, new zb2(background, locked, label), composer), composer,
                    dirty >> 3 & 0xe | 0xc00000, 102);
            // Each branch opens a group with its own key through a0 and closes it with r(false),
            // so a group is opened and closed on both paths. With a draft, a 12-unit green dot is
            // placed at e47.d and shifted by 2 and -2.
            if (hasDraft) {
                composer.a0(1515059370);
                vc0 alignment = e47.d;
                rg0.a(z0a.g(cn7.j(dj.C(wg0.a.a(companion, alignment), 2.0F, -2.0F), 12.0F),
                        sia.y(R.color.green, composer), l07.a), composer, 0);
                composer.r(false);
            } else {
                composer.a0(1515353436);
                composer.r(false);
            }
            // r(true) closes the box node opened by e0(); the restart object below is tagged 1,
            // unlike the hidden path's 0.
            composer.r(true);
        } else {
            composer.U();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        restart = new yb2(state, onClick, changed, (byte) 1);
        scope.d = restart;
    }

    public static final void MainScreen(c06 navigator, MainViewModel mainViewModel, DialogsViewModel dialogsViewModel,
            UpdaterViewModel updaterViewModel, ReviewViewModel reviewViewModel, wa3 composer, int changed) {
        composer.c0(1328262320);
        // 0x2490 pre-fills the four view model fields (16 + 128 + 1024 + 8192), so only navigator
        // is checked. With a navigator value of 2 and no other changed bits, dirty & 0x2493 is
        // 9362 and the body is skipped.
        int dirty = changed | (composer.h(navigator) ? 4 : 2) | 0x2490;
        DialogsViewModel dialogsModel;
        ReviewViewModel reviewModel;
        UpdaterViewModel updaterModel;
        MainViewModel mainModel;
        if (composer.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.W();
            ReviewViewModel resolvedReview;
            int resolvedDirty;
            DialogsViewModel resolvedDialogs;
            UpdaterViewModel resolvedUpdater;
            // When bit 0 of changed is set and composer.z() is false, the passed view models are
            // used after composer.U(). Otherwise each of the four is looked up in the order main,
            // dialogs, updater, review, through lm4.a, a factory from p27.Y and extras from l57.n.
            // Either way resolvedDirty clears bits 0xfff0 and keeps bits 0 to 3, where navigator's
            // field sits.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.U();
                mainModel = mainViewModel;
                resolvedUpdater = updaterViewModel;
                resolvedReview = reviewViewModel;
                resolvedDirty = dirty & ~0xfff0;
                resolvedDialogs = dialogsViewModel;
            } else {
                yv8 mainOwner = lm4.a(composer);
                // A null owner stops the whole function through uc.p and return, so later owners
                // are not queried and no restart object is attached.
                if (mainOwner == null) {
                    uc.p("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                uv8 mainFactory = p27.Y(l57.o(mainOwner), composer);
                dp1 mainExtras = l57.n(mainOwner);
                mainModel = (MainViewModel) k57.o(aq6.a(MainViewModel.class), mainOwner, mainFactory, mainExtras,
                        composer);
                yv8 dialogsOwner = lm4.a(composer);
                if (dialogsOwner == null) {
                    uc.p("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                uv8 dialogsFactory = p27.Y(l57.o(dialogsOwner), composer);
                dp1 dialogsExtras = l57.n(dialogsOwner);
                resolvedDialogs = (DialogsViewModel) k57.o(aq6.a(DialogsViewModel.class), dialogsOwner,
                        dialogsFactory, dialogsExtras, composer);
                yv8 updaterOwner = lm4.a(composer);
                if (updaterOwner == null) {
                    uc.p("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                uv8 updaterFactory = p27.Y(l57.o(updaterOwner), composer);
                dp1 updaterExtras = l57.n(updaterOwner);
                resolvedUpdater = (UpdaterViewModel) k57.o(aq6.a(UpdaterViewModel.class), updaterOwner,
                        updaterFactory, updaterExtras, composer);
                yv8 reviewOwner = lm4.a(composer);
                if (reviewOwner == null) {
                    uc.p("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                uv8 reviewFactory = p27.Y(l57.o(reviewOwner), composer);
                dp1 reviewExtras = l57.n(reviewOwner);
                resolvedReview = (ReviewViewModel) k57.o(aq6.a(ReviewViewModel.class), reviewOwner, reviewFactory,
                        reviewExtras, composer);
                resolvedDirty = dirty & ~0xfff0;
            }
            // Inside the a0 group below, m1a's neighbour cg7.m binds only mainModel and the
            // updater model to the lifecycle owner read from dm4.a, each with flag 8.
            composer.s();
            composer.a0(854812848);
            ih2 lifecycleLocal = dm4.a;
            tg4 lifecycleOwner = (tg4) composer.j(lifecycleLocal);
            cg7.m(mainModel, lifecycleOwner, composer, 8);
            cg7.m(resolvedUpdater, lifecycleOwner, composer, 8);
            composer.r(false);
            // Four states are read through zr1.m on each call: main uiState, updater state, the
            // dialogs model's dialog and its uiState; dialogState picks the dialog branch below
            // and dialogsUiState feeds the offer dialog.
            ju7 mainState = zr1.m(mainModel.uiState, composer, 0);
            ju7 updaterState = zr1.m(resolvedUpdater.state, composer, 0);
            ju7 dialogState = zr1.m(resolvedDialogs.dialog, composer, 0);
            ju7 dialogsUiState = zr1.m(resolvedDialogs.uiState, composer, 0);
            Context context = (Context) composer.j(ej.b);
            // activity is derived from context by j1a.Q and is used by the notification rationale
            // check, the purchase callback and the event handlers.
            Activity activity = j1a.Q(context);
            gf2 drawerState = sf5.f(composer);
            // These slots are filled only when composer.M() returns the we1.a sentinel, so the
            // coroutine scope, the ko7 state and the two encoded device strings are created once
            // and reused on later calls.
            Object cachedScope = composer.M();
            ld0 empty = we1.a;
            if (cachedScope == empty) {
                cachedScope = m1a.q(xl2.a, composer);
                composer.k0(cachedScope);
            }
            pm1 scope = (pm1) cachedScope;
            Object cachedSnackbar = composer.M();
            if (cachedSnackbar == empty) {
                cachedSnackbar = new ko7();
                composer.k0(cachedSnackbar);
            }
            ko7 snackbarState = (ko7) cachedSnackbar;
            // A new p7 contract is built on every call; the gq4 result callback is cached against
            // resolvedDialogs, and the xr4 returned by rememberActivityLauncher is later handed to
            // the notification effect.
            p7 contract = new p7((byte) 1);
            boolean dialogsChanged = composer.h(resolvedDialogs);
            Object cachedResult = composer.M();
            if (dialogsChanged || cachedResult == empty) {
                cachedResult = new gq4(resolvedDialogs, (byte) 1);
                composer.k0(cachedResult);
            }
            xr4 permissionLauncher = rememberActivityLauncher(contract, (d93) cachedResult, composer);
            String updateDownloadedText = ry6.r(R.string.app_updater__snackbar_update_downloaded, composer);
            String updateActionText = ry6.r(R.string.common__update, composer);
            String finishedNeedsUpdateText = ry6.r(R.string.app_updater__toast_finished_cuz_needs_update, composer);
            Object cachedDevice = composer.M();
            if (cachedDevice == empty) {
                // Uri.encode escapes spaces and the colon so the values can sit inside the
                // feedback URL; e.g. device "abc" and model "X 1" give "abc%20%3A%20X%201".
                cachedDevice = Uri.encode(Build.DEVICE + " : " + Build.MODEL);
                composer.k0(cachedDevice);
            }
            String deviceName = (String) cachedDevice;
            Object cachedSdk = composer.M();
            if (cachedSdk == empty) {
                cachedSdk = Uri.encode(String.valueOf(Build.VERSION.SDK_INT));
                composer.k0(cachedSdk);
            }
            Object[] feedbackArgs = new Object[2];
            feedbackArgs[0] = deviceName;
            // feedbackArgs holds the device string at index 0 and the SDK string at index 1 for
            // the url__feedback resource; the getClass() calls make a null value fail early.
            String sdkVersion = (String) (feedbackArgs[1] = (String) cachedSdk);
            deviceName.getClass();
            sdkVersion.getClass();
            String feedbackUrl = ry6.s(R.string.url__feedback, feedbackArgs, composer);
            String chooseAppText = ry6.r(R.string.common__choose_app, composer);
            String shareSubject = ry6.r(R.string.share__subject, composer);
            String shareText = ry6.s(R.string.share__text, new Object[]{ry6.r(R.string.app_name, composer)}, composer);
            String privacyPolicyUrl = ry6.r(R.string.url__privacy_policy, composer);
            String reviewSupportText = ry6.r(R.string.please_give_review__support_toast, composer);
            // The dialog state selects exactly one branch, each opening its own a0 group:
            // singleton states are matched with w04.m and ToggleDialogState by type. A null dialog
            // emits an empty group; an unrecognized non-null value closes its group and ends the
            // function through vm0.h() before MainContent is composed.
            DialogState dialog = (DialogState) dialogState.getValue();
            if (w04.m(dialog, ConfirmDialogState.a)) {
                composer.a0(854872522);
                // Every callback in these branches is cached: it is rebuilt when the composer
                // check on resolvedDialogs, plus context, activity or navigator where captured,
                // returns true, or the slot still holds we1.a. The cq4 objects differ only by
                // their byte tag.
                boolean primaryChanged = composer.h(resolvedDialogs);
                Object cachedPrimary = composer.M();
                if (primaryChanged || cachedPrimary == empty) {
                    cachedPrimary = new cq4(resolvedDialogs, (byte) 7);
                    composer.k0(cachedPrimary);
                }
                b93 primaryAction = (b93) cachedPrimary;
                boolean secondaryChanged = composer.h(resolvedDialogs);
                Object cachedSecondary = composer.M();
                if (secondaryChanged || cachedSecondary == empty) {
                    cachedSecondary = new cq4(resolvedDialogs, (byte) 9);
                    composer.k0(cachedSecondary);
                }
                gt1.b(primaryAction, (b93) cachedSecondary, composer, 0);
                composer.r(false);
            } else if (dialog instanceof ToggleDialogState) {
                composer.a0(854883179);
                DialogState currentDialog = (DialogState) dialogState.getValue();
                currentDialog.getClass();
                // The value is read again from dialogState and cast; its enabled flag becomes
                // p27.h's first argument.
                boolean enabled = ((ToggleDialogState) currentDialog).enabled;
                boolean primaryChanged = composer.h(context) | composer.h(resolvedDialogs);
                Object cachedPrimary = composer.M();
                if (primaryChanged || cachedPrimary == empty) {
                    cachedPrimary = new fq4(context, resolvedDialogs, (byte) 0);
                    composer.k0(cachedPrimary);
                }
                b93 primaryAction = (b93) cachedPrimary;
                boolean secondaryChanged = composer.h(resolvedDialogs);
                Object cachedSecondary = composer.M();
                if (secondaryChanged || cachedSecondary == empty) {
                    cachedSecondary = new cq4(resolvedDialogs, (byte) 10);
                    composer.k0(cachedSecondary);
                }
                b93 secondaryAction = (b93) cachedSecondary;
                // When navigator's field in resolvedDirty is 4, composer.h(navigator) is not
                // called because || short-circuits; composer.h(resolvedDialogs) is always
                // evaluated since the outer | does not short-circuit.
                boolean navigationChanged = ((resolvedDirty & 0xe) == 4 || composer.h(navigator))
                        | composer.h(resolvedDialogs);
                Object cachedNavigation = composer.M();
                if (navigationChanged || cachedNavigation == empty) {
                    cachedNavigation = new lo2(navigator, resolvedDialogs, (byte) 17);
                    composer.k0(cachedNavigation);
                }
                p27.h(enabled, primaryAction, secondaryAction, (b93) cachedNavigation, composer, 0);
                composer.r(false);
            } else if (w04.m(dialog, InfoDialogState.a)) {
                composer.a0(854900377);
                boolean dismissChanged = composer.h(resolvedDialogs);
                Object cachedDismiss = composer.M();
                if (dismissChanged || cachedDismiss == empty) {
                    cachedDismiss = new cq4(resolvedDialogs, (byte) 11);
                    composer.k0(cachedDismiss);
                }
                k2a.c((b93) cachedDismiss, composer, 0);
                composer.r(false);
            } else if (w04.m(dialog, NotificationPermissionDialogState.a)) {
                composer.a0(732316977);
                // On API 33 and above, when the activity says a rationale should be shown for
                // POST_NOTIFICATIONS, the as1.e dialog is composed. On older APIs or without a
                // rationale, an s8 effect keyed on ko8.a is started with the launcher and the
                // dialogs model instead, and no dialog content appears.
                if (Build.VERSION.SDK_INT >= 33
                        && activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    composer.a0(732462863);
                    boolean primaryChanged = composer.h(context) | composer.h(resolvedDialogs);
                    Object cachedPrimary = composer.M();
                    if (primaryChanged || cachedPrimary == empty) {
                        cachedPrimary = new fq4(context, resolvedDialogs, (byte) 1);
                        composer.k0(cachedPrimary);
                    }
                    b93 primaryAction = (b93) cachedPrimary;
                    boolean secondaryChanged = composer.h(resolvedDialogs);
                    Object cachedSecondary = composer.M();
                    if (secondaryChanged || cachedSecondary == empty) {
                        cachedSecondary = new cq4(resolvedDialogs, (byte) 12);
                        composer.k0(cachedSecondary);
                    }
                    as1.e(primaryAction, (b93) cachedSecondary, composer, 0);
                    composer.r(false);
                } else {
                    composer.a0(732942402);
                    boolean effectChanged = composer.h(permissionLauncher) | composer.h(resolvedDialogs);
                    Object cachedEffect = composer.M();
                    if (effectChanged || cachedEffect == empty) {
                        cachedEffect = new s8((byte) 10, null, permissionLauncher, resolvedDialogs);
                        composer.k0(cachedEffect);
                    }
                    m1a.f((r93) cachedEffect, composer, ko8.a);
                    composer.r(false);
                }
                // This r(false) closes the outer notification group after the inner one was
                // closed.
                composer.r(false);
            } else if (w04.m(dialog, OfferDialogState.a)) {
                composer.a0(733302281);
                // offer and timestamp are read from the dialogs uiState at composition time; the
                // five callbacks below are cached against resolvedDialogs, and the purchase one
                // also against activity.
                Offer offer = ((DialogsUiState) dialogsUiState.getValue()).offer;
                Long timestamp = ((DialogsUiState) dialogsUiState.getValue()).timestamp;
                boolean selectChanged = composer.h(resolvedDialogs);
                Object cachedSelect = composer.M();
                if (selectChanged || cachedSelect == empty) {
                    cachedSelect = new gq4(resolvedDialogs, (byte) 0);
                    composer.k0(cachedSelect);
                }
                d93 onSelect = (d93) cachedSelect;
                boolean primaryChanged = composer.h(resolvedDialogs);
                Object cachedPrimary = composer.M();
                if (primaryChanged || cachedPrimary == empty) {
                    cachedPrimary = new cq4(resolvedDialogs, (byte) 13);
                    composer.k0(cachedPrimary);
                }
                b93 primaryAction = (b93) cachedPrimary;
                boolean purchaseChanged = composer.h(resolvedDialogs) | composer.h(activity);
                Object cachedPurchase = composer.M();
                if (purchaseChanged || cachedPurchase == empty) {
                    cachedPurchase = new xa4(resolvedDialogs, activity, (byte) 5);
                    composer.k0(cachedPurchase);
                }
                d93 onPurchase = (d93) cachedPurchase;
                boolean secondaryChanged = composer.h(resolvedDialogs);
                Object cachedSecondary = composer.M();
                if (secondaryChanged || cachedSecondary == empty) {
                    cachedSecondary = new cq4(resolvedDialogs, (byte) 14);
                    composer.k0(cachedSecondary);
                }
                b93 secondaryAction = (b93) cachedSecondary;
                boolean dismissChanged = composer.h(resolvedDialogs);
                Object cachedDismiss = composer.M();
                if (dismissChanged || cachedDismiss == empty) {
                    cachedDismiss = new cq4(resolvedDialogs, (byte) 0);
                    composer.k0(cachedDismiss);
                }
                qv6.b(offer, timestamp, onSelect, primaryAction, onPurchase, secondaryAction, (b93) cachedDismiss,
                        composer, 0, 0);
                composer.r(false);
            } else if (w04.m(dialog, ChoiceDialogState.a)) {
                composer.a0(854969368);
                boolean primaryChanged = composer.h(resolvedDialogs);
                Object cachedPrimary = composer.M();
                if (primaryChanged || cachedPrimary == empty) {
                    cachedPrimary = new cq4(resolvedDialogs, (byte) 1);
                    composer.k0(cachedPrimary);
                }
                b93 primaryAction = (b93) cachedPrimary;
                boolean secondaryChanged = composer.h(resolvedDialogs);
                Object cachedSecondary = composer.M();
                if (secondaryChanged || cachedSecondary == empty) {
                    cachedSecondary = new cq4(resolvedDialogs, (byte) 2);
                    composer.k0(cachedSecondary);
                }
                b93 secondaryAction = (b93) cachedSecondary;
                boolean tertiaryChanged = composer.h(resolvedDialogs);
                Object cachedTertiary = composer.M();
                if (tertiaryChanged || cachedTertiary == empty) {
                    cachedTertiary = new cq4(resolvedDialogs, (byte) 3);
                    composer.k0(cachedTertiary);
                }
                rka.a(primaryAction, secondaryAction, (b93) cachedTertiary, composer, 0);
                composer.r(false);
            } else {
                int changedFlag = 1;
                if (w04.m(dialog, OptionsDialogState.a)) {
                    composer.a0(854979038);
                    boolean primaryChanged = composer.h(resolvedDialogs);
                    Object cachedPrimary = composer.M();
                    if (primaryChanged || cachedPrimary == empty) {
                        cachedPrimary = new cq4(resolvedDialogs, (byte) 4);
                        composer.k0(cachedPrimary);
                    }
                    b93 primaryAction = (b93) cachedPrimary;
                    boolean secondaryChanged = composer.h(resolvedDialogs);
                    Object cachedSecondary = composer.M();
                    if (secondaryChanged || cachedSecondary == empty) {
                        cachedSecondary = new cq4(resolvedDialogs, (byte) 5);
                        composer.k0(cachedSecondary);
                    }
                    b93 secondaryAction = (b93) cachedSecondary;
                    boolean tertiaryChanged = composer.h(resolvedDialogs);
                    Object cachedTertiary = composer.M();
                    if (tertiaryChanged || cachedTertiary == empty) {
                        cachedTertiary = new cq4(resolvedDialogs, (byte) 6);
                        composer.k0(cachedTertiary);
                    }
                    j5a.h(primaryAction, secondaryAction, (b93) cachedTertiary, composer, 0);
                    composer.r(false);
                } else if (w04.m(dialog, FeedbackDialogState.a)) {
                    composer.a0(854989003);
                    boolean feedbackChanged = composer.h(context) | composer.f(feedbackUrl)
                            | composer.h(resolvedDialogs);
                    Object cachedFeedback = composer.M();
                    if (feedbackChanged || cachedFeedback == empty) {
                        cachedFeedback = new q70(context, feedbackUrl, resolvedDialogs, (byte) 10);
                        composer.k0(cachedFeedback);
                    }
                    b93 feedbackAction = (b93) cachedFeedback;
                    boolean dismissChanged = composer.h(resolvedDialogs);
                    Object cachedDismiss = composer.M();
                    if (dismissChanged || cachedDismiss == empty) {
                        cachedDismiss = new cq4(resolvedDialogs, (byte) 8);
                        composer.k0(cachedDismiss);
                    }
                    b93 dismissAction = (b93) cachedDismiss;
                    // Same short-circuit as the toggle branch: a navigator field of 4 counts as
                    // changed without calling composer.h, giving changedFlag 1.
                    int navigatorChanged = (resolvedDirty & 0xe) != 4 && !composer.h(navigator) ? 0 : changedFlag;
                    Object cachedNavigation = composer.M();
                    if (navigatorChanged != 0 || cachedNavigation == empty) {
                        cachedNavigation = new dq4(navigator, (byte) 0);
                        composer.k0(cachedNavigation);
                    }
                    k2a.d(feedbackAction, dismissAction, (b93) cachedNavigation, composer, 0);
                    composer.r(false);
                } else {
                    if (dialog != null) {
                        composer.a0(854873981);
                        composer.r(false);
                        vm0.h();
                        return;
                    }
                    composer.a0(735170992);
                    composer.r(false);
                }
            }
            // MainContent is composed after whichever dialog branch ran. The e0 object refers to
            // mainModel's onAction method and is cached while composer.h(mainModel) is false and
            // the slot is filled.
            MainUiState mainUiState = (MainUiState) mainState.getValue();
            boolean mainChanged = composer.h(mainModel);
            Object cachedOnAction = composer.M();
            if (mainChanged || cachedOnAction == empty) {
                MainViewModel receiver;
                cachedOnAction = new e0(1, receiver = mainModel, MainViewModel.class, "onAction",
                        "onAction(Lcom/elsavik/peepreader/line/ui/main/MainViewModel$Action;)V", 0, (byte) 15);
                mainModel = receiver;
                composer.k0(cachedOnAction);
            }
            // 0xe000 & resolvedDirty << 12 moves navigator's field from bits 0xe to 0xe000,
            // MainContent's fifth field, so 4 becomes 0x4000. In 0x8188, 0x180 makes MainContent
            // skip its snackbarState check, and bits 8 and 0x8000 make it check state and
            // navigator with composer.h instead of composer.f.
            MainContent(mainUiState, drawerState, snackbarState, (d93) (KFunction) cachedOnAction, navigator, composer,
                    0x8188 | 0xe000 & resolvedDirty << 12);
            boolean drawerChanged = composer.f(drawerState) | composer.h(mainModel);
            Object cachedDrawerEffect = composer.M();
            if (drawerChanged || cachedDrawerEffect == empty) {
                cachedDrawerEffect = new jt1((byte) 17, null, drawerState, mainModel);
                composer.k0(cachedDrawerEffect);
            }
            // The drawer effect is keyed on drawerState; the jt1 object is rebuilt when
            // composer.f(drawerState) or composer.h(mainModel) returns true.
            m1a.f((r93) cachedDrawerEffect, composer, drawerState);
            tr0 mainEvents = mainModel.events;
            tg4 mainLifecycle = (tg4) composer.j(lifecycleLocal);
            tg4 eventLifecycle;
            Context launchContext;
            Activity launchActivity;
            // Each of the three event streams goes to m1a.g with the current lifecycle owner and a
            // handler: kq4 gets the scope, navigator, texts, URLs and drawerState; mq4 gets the
            // review and dialogs models; xo gets the updater model and the finished-needs-update
            // text. The inline assignments also fill dialogsModel, updaterModel and reviewModel,
            // which the restart object below needs on this path.
            kq4 mainEventHandler = new kq4(mainEvents, eventLifecycle = mainLifecycle, null, scope, navigator,
                    launchContext = context, feedbackUrl, launchActivity = activity, chooseAppText, shareSubject,
                    shareText, privacyPolicyUrl, drawerState);
            m1a.g(mainEvents, eventLifecycle, mainEventHandler, composer);
            tr0 dialogEvents = resolvedDialogs.events;
            tg4 dialogLifecycle = (tg4) composer.j(lifecycleLocal);
            m1a.g(dialogEvents, dialogLifecycle, new mq4(dialogEvents, dialogLifecycle, null, navigator, launchContext,
                    reviewSupportText, feedbackUrl, reviewModel = resolvedReview, launchActivity,
                    dialogsModel = resolvedDialogs), composer);
            tr0 updaterEvents = resolvedUpdater.events;
            tg4 updaterLifecycle = (tg4) composer.j(lifecycleLocal);
            m1a.g(updaterEvents, updaterLifecycle, new xo(updaterEvents, updaterLifecycle, null,
                    updaterModel = resolvedUpdater, launchActivity, launchContext, finishedNeedsUpdateText), composer);
            // The snackbar effect is keyed on updateReady, so it restarts when that value changes;
            // the bl object is rebuilt when the check on the updater state, either text or the
            // updater model returns true.
            Boolean updateReady = ((UpdaterState) updaterState.getValue()).updateReady;
            boolean snackbarChanged = composer.f(updaterState) | composer.f(updateDownloadedText)
                    | composer.f(updateActionText) | composer.h(updaterModel);
            Object cachedSnackbarEffect = composer.M();
            if (snackbarChanged || cachedSnackbarEffect == empty) {
                bl snackbarEffect = new bl(snackbarState, updateDownloadedText, updateActionText, updaterModel,
                        updaterState, null, (byte) 9);
                composer.k0(snackbarEffect);
                cachedSnackbarEffect = snackbarEffect;
            }
            m1a.f((r93) cachedSnackbarEffect, composer, updateReady);
        } else {
            // On the skipped path the passed view models are reused unchanged for the restart
            // object.
            composer.U();
            mainModel = mainViewModel;
            dialogsModel = dialogsViewModel;
            updaterModel = updaterViewModel;
            reviewModel = reviewViewModel;
        }
        // The restart object carries the models used in this call together with the caller's
        // original changed value.
        co6 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new eq4(navigator, mainModel, dialogsModel, updaterModel, reviewModel, changed, (byte) 0);
        }
    }

    public static final void MainContent(MainUiState state, gf2 drawerState, ko7 snackbarState, d93 onAction,
            c06 navigator, wa3 composer, int changed) {
        composer.c0(-1315616609);
        int dirty;
        // Each field is filled only if the caller left it clear; for state and navigator, a set
        // high bit (8 or 0x8000) switches the check from composer.f to composer.h. With
        // MainScreen's flags the snackbarState field arrives as 0x180 and is never checked here.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(state) : composer.h(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(drawerState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(snackbarState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onAction) ? 2048 : 1024;
        }
        int fullDirty = (changed & 0x6000) == 0
                ? dirty | (((0x8000 & changed) == 0 ? composer.f(navigator) : composer.h(navigator)) ? 16384 : 8192)
                : dirty;
        // The body is skipped only when fullDirty & 0x2493 equals 9362, i.e. 2 + 16 + 128 + 1024 +
        // 8192.
        if (composer.R(fullDirty & 1, (fullDirty & 0x2493) != 9362)) {
            // The coroutine scope is created once per slot and later captured by the v80 content
            // together with drawerState, onAction, state, snackbarState and navigator.
            Object cachedScope = composer.M();
            if (cachedScope == we1.a) {
                cachedScope = m1a.q(xl2.a, composer);
                composer.k0(cachedScope);
            }
            pm1 scope = (pm1) cachedScope;
            // overlay may be null; it only decides whether the extra layer after the weighted box
            // is drawn.
            w90 overlay = (w90) composer.j(z90.a);
            ix2 fillSize = cn7.c;
            WeakHashMap insetsCache = f29.w;
            qo systemBars = ry6.f(composer).e;
            l75 padded = zv1.D0(fillSize, new hh4(systemBars, 32));
            ha1 columnPolicy = ga1.a(mg9.c, e47.n, composer, 0);
            int compositeKey = Long.hashCode(composer.T);
            l06 locals = composer.l();
            l75 materialized = gt1.w(composer, padded);
            qe1.Zo.getClass();
            composer.e0();
            boolean inserting = composer.S;
            w14 nodeFactory = y94.S;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            vd1 setMeasurePolicy = ij2.l;
            ow6.j(setMeasurePolicy, composer, columnPolicy);
            vd1 setLocals = ij2.k;
            ow6.j(setLocals, composer, locals);
            Integer keyValue = compositeKey;
            vd1 setCompositeKey = ij2.o;
            ow6.j(setCompositeKey, composer, keyValue);
            ow6.h(composer);
            vd1 setModifier = ij2.i;
            ow6.j(setModifier, composer, materialized);
            qa4 weight = new qa4(1.0F, true);
            nv4 boxPolicy = rg0.c(e47.b, false);
            int boxKey = Long.hashCode(composer.T);
            l06 boxLocals = composer.l();
            l75 boxModifier = gt1.w(composer, weight);
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            ow6.j(setMeasurePolicy, composer, boxPolicy);
            ow6.j(setLocals, composer, boxLocals);
            he1.v(boxKey, composer, setCompositeKey, composer);
            ow6.j(setModifier, composer, boxModifier);
            // fullDirty << 3 & 0x380 moves drawerState's 0x30 field to the 0x380 field of sf5.c's
            // third argument, where drawerState is passed; e.g. 32 becomes 256, then ORed with
            // 0x30c06.
            sf5.c(h13.z0(429911266, new cf2(state, onAction), composer), null, drawerState, 0L,
                    h13.z0(-991710787, new v80(scope, drawerState, onAction, state, snackbarState, navigator),
                            composer), composer, fullDirty << 3 & 0x380 | 0x30c06);
            // This r(true) closes the inner box node; the later r(true) closes the column, so the
            // overlay becomes a child of the column placed after the box.
            composer.r(true);
            // When overlay is non-null it is drawn over a full-size black_100 layer padded by an
            // ho8 that combines the b and e values from ry6.f; otherwise only an empty group is
            // emitted.
            if (overlay != null) {
                composer.a0(18985989);
                l75 scrim = z0a.g(cn7.b(i75.a, 1.0F), sia.y(R.color.black_100, composer), k2a.o);
                qo topInsets = ry6.f(composer).b;
                qo barInsets = ry6.f(composer).e;
                ho8 combinedInsets = new ho8(topInsets, barInsets);
                w04.a(overlay, zv1.D0(scrim, new hh4(combinedInsets, 15)), composer, 8);
                composer.r(false);
            } else {
                composer.a0(19331949);
                composer.r(false);
            }
            composer.r(true);
        } else {
            composer.U();
        }
        co6 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new gd1(state, drawerState, snackbarState, onAction, navigator, changed, (byte) 3);
        }
    }

    public static final void ExpandableGroupRow(GroupInfo group, boolean expanded, b93 onClick, ItemDensity density,
            ListOptions options, GroupItemTheme theme, l75 modifier, wa3 composer, int changed) {
        // density, options and theme must be non-null; typography and dimens are read from theme
        // before any composer call.
        density.getClass();
        options.getClass();
        theme.getClass();
        GroupItemTypography typography = theme.typography;
        GroupItemDimens dimens = theme.dimens;
        composer.c0(964769586);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(group) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(expanded) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.d(density.ordinal()) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(options) ? 16384 : 8192;
        }
        // The fields are group 0x6, expanded 0x30, onClick 0x380, density ordinal 0xc00, options
        // 0x6000 and theme 0x30000; 0x180000 is ORed in for the modifier position on every call.
        // The body is skipped only when fullDirty & 0x92493 equals 599186 (0x92492).
        int fullDirty = ((0x30000 & changed) == 0 ? dirty | (composer.f(theme) ? 131072 : 65536) : dirty) | 0x180000;
        l75 usedModifier;
        if (composer.R(fullDirty & 1, (0x92493 & fullDirty) != 599186)) {
            GroupItemColors colors = theme.colors;
            Set tags = group.tags;
            // The first tag from d91.p0 is cached while composer.f(tags) is false; the code treats
            // it as possibly null, and each later use checks for that.
            boolean tagsChanged = composer.f(tags);
            Object cachedTag = composer.M();
            ld0 empty = we1.a;
            if (tagsChanged || cachedTag == empty) {
                cachedTag = (GroupTag) d91.p0((Iterable) tags);
                composer.k0(cachedTag);
            }
            GroupTag firstTag = (GroupTag) cachedTag;
            TagColors tagColors = colors.tagColors;
            // Tag color resolution, cached against tags and tagColors: the tag's colorKey is
            // looked up first; if the key is null or has no color, the tag's name is tried; with
            // no tag or no name the result is null. E.g. an unknown colorKey "work" with a mapped
            // name "Work" yields the name's color.
            boolean colorInputsChanged = composer.f(tags) | composer.f(tagColors);
            Object cachedColor = composer.M();
            if (colorInputsChanged || cachedColor == empty) {
                String colorKey;
                j91 resolved;
                if (firstTag == null || (colorKey = firstTag.colorKey) == null
                        || (resolved = tagColors.colorFor(colorKey)) == null) {
                    if (firstTag != null) {
                        String tagName = firstTag.name;
                        if (tagName != null) {
                            resolved = tagColors.colorFor(tagName);
                            cachedColor = resolved;
                        } else {
                            cachedColor = null;
                        }
                    } else {
                        cachedColor = null;
                    }
                } else {
                    cachedColor = resolved;
                }
                composer.k0(cachedColor);
            }
            j91 tagColor = (j91) cachedColor;
            long backgroundColor;
            // The target background comes from expandedBackground or background through j1a.I with
            // j91.h; lm7.a receives it, and yo.b receives 180 or 0 for the arrow, both with
            // ut4.R(200, 6, null).
            if (expanded) {
                backgroundColor = j1a.I(colors.expandedBackground, j91.h);
            } else {
                backgroundColor = j1a.I(colors.background, j91.h);
            }
            ju7 animatedBackground = lm7.a(backgroundColor, ut4.R(200, 6, null), composer, 432, 8);
            ju7 arrowRotation = yo.b(expanded ? 180.0F : 0.0F, ut4.R(200, 6, null), null, composer, 48, 28);
            long titleColor = j1a.I(colors.titleColor, j91.b);
            // subtitleColor is built with j91.b(titleColor, 0.6F) as the second argument of j1a.I;
            // the dot later uses subtitleColor with 0.4F and the separator uses 0.5F.
            long subtitleColor = j1a.I(colors.subtitleColor, j91.b(titleColor, 0.6F));
            h94 layoutDirection = (h94) composer.j(ig1.n);
            GroupItemPaddings paddings = theme.paddings;
            paddings.getClass();
            // Density ordinal 0 takes paddings.regular and 1 takes paddings.compact; any other
            // ordinal ends the function through vm0.h() without a restart object.
            int ordinal = density.ordinal();
            rs5 padding;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    vm0.h();
                    return;
                }
                padding = paddings.compact;
            } else {
                padding = paddings.regular;
            }
            dimens.getClass();
            boolean startChanged = composer.f(padding) | composer.d(layoutDirection.ordinal()) | composer.c(8.0F);
            Object cachedStart = composer.M();
            if (startChanged || cachedStart == empty) {
                // The meta row's start inset is the xn1.o value for padding and layout direction
                // plus 8 for the dot width and 10 for the spacer after it, so the meta text starts
                // where the title does; e.g. 16 + 8 + 10 = 34.
                float startInset = xn1.o(padding, layoutDirection) + 8.0F + 10.0F;
                jb2 startValue = new jb2(startInset);
                composer.k0(startValue);
                cachedStart = startValue;
            }
            float metaStartPadding = ((jb2) cachedStart).a;
            boolean paddingChanged = composer.f(padding);
            boolean endChanged = composer.d(layoutDirection.ordinal()) | paddingChanged;
            Object cachedEnd = composer.M();
            if (endChanged || cachedEnd == empty) {
                // The end inset is cached on padding and layout direction only and gets nothing
                // added.
                float endInset = xn1.n(padding, layoutDirection);
                cachedEnd = new jb2(endInset);
                composer.k0(cachedEnd);
            }
            float metaEndPadding = ((jb2) cachedEnd).a;
            i75 companion = i75.a;
            l75 fullWidth = cn7.b(companion, 1.0F);
            boolean backgroundChanged = composer.f(animatedBackground);
            Object cachedBackground = composer.M();
            if (backgroundChanged || cachedBackground == empty) {
                cachedBackground = new r22(animatedBackground, (byte) 1);
                composer.k0(cachedBackground);
            }
            // The outer column's modifier chain is full width, then sia.G with the cached r22
            // around the background state, then di1.t with onClick, so the whole row takes the
            // click.
            l75 clickableRow = di1.t(sia.G(fullWidth, (d93) cachedBackground), false, null, null, onClick, 15);
            ha1 columnPolicy = ga1.a(mg9.c, e47.n, composer, 0);
            int compositeKey = Long.hashCode(composer.T);
            l06 locals = composer.l();
            l75 materialized = gt1.w(composer, clickableRow);
            qe1.Zo.getClass();
            composer.e0();
            boolean inserting = composer.S;
            w14 nodeFactory = y94.S;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            vd1 setMeasurePolicy = ij2.l;
            ow6.j(setMeasurePolicy, composer, columnPolicy);
            vd1 setLocals = ij2.k;
            ow6.j(setLocals, composer, locals);
            Integer keyValue = compositeKey;
            vd1 setCompositeKey = ij2.o;
            ow6.j(setCompositeKey, composer, keyValue);
            ow6.h(composer);
            vd1 setModifier = ij2.i;
            ow6.j(setModifier, composer, materialized);
            l75 headerModifier = xn1.N(cn7.b(companion, 1.0F), padding);
            uc0 centerVertically = e47.l;
            ep7 arrangement = mg9.a;
            w07 rowPolicy = u07.a(arrangement, centerVertically, composer, 48);
            int headerKey = Long.hashCode(composer.T);
            l06 headerLocals = composer.l();
            l75 headerMaterialized = gt1.w(composer, headerModifier);
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            ow6.j(setMeasurePolicy, composer, rowPolicy);
            ow6.j(setLocals, composer, headerLocals);
            he1.v(headerKey, composer, setCompositeKey, composer);
            ow6.j(setModifier, composer, headerMaterialized);
            // The 8-unit dot takes the resolved tag color, else subtitleColor combined with 0.4F.
            l75 dot = o69.v(cn7.j(companion, 8.0F), l07.a);
            long dotColor;
            if (tagColor != null) {
                dotColor = tagColor.a;
            } else {
                dotColor = j91.b(subtitleColor, 0.4F);
            }
            rg0.a(z0a.g(dot, dotColor, k2a.o), composer, 0);
            g37.c(composer, cn7.n(10.0F));
            String title = group.title;
            qa4 weight = new qa4(1.0F, true);
            xa8 titleStyle = typography.title;
            xa8 metaStyle = typography.meta;
            wl8.g(title, weight, xa8.a(titleStyle, titleColor, 0L, null, null, 0L, 0L, null, null, 16777214), null,
                    2, false, 1, 0, null, composer, 1597440, 936);
            String subtitle = group.subtitle;
            // The subtitle appears only when it is non-null and nw7.X returns false for it,
            // preceded by an 8-unit spacer; otherwise an empty group keeps the structure.
            if (subtitle != null && !nw7.X(subtitle)) {
                composer.a0(-1507394426);
                g37.c(composer, cn7.n(8.0F));
                wl8.g(subtitle, null, xa8.a(typography.subtitle, subtitleColor, 0L, null, b53.d, 0L, 0L, null, null,
                        16777182), null, 0, false, 1, 0, null, composer, 1572864, 954);
                composer.r(false);
            } else {
                composer.a0(-1507083062);
                composer.r(false);
            }
            g37.c(composer, cn7.n(8.0F));
            boolean rotationChanged = composer.f(arrowRotation);
            Object cachedRotation = composer.M();
            if (rotationChanged || cachedRotation == empty) {
                cachedRotation = new hv0(arrowRotation, (byte) 1);
                composer.k0(cachedRotation);
            }
            // ArrowIcon's b93 parameter receives the hv0 object wrapping arrowRotation here, not
            // the row's onClick; the row's click comes from di1.t above.
            ArrowIcon(subtitleColor, (b93) cachedRotation, composer, 0);
            composer.r(true);
            // metaText and tagName become null when blank or absent; if both end up null only an
            // empty group is emitted and no meta row node is created.
            String metaText = qe9.x(group);
            if (nw7.X(metaText)) {
                metaText = null;
            }
            String tagName;
            if (firstTag == null || (tagName = firstTag.name) == null) {
                tagName = null;
            }
            if (metaText == null && tagName == null) {
                composer.a0(1594785478);
                composer.r(false);
            } else {
                composer.a0(1593576540);
                // The meta row is padded with the cached start and end insets and 8.0F as the
                // fourth value, so it follows the header's horizontal alignment.
                l75 metaModifier = xn1.S(cn7.b(companion, 1.0F), metaStartPadding, 0.0F, metaEndPadding, 8.0F, 2);
                w07 metaPolicy = u07.a(arrangement, centerVertically, composer, 48);
                int metaKey = Long.hashCode(composer.T);
                l06 metaLocals = composer.l();
                l75 metaMaterialized = gt1.w(composer, metaModifier);
                composer.e0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                ow6.j(setMeasurePolicy, composer, metaPolicy);
                ow6.j(setLocals, composer, metaLocals);
                he1.v(metaKey, composer, setCompositeKey, composer);
                ow6.j(setModifier, composer, metaMaterialized);
                if (metaText != null) {
                    composer.a0(2032641021);
                    wl8.g(metaText, new qa4(1.0F, false),
                            xa8.a(metaStyle, subtitleColor, 0L, null, null, 0L, 0L, null, null, 16777214), null, 2,
                            false, 1, 0, null, composer, 1597440, 936);
                    composer.r(false);
                } else {
                    composer.a0(2032974085);
                    composer.r(false);
                }
                // The " · " separator appears only when both parts are present; with metaText
                // "Updated" and tagName "Work" the row reads "Updated · Work", and with only the
                // tag it reads "Work".
                if (metaText != null && tagName != null) {
                    composer.a0(2033044269);
                    wl8.g(" \u00b7 ", null, xa8.a(metaStyle, j91.b(subtitleColor, 0.5F), 0L, null, null, 0L, 0L, null,
                            null, 16777214), null, 0, false, 0, 0, null, composer, 6, 1018);
                    composer.r(false);
                } else {
                    composer.a0(2033251845);
                    composer.r(false);
                }
                if (tagName != null) {
                    composer.a0(2033301445);
                    wl8.g(tagName, null, xa8.a(typography.tag, tagColor != null ? tagColor.a : subtitleColor, 0L,
                            null, null, 0L, 0L, null, null, 16777214), null, 0, false, 1, 0, null, composer, 1572864,
                            954);
                    composer.r(false);
                } else {
                    composer.a0(2033547461);
                    composer.r(false);
                }
                composer.r(true);
                // r(true) closes the meta row node and r(false) its group; the r(true) after the
                // branch closes the outer column.
                composer.r(false);
            }
            composer.r(true);
            // usedModifier is i75.a when the body ran and the caller's modifier when it was
            // skipped; it goes into the zp6 restart object.
            usedModifier = companion;
        } else {
            composer.U();
            usedModifier = modifier;
        }
        co6 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new zp6(group, expanded, onClick, density, options, theme, usedModifier, changed,
                    (byte) 0);
        }
    }

    public static final void launchInScope(pm1 scope, ads_mobile_sdk.ra ad, r93 block) {
        // ad and block are bundled into one d50 task, and sia.S receives scope, xl2.a and the
        // UNDISPATCHED start value to launch it.
        ads_mobile_sdk.d50 task = new ads_mobile_sdk.d50(ad, block, null);
        sia.S(scope, xl2.a, sm1.UNDISPATCHED, task);
    }

    // Searches the focus tree backwards, starting from the deepest focused child.
    public static final boolean searchBackward(r43 node, sh predicate) {
        // The node's k1() ordinal selects the strategy. Ordinals 0 and 2 search the children from
        // the last one. Ordinal 1, whose errors name ActiveParent, requires a focused child from
        // xw9.o. Ordinal 3 searches the children from the last and only then tests the node itself
        // when h1().a is true. Any other value ends in vm0.h() and false.
        int ordinal = node.k1().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                r43 focusedChild = xw9.o(node);
                if (focusedChild != null) {
                    // For the focused child: ordinal 1 recurses into it; ordinals 0 and 2 go
                    // straight to searchAround with direction 2; ordinal 3 reaches uc.p and
                    // returns false.
                    int childOrdinal = focusedChild.k1().ordinal();
                    if (childOrdinal != 0) {
                        if (childOrdinal == 1) {
                            // The || order defines backward order: the deepest path under the
                            // focused child first, then the siblings before it, then the child
                            // itself as a candidate, so a parent is offered after its children.
                            return searchBackward(focusedChild, predicate)
                                    || searchAround(node, focusedChild, 2, predicate)
                                    || focusedChild.h1().a && (Boolean) predicate.invoke(focusedChild);
                        }
                        if (childOrdinal != 2) {
                            if (childOrdinal != 3) {
                                vm0.h();
                                return false;
                            }
                            uc.p("ActiveParent must have a focusedChild");
                            return false;
                        }
                    }
                    return searchAround(node, focusedChild, 2, predicate);
                }
                uc.p("ActiveParent must have a focusedChild");
                return false;
            }
            if (ordinal != 2) {
                if (ordinal != 3) {
                    vm0.h();
                    return false;
                }
                return pickFromLastChild(node, predicate)
                        || (node.h1().a ? ((Boolean) predicate.invoke(node)).booleanValue() : false);
            }
        }
        return pickFromLastChild(node, predicate);
    }

    public static final void checkParallelism(int parallelism) {
        // Any value of 1 or more returns at once; 0 or a negative value goes to uc.o with the
        // message built by x89.m.
        if (parallelism >= 1) {
            return;
        }
        uc.o(x89.m(parallelism, "Expected positive parallelism level, but got "));
    }

    // Merges cached response headers with the headers of a validating network response.
    public static rf3 combineHeaders(rf3 cachedHeaders, rf3 networkHeaders) {
        // index is used only by the network loop below.
        int index = 0;
        qf3 builder = new qf3((byte) 0);
        int cachedSize = cachedHeaders.size();
        for (int cachedIndex = 0; cachedIndex < cachedSize; cachedIndex++) {
            String name = g37.t(cachedHeaders, cachedIndex);
            String value = g37.v(cachedHeaders, cachedIndex);
            // A cached header is kept when it is not a Warning whose value uw7.J matches against
            // "1", and it is either one of the three content headers, a hop-by-hop header, or a
            // name the network response lacks. E.g. cached ETag "a" with network ETag "b" is
            // dropped here and the network value is added below.
            if ((!"Warning".equalsIgnoreCase(name) || !uw7.J(value, "1", false))
                    && ("Content-Length".equalsIgnoreCase(name)
                    || "Content-Encoding".equalsIgnoreCase(name) || "Content-Type".equalsIgnoreCase(name)
                    || !isEndToEnd(name)
                    || networkHeaders.a(name) == null)) {
                builder.f(name, value);
            }
        }
        int networkSize = networkHeaders.size();
        // Network headers contribute only end-to-end, non-content names, so Content-Length,
        // Content-Encoding and Content-Type always come from the cached set; end-to-end names
        // present in both were skipped above, so none appears twice from the two loops.
        for (; index < networkSize; index++) {
            String name = g37.t(networkHeaders, index);
            if (!"Content-Length".equalsIgnoreCase(name) && !"Content-Encoding".equalsIgnoreCase(name)
                    && !"Content-Type".equalsIgnoreCase(name) && isEndToEnd(name)) {
                builder.f(name, g37.v(networkHeaders, index));
            }
        }
        return g37.s(builder);
    }

    public static final void copyToClipboard(Context context, String label, String text) {
        // context and text must be non-null; label goes to ClipData.newPlainText as given.
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE, and getClass() makes a null
        // service fail before the cast.
        context.getClass();
        text.getClass();
        Object systemService = context.getSystemService("clipboard");
        systemService.getClass();
        ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            // listFiles() returns null when the directory cannot be read or an I/O error occurs;
            // then nothing is deleted and false is returned.
            File[] files = file.listFiles();
            if (files == null) {
                return false;
            }
            boolean allDeleted = true;
            for (File child : files) {
                // The recursive call is evaluated before allDeleted, so every child is attempted
                // even after one fails; allDeleted only records whether any failed.
                if (deleteRecursively(child) && allDeleted) {
                    allDeleted = true;
                } else {
                    allDeleted = false;
                }
            }
            // The directory is deleted after its children, and the result is true only if that
            // deletion and every child succeeded.
            return file.delete() && allDeleted;
        }
        // For a plain file the result of delete() is not checked and true is returned; a path that
        // does not exist also takes this branch because isDirectory() is false for it.
        file.delete();
        return true;
    }

    // Throws when the given components depend on each other in a cycle.
    public static void detectCycles(ArrayList components) {
        // Providers are indexed by cs1 keys of (provided type, component.e); each component gets
        // one bs1 node, shared by every type it provides.
        HashMap providers = new HashMap<>(components.size());
        int size = components.size();
        int visited = 0;
        int index = 0;
        while (index < size) {
            Object item = components.get(index);
            index++;
            fc1 component = (fc1) item;
            bs1 node = new bs1(component);
            for (bh6 providedType : (Set<bh6>) component.b) {
                boolean isSet;
                cs1 key = new cs1(providedType, isSet = component.e);
                if (!providers.containsKey(key)) {
                    providers.put(key, new HashSet<>());
                }
                Set nodes = (Set) providers.get(key);
                // A key may hold several providers only when component.e is true; a second
                // provider for a key with e false goes to ai6.q with the "Multiple components
                // provide" message, and the method returns without checking for cycles.
                if (!nodes.isEmpty() && !isSet) {
                    ai6.q("Multiple components provide ", providedType, ".");
                    return;
                }
                nodes.add(node);
            }
        }
        Iterator iterator = providers.values().iterator();
        while (iterator.hasNext()) {
            for (bs1 node : (Set<bs1>) iterator.next()) {
                // Only dependencies whose c is 0 add edges. The looked-up key uses dependency.b ==
                // 2 as its set flag, and a dependency with no provider is skipped. node.b collects
                // the providers a node needs; provider.c collects the nodes that need it.
                for (q62 dependency : (Set<q62>) node.a.c) {
                    if (dependency.c == 0) {
                        Set dependencyNodes = (Set) providers.get(new cs1(dependency.a, dependency.b == 2));
                        if (dependencyNodes == null) {
                            continue;
                        }
                        for (bs1 provider : (Set<bs1>) dependencyNodes) {
                            node.b.add(provider);
                            provider.c.add(node);
                        }
                    }
                }
            }
        }
        HashSet allNodes = new HashSet<>();
        for (Set nodes : (Collection<Set>) providers.values()) {
            allNodes.addAll(nodes);
        }
        // Topological removal: nodes with no dependents (empty c) start as roots. Removing a root
        // deletes it from the c set of each of its dependencies, and a dependency whose c becomes
        // empty becomes a root; visited counts removals.
        HashSet roots = new HashSet<>();
        for (bs1 node : (HashSet<bs1>) allNodes) {
            if (node.c.isEmpty()) {
                roots.add(node);
            }
        }
        while (!roots.isEmpty()) {
            bs1 node = (bs1) roots.iterator().next();
            roots.remove(node);
            visited++;
            for (bs1 dependencyNode : (HashSet<bs1>) node.b) {
                dependencyNode.c.remove(node);
                if (dependencyNode.c.isEmpty()) {
                    roots.add(dependencyNode);
                }
            }
        }
        // If every component was removed there is no cycle. E.g. if A needs B and B needs A, both
        // keep a non-empty c, no root exists, and visited stays 0 against a size of 2, so the
        // exception follows.
        if (visited == components.size()) {
            return;
        }
        ArrayList cycle = new ArrayList<>();
        // The reported nodes still have both dependents and dependencies left; this includes every
        // node on a cycle and may include nodes the cycle depends on. Their fc1 components are
        // listed in the message.
        for (bs1 node : (HashSet<bs1>) allNodes) {
            if (!node.c.isEmpty() && !node.b.isEmpty()) {
                cycle.add(node.a);
            }
        }
        throw new DependencyCycleException("Dependency cycle detected: " + Arrays.toString(cycle.toArray()));
    }

    public static final l75 withFocusNode(l75 modifier, g43 focusHandler) {
        // w appends an h43 element holding focusHandler after the receiver's existing elements.
        return modifier.w(new h43(focusHandler));
    }

    // Searches the focus tree forwards, starting from the deepest focused child.
    public static final boolean searchForward(r43 node, sh predicate) {
        // Mirrors searchBackward with the opposite order: for ordinal 3, when h1().a is true the
        // node's predicate result is returned without looking at its children; for ordinal 1, the
        // focused child's subtree is searched before the siblings after it (direction 1), and the
        // focused child is never offered itself.
        int ordinal = node.k1().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                r43 focusedChild = xw9.o(node);
                if (focusedChild != null) {
                    return searchForward(focusedChild, predicate) || searchAround(node, focusedChild, 1, predicate);
                }
                uc.p("ActiveParent must have a focusedChild");
                return false;
            }
            if (ordinal != 2) {
                if (ordinal == 3) {
                    if (node.h1().a) {
                        return (Boolean) predicate.invoke(node);
                    }
                    return pickFromFirstChild(node, predicate);
                }
                vm0.h();
                return false;
            }
        }
        return pickFromFirstChild(node, predicate);
    }

    public static final boolean searchAround(r43 node, r43 focusedChild, int direction, sh predicate) {
        // Siblings in the given direction are tried first. Only if none succeeds is pc9.H asked,
        // in the same direction, with an ap5 that captures the node returned by g() on the focus
        // owner reached through g7.N; a null result counts as false.
        if (searchChildren(node, focusedChild, direction, predicate)) {
            return true;
        }
        r43 activeNode = ((c43) ((oi) g7.N(node)).getFocusOwner()).g();
        Boolean result = (Boolean) pc9.H(node, direction, new ap5(activeNode, node, focusedChild, direction,
                predicate));
        if (result != null) {
            return result;
        }
        return false;
    }

    public static ColorStateList getColorStateList(Context context, TypedArray array, int index) {
        // A resource id is preferred because g7.w resolves it with context. 0 is the default when
        // the attribute holds no resource, e.g. a plain color value, and then
        // TypedArray.getColorStateList reads the value directly; a null from g7.w also falls back
        // to it.
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colors = g7.w(resourceId, context);
                if (colors != null) {
                    return colors;
                }
            }
        }
        return array.getColorStateList(index);
    }

    public static ok2 loadEmbeddingExtension(Context context) {
        // rt2.a() gives the extension version; below 1 no loading is tried and null is returned
        // after the "No supported embedding extension found" log.
        int extensionVersion = rt2.a();
        ok2 backend = null;
        if (extensionVersion >= 1) {
            try {
                if (nk2.c()) {
                    ClassLoader classLoader = et2.class.getClassLoader();
                    if (classLoader != null) {
                        ActivityEmbeddingComponent component = nk2.a();
                        fk2 adapter = new fk2(new ij1(classLoader, false));
                        ij1 consumerAdapter = new ij1(classLoader);
                        // The bs5 and k8 objects built here are not stored: version 8 and above
                        // constructs both, versions 6 and 7 construct only k8, and lower versions
                        // neither; e.g. version 7 builds k8 alone.
                        if (extensionVersion >= 8) {
                            new bs5(component, adapter);
                        }
                        if (extensionVersion >= 6) {
                            new k8(component);
                        }
                        backend = new ok2(component, adapter, consumerAdapter, context);
                    }
                }
            } catch (Throwable e) {
                Log.d("EmbeddingBackend", "Failed to load embedding extension: " + e);
            }
        }
        if (backend == null) {
            Log.d("EmbeddingBackend", "No supported embedding extension found");
        }
        return backend;
    }

    // Hop-by-hop headers are not end-to-end.
    public static boolean isEndToEnd(String name) {
        // Names are compared case-insensitively against the eight hop-by-hop names; e.g.
        // "transfer-encoding" gives false and "ETag" gives true.
        return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name)
                && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name)
                && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name)
                && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
    }

    public static void inspectEditorParents(EditorInfo info, InputConnection connection, TextView view) {
        // Runs only when connection is non-null and the editor has no hint text; the loop climbs
        // view.getParent() until it reaches a parent that is not a View, such as null above the
        // root.
        if (connection != null && info.hintText == null) {
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {}
        }
    }

    public static final boolean pickFromLastChild(r43 node, sh predicate) {
        // children starts with room for 16 focus targets and grows to the larger of the needed
        // size and twice the current length; e.g. the 17th target grows it from 16 to 32.
        Object[] children = new r43[16];
        // node.a must be attached; otherwise tw3.b is called with the visitChildren message before
        // the walk.
        if (!node.a.n) {
            tw3.b("visitChildren called on an unattached node");
        }
        // Depth-first collection of the nearest focus targets below node: the stack starts with
        // node.a's link f, or is filled by g7.h from node.a when f is null. A popped entry whose d
        // lacks 0x400 has g7.h push more entries; otherwise its f chain is scanned for the first
        // entry whose c has 0x400, and the walk does not descend past it.
        ad5 stack = new ad5(0, new k75[16]);
        k75 root = node.a;
        k75 firstChild = root.f;
        if (firstChild == null) {
            g7.h(stack, root);
        } else {
            stack.b(firstChild);
        }
        int count = 0;
        while (true) {
            int stackSize = stack.c;
            if (stackSize == 0) {
                break;
            }
            stackSize--;
            k75 current = (k75) stack.m(stackSize);
            if ((current.d & 0x400) == 0) {
                g7.h(stack, current);
                continue;
            }
            for (; current != null; current = current.f) {
                if ((current.c & 0x400) != 0) {
                    ad5 branches = null;
                    while (current != null) {
                        if (current instanceof r43) {
                            r43 target = (r43) current;
                            int newCount = count + 1;
                            if (children.length < newCount) {
                                int length = children.length;
                                Object[] grown = new Object[Math.max(newCount, length * 2)];
                                System.arraycopy(children, 0, grown, 0, length);
                                children = grown;
                            }
                            children[count] = target;
                            count = newCount;
                        } else if ((current.c & 0x400) != 0 && current instanceof n52) {
                            k75 delegate = ((n52) current).p;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.f) {
                                if ((delegate.c & 0x400) != 0) {
                                    if (++matches == 1) {
                                        current = delegate;
                                    } else {
                                        if (branches == null) {
                                            branches = new ad5(0, new k75[16]);
                                        }
                                        if (current != null) {
                                            branches.b(current);
                                            current = null;
                                        }
                                        branches.b(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        current = g7.F(branches);
                    }
                    break;
                }
            }
        }
        // After sorting with u43.b, targets are tried from last to first; each must pass xw9.r,
        // and searchBackward recurses into it, so the first success anywhere in its subtree
        // returns true.
        Arrays.sort(children, 0, count, u43.b);
        int index = count - 1;
        if (index < children.length) {
            for (; index >= 0; index--) {
                r43 target = (r43) children[index];
                if (xw9.r(target) && searchBackward(target, predicate)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean pickFromFirstChild(r43 node, sh predicate) {
        // Collects the same targets with the same traversal and growth rule as pickFromLastChild;
        // only the order of trying them differs.
        Object[] children = new r43[16];
        if (!node.a.n) {
            tw3.b("visitChildren called on an unattached node");
        }
        ad5 stack = new ad5(0, new k75[16]);
        k75 root = node.a;
        k75 firstChild = root.f;
        if (firstChild == null) {
            g7.h(stack, root);
        } else {
            stack.b(firstChild);
        }
        int count = 0;
        while (true) {
            int stackSize = stack.c;
            if (stackSize == 0) {
                break;
            }
            stackSize--;
            k75 current = (k75) stack.m(stackSize);
            if ((current.d & 0x400) == 0) {
                g7.h(stack, current);
                continue;
            }
            for (; current != null; current = current.f) {
                if ((current.c & 0x400) != 0) {
                    ad5 branches = null;
                    while (current != null) {
                        if (current instanceof r43) {
                            r43 target = (r43) current;
                            int newCount = count + 1;
                            if (children.length < newCount) {
                                int length = children.length;
                                Object[] grown = new Object[Math.max(newCount, length * 2)];
                                System.arraycopy(children, 0, grown, 0, length);
                                children = grown;
                            }
                            children[count] = target;
                            count = newCount;
                        } else if ((current.c & 0x400) != 0 && current instanceof n52) {
                            k75 delegate = ((n52) current).p;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.f) {
                                if ((delegate.c & 0x400) != 0) {
                                    if (++matches == 1) {
                                        current = delegate;
                                    } else {
                                        if (branches == null) {
                                            branches = new ad5(0, new k75[16]);
                                        }
                                        if (current != null) {
                                            branches.b(current);
                                            current = null;
                                        }
                                        branches.b(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        current = g7.F(branches);
                    }
                    break;
                }
            }
        }
        Arrays.sort(children, 0, count, u43.b);
        // Targets are tried in ascending u43.b order with searchForward; a node without targets,
        // or one where none succeeds, returns false.
        for (int index = 0; index < count; index++) {
            r43 target = (r43) children[index];
            if (xw9.r(target) && searchForward(target, predicate)) {
                return true;
            }
        }
        return false;
    }

    public static final xr4 rememberActivityLauncher(o7 contract, d93 onResult, wa3 composer) {
        // The result of q27.o for contract is not kept; the one for onResult is, and the x7 effect
        // receives it as currentOnResult.
        q27.o(contract, composer);
        wc5 currentOnResult = q27.o(onResult, composer);
        Object[] keys = new Object[0];
        Object cachedKeyFactory = composer.M();
        ld0 empty = we1.a;
        if (cachedKeyFactory == empty) {
            cachedKeyFactory = new u((byte) 2);
            composer.k0(cachedKeyFactory);
        }
        // key comes from j1a.N with no input keys and a u factory cached once per slot.
        String key = (String) j1a.N(keys, (b93) cachedKeyFactory, composer);
        a8 registryOwner = (a8) composer.j(xl4.a);
        if (registryOwner == null) {
            composer.a0(1213380307);
            Context context = (Context) composer.j(ej.b);
            // Without a provided owner, the context chain is unwrapped: a ContextWrapper that is
            // an a8 is used, other wrappers are replaced by getBaseContext(), and the first
            // context that is not a ContextWrapper ends the walk with null, even if it is an a8.
            while (true) {
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof a8)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                registryOwner = (a8) context;
                break;
            }
        } else {
            composer.a0(1213379439);
        }
        composer.r(false);
        if (registryOwner != null) {
            w7 activityResultRegistry = registryOwner.getActivityResultRegistry();
            Object cachedHolder = composer.M();
            // holder and launcher are created once per slot, so the returned xr4 is the same
            // object across calls; only the x7 effect is rebuilt when the check on holder,
            // registry, key, contract or currentOnResult returns true, and m1a.d is keyed on
            // registry, key and contract.
            if (cachedHolder == empty) {
                cachedHolder = new r7();
                composer.k0(cachedHolder);
            }
            r7 holder = (r7) cachedHolder;
            Object cachedLauncher = composer.M();
            if (cachedLauncher == empty) {
                cachedLauncher = new xr4(holder);
                composer.k0(cachedLauncher);
            }
            xr4 launcher = (xr4) cachedLauncher;
            boolean changed = composer.h(holder) | composer.h(activityResultRegistry) | composer.f(key)
                    | composer.h(contract) | composer.f(currentOnResult);
            Object cachedEffect = composer.M();
            w7 registry;
            Object effect;
            if (!changed && cachedEffect != empty) {
                registry = activityResultRegistry;
                effect = cachedEffect;
            } else {
                effect = new x7(holder, registry = activityResultRegistry, key, contract, currentOnResult, (byte) 0);
                composer.k0(effect);
            }
            m1a.d(registry, key, contract, (d93) effect, composer);
            return launcher;
        }
        // With no owner found, uc.p receives the message and callers get null.
        uc.p("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
        return null;
    }

    // Searches the siblings after (direction 1) or before (direction 2) the focused child.
    public static final boolean searchChildren(r43 node, r43 focusedChild, int direction, sh predicate) {
        // Only an ActiveParent node is searched; any other k1() value goes to uc.p with the
        // "parent that has focus" message and returns false.
        if (node.k1() == m43.ActiveParent) {
            Object[] children = new r43[16];
            if (!node.a.n) {
                tw3.b("visitChildren called on an unattached node");
            }
            ad5 stack = new ad5(0, new k75[16]);
            k75 root = node.a;
            k75 firstChild = root.f;
            if (firstChild == null) {
                g7.h(stack, root);
            } else {
                stack.b(firstChild);
            }
            int count = 0;
            k75 found;
            while (true) {
                int stackSize = stack.c;
                // found is reset on every pass, so it is null when the collection loop ends and
                // only the ancestor walk below can set it.
                found = null;
                if (stackSize == 0) {
                    break;
                }
                stackSize--;
                k75 current = (k75) stack.m(stackSize);
                if ((current.d & 0x400) == 0) {
                    g7.h(stack, current);
                    continue;
                }
                for (; current != null; current = current.f) {
                    if ((current.c & 0x400) != 0) {
                        ad5 branches = null;
                        while (current != null) {
                            if (current instanceof r43) {
                                r43 target = (r43) current;
                                int newCount = count + 1;
                                if (children.length < newCount) {
                                    int length = children.length;
                                    Object[] grown = new Object[Math.max(newCount, length * 2)];
                                    System.arraycopy(children, 0, grown, 0, length);
                                    children = grown;
                                }
                                children[count] = target;
                                count = newCount;
                            } else if ((current.c & 0x400) != 0 && current instanceof n52) {
                                k75 delegate = ((n52) current).p;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.f) {
                                    if ((delegate.c & 0x400) != 0) {
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new ad5(0, new k75[16]);
                                            }
                                            if (current != null) {
                                                branches.b(current);
                                                current = null;
                                            }
                                            branches.b(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            current = g7.F(branches);
                        }
                        break;
                    }
                }
            }
            Arrays.sort(children, 0, count, u43.b);
            // Direction 1 walks forward, 2 walks backward, and anything else goes to uc.p and
            // returns false. passed is set only after the focusedChild comparison, so the focused
            // child is skipped and only siblings beyond it are tried. E.g. sorted [A, B, C] with B
            // focused: direction 1 tries C, direction 2 tries A.
            if (direction != 1) {
                if (direction != 2) {
                    uc.p("This function should only be used for 1-D focus search");
                    return false;
                }
                // The bounds come from di1.c0(0, count); when first exceeds last the loop is
                // skipped.
                vy3 range = di1.c0(0, count);
                int first = range.a;
                int last = range.b;
                if (first <= last) {
                    int passed = 0;
                    while (true) {
                        if (passed != 0) {
                            r43 target = (r43) children[last];
                            // Earlier siblings are searched with searchBackward, so within each
                            // one its deepest, last candidate is offered first.
                            if (xw9.r(target) && searchBackward(target, predicate)) {
                                return true;
                            }
                        }
                        if (w04.m(children[last], focusedChild)) {
                            passed = 1;
                        }
                        if (last == first) {
                            break;
                        }
                        last--;
                    }
                }
            } else {
                vy3 range = di1.c0(0, count);
                int first = range.a;
                int last = range.b;
                if (first <= last) {
                    int passed = 0;
                    while (true) {
                        if (passed != 0) {
                            r43 target = (r43) children[first];
                            if (xw9.r(target) && searchForward(target, predicate)) {
                                return true;
                            }
                        }
                        if (w04.m(children[first], focusedChild)) {
                            passed = 1;
                        }
                        if (first == last) {
                            break;
                        }
                        first++;
                    }
                }
            }
            // Only a backward move can land on the parent itself: when h1().a is true, the
            // ancestor walk looks for any focus target above node, starting at node.a.e and then
            // each parent layout node's chain. If one exists the predicate decides on node;
            // otherwise the result is false.
            if (direction != 1 && node.h1().a) {
                if (!node.a.n) {
                    tw3.b("visitAncestors called on an unattached node");
                }
                k75 ancestor = node.a.e;
                y94 layoutNode = g7.M(node);
                ancestors: while (layoutNode != null) {
                    // A layout node's chain is scanned only when the d of its F.g entry has 0x400;
                    // the first r43 met ends the whole walk through break ancestors.
                    if ((((k75) layoutNode.F.g).d & 0x400) != 0) {
                        for (; ancestor != null; ancestor = ancestor.e) {
                            if ((ancestor.c & 0x400) != 0) {
                                k75 current = ancestor;
                                ad5 branches = null;
                                while (current != null) {
                                    if (current instanceof r43) {
                                        found = current;
                                        break ancestors;
                                    }
                                    if ((current.c & 0x400) != 0 && current instanceof n52) {
                                        k75 delegate = ((n52) current).p;
                                        int matches = 0;
                                        for (; delegate != null; delegate = delegate.f) {
                                            if ((delegate.c & 0x400) != 0) {
                                                if (++matches == 1) {
                                                    current = delegate;
                                                } else {
                                                    if (branches == null) {
                                                        branches = new ad5(0, new k75[16]);
                                                    }
                                                    if (current != null) {
                                                        branches.b(current);
                                                        current = null;
                                                    }
                                                    branches.b(delegate);
                                                }
                                            }
                                        }
                                        if (matches == 1) {
                                            continue;
                                        }
                                    }
                                    current = g7.F(branches);
                                }
                            }
                        }
                    }
                    layoutNode = layoutNode.u();
                    if (layoutNode != null) {
                        nn chain = layoutNode.F;
                        if (chain != null) {
                            ancestor = (x28) chain.f;
                            continue;
                        }
                    }
                    ancestor = null;
                }
                if (found == null) {
                    return false;
                }
                return (Boolean) predicate.invoke(node);
            }
            return false;
        }
        uc.p("This function should only be used within a parent that has focus.");
        return false;
    }

    public boolean isSupported(bf6 format) {
        // No format is reported as supported, and unsupported throws IllegalStateException with an
        // empty message for any format.
        return false;
    }

    public Object unsupported(bf6 format) {
        throw new IllegalStateException("");
    }
}
