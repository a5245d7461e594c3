/*
 * Suspending one-argument lambda whose kind picks one of two bodies. invoke uses create to build a
 * fresh copy bound to the given continuation, then runs that copy's invokeSuspend with Unit.a.
 * Kind 0 discards that result and returns Unit.a, while other kinds return it. first and second
 * are cast to the types each body expects.
 */
package unnamed;

public final class SuspendAction extends SuspendLambda2 implements ContentFunction {

    public final byte kind;

    public final Object first;

    public final Object second;

    public SuspendAction(byte kind, Continuation2 continuation2, Object first, Object second) {
        super(1, continuation2);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        // Every non-zero kind is rebuilt as kind 1; the casts throw ClassCastException if first or
        // second has the wrong type for that kind.
        switch (this.kind) {
            case 0:
                return new SuspendAction((byte) 0, continuation2, (wo) this.first, this.second);
            default:
                return new SuspendAction((byte) 1, continuation2, (com.moloco.sdk.internal.services.bidtoken.j) this.first, (com.moloco.sdk.internal.services.bidtoken.m) this.second);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation2 continuation2 = (Continuation2) obj;
        Unit instance = Unit.a;

        switch (this.kind) {
            case 0:
                ((SuspendAction) create(continuation2)).invokeSuspend(instance);
                return instance;
            default:
                return ((SuspendAction) create(continuation2)).invokeSuspend(instance);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        switch (this.kind) {
            case 0:
                sia.a0(obj);

                // The calls run in order: c(), then b(second), and b's result is written to both
                // holder.c.b and holder.e.
                wo holder = (wo) this.first;
                holder.c();
                Object obj2 = holder.b(this.second);

                holder.c.b.setValue(obj2);
                holder.e.setValue(obj2);
                return Unit.a;
            default:
                sia.a0(obj);

                com.moloco.sdk.internal.services.bidtoken.j tokenInfo = (com.moloco.sdk.internal.services.bidtoken.j) this.first;
                // Returns Boolean true only when tokenInfo.b equals the long produced by invoking
                // second's e.
                return Boolean.valueOf(tokenInfo.b == ((Number) ((com.moloco.sdk.internal.services.bidtoken.m) this.second).e.invoke()).longValue());
        }
    }
}
