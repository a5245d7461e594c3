/*
 * Immutable value that combines a reward state, an evaluation state and an optional remaining
 * session duration, with equals, hashCode and toString based on those values.
 */
package unnamed;

public final class RewardEvaluation {
    public final RewardState reward;
    public final SessionDuration remaining;
    public final EvaluationState state;

    @Override
    public String toString() {
        return "RewardEvaluation(reward=" + this.reward + ", state=" + this.state + ", remaining=" + this.remaining + ")";
    }

    @Override
    public int hashCode() {
        // reward and state are hashed directly, so both must be non-null.
        int int0 = ((this.reward.hashCode() * 31) + this.state.hashCode()) * 31;
        SessionDuration sessionDuration = this.remaining;
        // A null remaining adds 0; otherwise the hash of its rawValue long is added. For example,
        // reward hash 1, state hash 2 and a null remaining give (1*31+2)*31 = 1023.
        return int0 + (sessionDuration == null ? 0 : Long.hashCode(sessionDuration.rawValue));
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // The nullable remaining goes through EqualityUtils.areEqual, while reward and state
            // use their own equals.
            return (other instanceof RewardEvaluation) && this.reward.equals(((RewardEvaluation) other).reward) && this.state.equals(((RewardEvaluation) other).state) && EqualityUtils.areEqual(this.remaining, ((RewardEvaluation) other).remaining);
        }
        return true;
    }

    public RewardEvaluation(RewardState rewardState, EvaluationState evaluationState, SessionDuration sessionDuration) {
        this.reward = rewardState;
        this.state = evaluationState;
        this.remaining = sessionDuration;
    }
}
