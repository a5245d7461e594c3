/*
 * Builder over an a7 message: setTimeMillis runs d$4 first, then takes the a7 from field b, ORs 1
 * into its a7.k value and passes the time to a7.q.
 */
package unnamed;

import ads_mobile_sdk.a7;
import ads_mobile_sdk.v01$a;

public final class TimestampMessageBuilder extends v01$a {

    public TimestampMessageBuilder(ads_mobile_sdk.v01 instance) {
        super(instance);
    }


    public final void setTimeMillis(long timeMillis) {
        this.d$4();
        a7 message;
        message = (a7) this.b;
        // Set bit 0 of the flags before storing the value
        a7.y(message, a7.k(message) | 1);
        a7.q(message, timeMillis);

    }
}
