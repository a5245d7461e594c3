/*
 * Cancel listener whose action depends on kind. Kind 0 passes the target, cast to Function0, and
 * the dialog to DefaultAlertDialogHelper.d. Any other kind casts the target to ll0 and calls sy3.a
 * with its b field, a new cl0 built from it with 7, and 3.
 */
package unnamed;

import android.content.DialogInterface;

import com.revenuecat.purchases.utils.DefaultAlertDialogHelper;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final byte kind;
    public final Object target;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (kind) {
            case 0 -> DefaultAlertDialogHelper.d((Function0) this.target, dialogInterface);
            default -> {
                ads_mobile_sdk.ll0 ll0Var = (ads_mobile_sdk.ll0) this.target;
                // getClass throws NullPointerException here when target is null, before sy3.a is
                // called.
                ll0Var.getClass();
                ads_mobile_sdk.sy3.a(ll0Var.b, null, new ads_mobile_sdk.cl0(ll0Var, null, (byte) 7), 3);
            }
        }
    }

    public DialogCancelListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
