/*
 * Single-argument suspending task whose five bodies are chosen by kind, with primary and secondary
 * holding that body's inputs. create and invoke copy kind and inputs onto a new continuation and
 * run invokeSuspend, which advances label before each suspending call so that a resume continues
 * at the next step. Kind 0 runs two RoomCallable calls in order. Kinds 1 to 3 run view-model and
 * SDK steps. Kind 4 checks the bid token state and either returns the cached token, optionally
 * starting a background refresh, or fetches a new one.
 */
package unnamed

class TokenRefreshTask : g18, d93 {
  // State-machine label: 0 before the first run, 1 or 2 after the first or second suspension.
  var label: Byte = 0
  // Selects which of the merged task bodies runs.
  val kind: Byte
  /**
   * Per kind: 0 holds DraftRepository and IconKey, 1 holds s70 and cv1, 2 holds cv1 and r93, 3
   * holds the block and the owner, 4 holds the token service and the recorder.
   */
  val primary: Any?
  val secondary: Any?

  constructor(owner: ads_mobile_sdk.v53?, cl: cl1?, block: d93?) : super(1, cl) {
    // Always gives kind 3 and stores the block as primary and the owner as secondary, the reverse
    // of the parameter order.
    this.kind = 3; this.primary = block; this.secondary = owner
  }

  constructor(kind: Byte, cl: cl1?, primary: Any?, secondary: Any?) : super(1, cl) { this.kind = kind; this.primary = primary; this.secondary = secondary }

  /**
   * Every kind above 3 maps to kind 4. The casts fail if the stored inputs do not match the kind.
   */
  override fun create(cl: cl1?): cl1 {
    return when (kind) {
      0.toByte() -> TokenRefreshTask(0, cl, primary as DraftRepository?, secondary as IconKey?)
      1.toByte() -> TokenRefreshTask(1, cl, primary as s70?, secondary as cv1?)
      2.toByte() -> TokenRefreshTask(2, cl, primary as cv1?, secondary as r93?)
      3.toByte() -> {
        val block = primary as d93?
        TokenRefreshTask(secondary as ads_mobile_sdk.v53?, cl, block)
      }
      else -> TokenRefreshTask(
        4, cl, primary as com.moloco.sdk.internal.services.bidtoken.a0?,
        secondary as com.moloco.sdk.acm.recorder.c?
      )
    }
  }

  /**
   * Kind 3 builds its copy directly, which gives the same runner create would.
   */
  override fun invoke(p1: Any?): Any? {
    val unit = ko8.a
    return when (kind) {
      3.toByte() -> {
        p1 as cl1?
        val block = primary as d93?
        TokenRefreshTask(secondary as ads_mobile_sdk.v53?, p1, block).invokeSuspend(unit)
      }
      else -> (create(p1 as cl1?) as TokenRefreshTask).invokeSuspend(unit)
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
    val unit: Any = ko8.a
    val suspended = qm1.COROUTINE_SUSPENDED
    val primary = this.primary
    val secondary = this.secondary
    when (kind) {
      0.toByte() -> {
        val iconKey = secondary as IconKey?
        val repository = primary as DraftRepository
        when (label) {
          0.toByte() -> {
            sia.a0(result)
            // label becomes 1 before the first call, so a resume skips to the second call. A
            // resume at label 2 returns unit.
            val primaryDao = repository.primaryDao
            label = 1
            val o = qe9.F(this, (primaryDao as PrimaryDaoImpl).database, false, true, RoomCallable(iconKey, 3.toByte()))
            if (o == suspended) return suspended
          }
          1.toByte() -> sia.a0(result)
          2.toByte() -> { sia.a0(result); return unit }
          else -> { CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine"); return null }
        }
        // The second call, using RoomCallable kind 6, starts only after the first completes,
        // either inline or on resume at label 1.
        val secondaryDao = repository.secondaryDao
        label = 2
        val o = qe9.F(this, (secondaryDao as SecondaryDaoImpl).database, false, true, RoomCallable(iconKey, 6.toByte()))
        return if (o == suspended) suspended else unit
      }
      1.toByte() -> {
        val s = primary as s70
        val cv = secondary as cv1
        val state: Any?
        when (label) {
          0.toByte() -> {
            sia.a0(result)
            val cu = cu1(cv, null, 0.toByte())
            // A null or empty s.e goes to cv.g; otherwise cv.c() runs fu1. Labels 1 and 2 record
            // which path suspended, and both resume the same way.
            val existing = s.e as List<*>?
            if (existing == null || existing.isEmpty()) {
              label = 1
              val o = cv.g(false, cu, this)
              if (o == suspended) return suspended
              state = o
            } else {
              val fz = cv.c()
              val fu = fu1(cv, cu, s, null)
              label = 2
              val o = fz.e(fu, this)
              if (o == suspended) return suspended
              state = o
            }
          }
          1.toByte() -> { sia.a0(result); state = result }
          2.toByte() -> { sia.a0(result); state = result }
          else -> { CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine"); return null }
        }
        // Either path's state is cast to dt1 and passed to cv.h.c, whose return is the task's
        // result.
        return cv.h.c(state as dt1?)
      }
      2.toByte() -> {
        val cv = primary as cv1?
        val o3: Any?
        when (label) {
          0.toByte() -> {
            sia.a0(result)
            label = 1
            // The first pass does not suspend here, so ae is null unless the task resumes at label
            // 1 with a result.
            o3 = null
          }
          1.toByte() -> { sia.a0(result); o3 = result }
          2.toByte() -> { sia.a0(result); return result }
          else -> { CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine"); return null }
        }
        val ae = o3 as ae6?
        val vp = context[xw7.f] as vp8?
        vp?.a(cv)
        val vp1 = vp8(vp, cv)
        val p = p1(cv, secondary as r93?, ae, null)
        label = 2
        // The result of sia.e0 is returned directly. A resume at label 2 returns the incoming
        // result unchanged.
        return sia.e0(vp1, p, this)
      }
      3.toByte() -> {
        val owner = secondary as ads_mobile_sdk.v53
        val o3: Any?
        when (label) {
          0.toByte() -> {
            sia.a0(result)
            val block = primary as d93
            label = 1
            // The block runs with this task as its continuation, and its value, inline or resumed,
            // must be an ig2.
            o3 = block.invoke(this)
            if (o3 == suspended) return suspended
          }
          1.toByte() -> { sia.a0(result); o3 = result }
          2.toByte() -> { sia.a0(result); return unit }
          else -> { CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine"); return null }
        }
        // ig2.i combines the block's value with owner.f(). A resume after v53.a, at label 2,
        // returns unit.
        val i = ig2.i((o3 as ig2).a, owner.f())
        label = 2
        if (ads_mobile_sdk.v53.a(i, owner, this) != suspended) return unit
        return suspended
      }
      else -> {
        val recorder = secondary as com.moloco.sdk.acm.recorder.c
        val service = primary as com.moloco.sdk.internal.services.bidtoken.a0
        val tokenState = service.c
        val o3: Any?
        when (label) {
          0.toByte() -> {
            sia.a0(result)
            com.moloco.sdk.internal.services.bidtoken.a0.c("[Thread: " + Thread.currentThread().name + "] Acquired lock, fetching status of current token")
            label = 1
            // label 1 is set before reading the status, so a resume continues with the status
            // check.
            o3 = tokenState.e(this)
            if (o3 == suspended) return suspended
          }
          1.toByte() -> { sia.a0(result); o3 = result }
          2.toByte() -> { sia.a0(result); return result }
          else -> { CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine"); return null }
        }

        // A null status equals neither EXPIRING nor NO_REFRESH_NEEDED, so it takes the refresh
        // path.
        val status = o3 as com.moloco.sdk.internal.services.bidtoken.b?
        com.moloco.sdk.internal.services.bidtoken.a0.b("[Thread: " + Thread.currentThread().name + "] bidToken status: " + status)
        val expiring = com.moloco.sdk.internal.services.bidtoken.b.EXPIRING
        if (status != expiring && status != com.moloco.sdk.internal.services.bidtoken.b.NO_REFRESH_NEEDED) {
          com.moloco.sdk.internal.services.bidtoken.a0.c("[Thread: " + Thread.currentThread().name + "] bidToken needs refresh, fetching new token")
          val token = com.moloco.sdk.internal.services.bidtoken.e.b
          label = 2
          // The fresh fetch's result is the task's result, and a resume at label 2 passes it
          // through unchanged.
          return service.a(recorder, token, false, false, this)
        }
        // The cached path records sbt_cached with result true and initial_fetch false; expiring is
        // "true" only for EXPIRING.
        val cachedEvent = com.moloco.sdk.acm.db.d.d("sbt_cached", "result", "true", "initial_fetch", "false")
        cachedEvent.a("expiring", if (status != expiring) "false" else "true")
        recorder.a(cachedEvent)
        // The cached token may be null and is returned as is.
        val cached = tokenState.d_3 as com.moloco.sdk.internal.services.bidtoken.o?
        if (status == expiring) {
          com.moloco.sdk.internal.services.bidtoken.a0.b("[Thread: " + Thread.currentThread().name + "] bidToken is expiring, returning cached, and refreshing async")
          com.moloco.sdk.internal.services.bidtoken.a0.c("[Thread: " + Thread.currentThread().name + "] Refreshing token async")
          val asyncEvent = com.moloco.sdk.acm.f("sbt_async_fetch")
          val job = service.f
          // Records whether a background job was already active before deciding to schedule one.
          asyncEvent.a("async", (job?.isActive ?: false).toString())
          recorder.a(asyncEvent)
          val running = service.f
          // An active job in service.f means nothing new is scheduled; otherwise the new job from
          // sia.T replaces service.f.
          if (running != null && running.isActive) {
            com.moloco.sdk.internal.services.bidtoken.a0.c("[Thread: " + Thread.currentThread().name + "] Async refresh already in progress. Returning")
          } else {
            com.moloco.sdk.internal.services.bidtoken.a0.c("[Thread: " + Thread.currentThread().name + "] Scheduling to fetch token from server")
            service.f = sia.T(service.b, null, null, TokenFetchLambda(29.toByte(), null, service, recorder), 3)
          }
        } else {
          com.moloco.sdk.internal.services.bidtoken.a0.b("[Thread: " + Thread.currentThread().name + "] bidToken doesn't need refresh, returning cached")
        }
        // EXPIRING and NO_REFRESH_NEEDED both return the cached token right away, and only
        // EXPIRING also starts or keeps a background refresh.
        return cached
      }
    }
  }
}
