/*
 * Coroutine body that runs one of four actions for a PremiumBannerViewModel and logs any failure.
 * create and invoke each build a fresh runner with the same action, and invokeSuspend runs the
 * work. On the first pass it sets resumed and makes one suspending call; on a resume it only
 * handles the incoming result. Actions 0 and 1 post a view-model event after success, action 2
 * only refreshes, and any other action value runs a premium check that may open
 * PREMIUM_PHOTO_TARGET.
 */
package unnamed

/**
 * Runs one of four view-model actions, selected by [action], and logs any failure.
 */
class ActionRunner(val viewModel: PremiumBannerViewModel, cl: cl1?, val action: Byte) : g18(2, cl), r93 {
  /**
   * Starts false; it is set true just before the suspending call, so a resume goes straight to
   * handling the result instead of repeating the call.
   */
  var resumed: Boolean = false
  /**
   * Holds the value given to create and is cleared to null before the suspending call.
   */
  var scope: Any? = null

  /**
   * Any action outside 0 to 2 becomes 3, so action 7 gives a runner with action 3, which
   * invokeSuspend still routes to its else branch.
   */
  override fun create(value: Any?, c: cl1?): cl1 {
    return when (action) {
      0.toByte() -> {val r = ActionRunner(viewModel, c, 0.toByte()); r.scope = value; r}
      1.toByte() -> {val r = ActionRunner(viewModel, c, 1.toByte()); r.scope = value; r}
      2.toByte() -> {val r = ActionRunner(viewModel, c, 2.toByte()); r.scope = value; r}
      else -> {val r = ActionRunner(viewModel, c, 3.toByte()); r.scope = value; r}
    }
  }

  /**
   * The casts throw ClassCastException for non-null arguments of other types. Each call runs a new
   * runner, so this instance's resumed flag is left unchanged.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val unit = ko8.a
    p1 as pm1?
    p2 as cl1?
    return ((create(p1, p2) as ActionRunner).invokeSuspend(unit))
  }

  override fun invokeSuspend(result: Any?): Any? {
    val unit: Any = ko8.a
    val suspended = qm1.COROUTINE_SUSPENDED
    val viewModel = this.viewModel
    when (action) {
      0.toByte() -> {
        // This is the resumed path: result carries the outcome of the earlier call, and sia.a0
        // runs inside try so that a throw is captured in eu6.
        val outcome: Any? = if (this.resumed) {
          if (!this.resumed) {
            CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          try {
            sia.a0(result)
            unit
          } catch (e: Throwable) {
            eu6(e)
          }
        } else {
          sia.a0(result)
          try {
            // resumed must be true before the call, because returning the suspension marker hands
            // control back and the next invokeSuspend must take the resumed branch.
            val store = viewModel.primaryStore
            this.scope = null
            this.resumed = true
            val backend = store.backend
            val o = sia.e0(backend.context, StoreTaskLambda(backend, null, 8.toByte()), this)
            if (o == suspended) {
              return suspended
            }
            unit
          } catch (e: Throwable) {
            eu6(e)
          }
        }
        // A captured failure is passed to ac8.a.d and stops the event, so PrimaryStoreEvent is
        // posted only when outcome is not an eu6.
        val e = fu6.a(outcome)
        if (e != null) ac8.a.d(e)
        if (outcome !is eu6) viewModel.events.post(PrimaryStoreEvent)
      }

      1.toByte() -> {
        val outcome: Any? = if (this.resumed) {
          if (!this.resumed) {
            CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          try {
            sia.a0(result)
            unit
          } catch (e: Throwable) {
            eu6(e)
          }
        } else {
          sia.a0(result)
          try {
            val repository = viewModel.draftRepository
            this.scope = null
            this.resumed = true
            // This mirrors action 0, but uses the draft repository's context and DraftTaskLambda
            // with kind 3.
            val o = sia.e0(repository.context, DraftTaskLambda(repository, null, 3.toByte()), this)
            if (o == suspended) {
              return suspended
            }
            unit
          } catch (e: Throwable) {
            eu6(e)
          }
        }
        val e = fu6.a(outcome)
        if (e != null) ac8.a.d(e)
        if (outcome !is eu6) viewModel.events.post(DraftRepositoryEvent)
      }

      2.toByte() -> {
        val outcome: Any? = if (this.resumed) {
          if (!this.resumed) {
            CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          try {
            sia.a0(result)
            unit
          } catch (e: Throwable) {
            eu6(e)
          }
        } else {
          sia.a0(result)
          try {
            val refresher = viewModel.refresher
            this.scope = null
            this.resumed = true
            // A refresh that completes without suspending falls through to unit. Action 2 posts no
            // event and only logs a failure.
            if (refresher.refresh(this) == suspended) {
              return suspended
            }
            unit
          } catch (e: Throwable) {
            eu6(e)
          }
        }
        val e = fu6.a(outcome)
        if (e != null) ac8.a.d(e)
      }

      else -> {
        // On the first pass value becomes the checker's answer; on a resume it is the result
        // passed in.
        var value = result
        val outcome: Any? = if (this.resumed) {
          if (!this.resumed) {
            CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          try {
            sia.a0(value)
            // A non-Boolean result throws ClassCastException here, which is caught and becomes
            // eu6.
            value as Boolean
          } catch (e: Throwable) {
            eu6(e)
          }
        } else {
          sia.a0(value)
          try {
            val checker = viewModel.premiumChecker
            this.scope = null
            this.resumed = true
            value = checker.check(this)
            if (value == suspended) {
              return suspended
            }
            value as Boolean
          } catch (e: Throwable) {
            eu6(e)
          }
        }
        val e = fu6.a(outcome)
        if (e != null) ac8.a.d(e)
        // Navigation happens only for a successful true check; false or a failure does nothing.
        if (outcome !is eu6 && outcome as Boolean) {
          val navigator = viewModel.navigator
          navigator.open(PremiumTarget.PREMIUM_PHOTO_TARGET)
        }
      }
    }
    // Every path that did not suspend returns unit.
    return unit
  }
}
