package unnamed;

import com.ironsource.s5;

/**
 * Zero-argument function that runs one of twelve static boolean queries on the stored s5 target,
 * chosen by id, and returns the answer boxed as Boolean. Ids 0 to 10 each map to a fixed method;
 * any other id, including negative bytes, falls to the default branch.
 */
public final class IronSourceFlagInvoker implements Function0 {
    public final byte id;
    public final s5 target;

    public IronSourceFlagInvoker(s5 target, byte id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The id is fixed at construction, so one instance always runs the same query; for example
        // id 3 always returns s5.n(target).
        byte id = this.id;
        final s5 target = this.target;
        switch (id) {
            case 0:
                return Boolean.valueOf(s5.t(target));
            case 1:
                return Boolean.valueOf(s5.v(target));
            case 2:
                return Boolean.valueOf(s5.r(target));
            case 3:
                return Boolean.valueOf(s5.n(target));
            case 4:
                return Boolean.valueOf(s5.x(target));
            case 5:
                return Boolean.valueOf(s5.o(target));
            case 6:
                return Boolean.valueOf(s5.w(target));
            case 7:
                return Boolean.valueOf(s5.q(target));
            case 8:
                return Boolean.valueOf(s5.m(target));
            case 9:
                return Boolean.valueOf(s5.u(target));
            case 10:
                return Boolean.valueOf(s5.s(target));
            default:
                return Boolean.valueOf(s5.p(target));
        }
    }
}
