/*
 * Reads one value from owner.p, chosen by $id: e for 0, b for 1, and otherwise d minus a as a
 * float.
 */
package unnamed;

public final class StateValueProvider implements b93 {
    public final pc4 owner;

    public StateValueProvider(pc4 owner, byte $id) {
        this.$id = $id;
        this.owner = owner;
    }

    public final byte $id;

    @Override
    public Object invoke() {
        return switch ($id) {
            case 0 -> owner.p.e();
            case 1 -> owner.p.b();
            default -> (float) (owner.p.d() - owner.p.a());
        };
    }
}
