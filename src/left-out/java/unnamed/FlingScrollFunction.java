/*
 * Applies a scroll delta to the xu5 state when kind is 0, and for other kinds runs a dc4 consumer
 * on state.e inside a uz6 scope. Kind 0 carries the fractional remainder between calls in state.i
 * and clamps the whole-number move with di1.z against state.h and state.g. It then either shifts
 * the current and b values by the move and commits them through state.h, or, when a shift returns
 * null, moves the px5 offset by step divided by p().
 */
package unnamed;

public final class FlingScrollFunction implements d93 {
    public final byte kind;
    public final xu5 state;

    public FlingScrollFunction(xu5 state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object param) {
        byte kind = this.kind;
        ko8 unit = ko8.a;
        d93 observer = null;
        xu5 state = this.state;

        switch (kind) {
            case 0:
                Float deltaBox = (Float) param;
                Number deltaNumber = deltaBox;
                float delta = deltaBox;
                long base = lg0.v(state);

                // Accumulate leftover delta
                float accumulated = state.i + delta;
                long whole = bv4.J(accumulated);
                // What remains after taking out whole goes back into state.i, so sub-unit deltas
                // build up across calls instead of being lost.
                state.i = accumulated - whole;

                // Deltas under 1e-4 in magnitude still update the remainder, but they skip the
                // move and are returned as passed.
                if (!(Math.abs(delta) < 1.0E-4F)) {
                    long target = base + whole;
                    long clamped = di1.z(target, state.h, state.g);

                    // Example: base 10, whole 5 and a clamp result of 12 give changed true and
                    // offset 2, so 2.0 is returned instead of the delta; a move that is not
                    // clamped returns the delta unchanged.
                    boolean changed = target != clamped;
                    long offset = clamped - base;
                    float offsetFloat = offset;
                    state.j = offsetFloat;

                    long abs = Math.abs(offset);
                    float zero = 0f;

                    // Update direction states
                    if (abs != 0L) {
                        // Both flags keep their previous values when the offset is zero.
                        state.D.setValue(offsetFloat > 0f);
                        state.E.setValue(offsetFloat < 0f);
                    }

                    pu5 current = (pu5) state.m.getValue();
                    pu5 other = state.b;

                    int step = (int) offset;
                    int reverse = -step;
                    // The shift uses the negated offset; current must accept it, and b must either
                    // accept it or be null, for the move to be committed.
                    pu5 candidate = current.f(reverse);

                    pu5 next = null;
                    if (candidate != null) {
                        other = state.b;
                        if (other != null) {
                            other = other.f(reverse);
                            if (other != null) {
                                state.b = other;
                                next = candidate;
                            }
                        } else {
                            next = candidate;
                        }
                    }

                    if (next != null) {
                        state.h(next, state.a, true);
                        state.z.setValue(unit);
                    } else {
                        mf1 holder = state.d;
                        xu5 ownerState = (xu5) holder.a;
                        px5 offsetHolder = (px5) holder.d;

                        float ratio;
                        // Checking p() for zero keeps ratio at 0 instead of an infinite or NaN
                        // float.
                        if (ownerState.p() != 0) {
                            ratio = (float) step / ownerState.p();
                        } else {
                            ratio = zero;
                        }

                        float pos = offsetHolder.h();
                        pos += ratio;
                        offsetHolder.i(pos);

                        y94 job = (y94) state.w.getValue();
                        if (job != null) {
                            job.k();
                        }
                    }

                    delta = (changed ? Long.valueOf(offset) : deltaNumber).floatValue();
                }

                return delta;

            default:
                dc4 consumer = (dc4) param;

                gp7 token = uz6.k();
                if (token != null) {
                    observer = token.e();
                }
                gp7 oldToken = uz6.n(token);

                try {
                    consumer.a(state.e);
                } finally {
                    // Runs in finally with the token and the value returned by uz6.n, so this call
                    // happens even if the consumer throws.
                    uz6.s(token, oldToken, observer);
                }

                return unit;
        }


    }
}
