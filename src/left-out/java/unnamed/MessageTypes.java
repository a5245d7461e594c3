/*
 * Holds one shared zzgu schema built from the STRING and MESSAGE kinds and the result of zziq.q().
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zziq;
import com.google.android.gms.internal.play_billing.zzir;

abstract public class MessageTypes {

    public static final zzgu SCHEMA =
            new zzgu(
                    zzir.STRING, zzir.MESSAGE, zziq.q());
}
