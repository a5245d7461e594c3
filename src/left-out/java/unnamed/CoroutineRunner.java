/*
 * Turns the block into a job through rka.q at construction. In a0 it passes rka.G of that job to
 * z0a.B with ko8.a, and any Throwable goes to mg9.h together with this runner.
 */
package unnamed;

/**
 * CoroutineRunner runs a given block as a coroutine.
 */
public final class CoroutineRunner extends vt7 {
  public final cl1 job;

  public CoroutineRunner(fm1 key, r93 block) {
    super(key, false);
    job = rka.q(this, this, block);
  }

  @Override
  public final void a0() {
    cl1 $this$coroutineContextOf = job;
    try {
      z0a.B(rka.G($this$coroutineContextOf), ko8.a);
    } catch (Throwable e) {
      mg9.h(this, e);
    }
  }
}
