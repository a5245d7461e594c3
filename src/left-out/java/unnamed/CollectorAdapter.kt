/*
 * A single Flow collector that does one of many unrelated jobs, picked by the `kind` byte, with
 * two untyped slots, `collector` and `target`, holding the objects that job needs. `emit` switches
 * on `kind`, casts both slots to the types that branch expects, and either forwards a transformed
 * value to a downstream `y03` or updates shared state on the held objects. Kinds 8, 10 and 16 hand
 * off to `runLoads`, `emitOfferings` and `emitStart`. Any `kind` not matched by an explicit branch
 * falls into the final counter branch.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.util.Log
import android.widget.Toast
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.GoogleStoreProduct
import java.math.BigDecimal
import java.util.ArrayList

class CollectorAdapter : y03 {
    /**
     * Chooses the `emit` branch. The objects in `collector` and `target` must have the types that
     * branch casts to, or `emit` throws ClassCastException on its first value.
     */
    val kind: Byte
    val collector: Any?
    val target: Any?

    constructor(started: sp6, downstream: y03) {
        // Kind 16 routes every value to `emitStart`, which reads `target` as the `sp6` flag holder
        // and `collector` as the downstream.
        kind = 16
        target = started
        collector = downstream
    }

    constructor(host: MessageHost, context: Context, handler: MessageHandler) {
        // Kind 2 shows a toast and notifies the handler's listener. The `host` argument is not
        // stored.
        kind = 2
        collector = context
        target = handler
    }

    constructor(collector: Any?, target: Any?, kind: Byte) {
        this.kind = kind
        this.collector = collector
        this.target = target
    }

    /**
     * Emits `mk7.START` at most once per `sp6` instance, and only for a positive count. The flag
     * is set before emitting, so counts 0, 3, 5 produce one START, on 3.
     */
    suspend fun emitStart(count: Int) {
        if (count > 0) {
            val started = this.target as sp6
            if (!started.a) {
                started.a = true
                val downstream = this.collector as y03
                downstream.emit(mk7.START)
            }
        }
    }

    /**
     * Takes a snapshot of the three load states and calls `holder.a(...)` inside one
     * `b()`/`f(null)` section on `state.a`, with `f` in `finally` so the section closes even on
     * failure. The snapshot therefore reflects the state before that call. REFRESH, PREPEND and
     * APPEND are then retried in that order, each only when its state is `il4`.
     */
    suspend fun runLoads() {
        val accessor = this.collector as zt5
        val state = accessor.i
        val lock = state.a
        lock.b()
        val loadStates = try {
            val holder = state.b
            val snapshot = holder.k.I()
            holder.a((accessor.f.b as se7).d as jx8)
            snapshot
        } finally {
            lock.f(null)
        }
        val scope = this.target as pm1
        // Each of the three load types is retried when its state is il4
        if (loadStates.a is il4) {
            retryLoad(accessor, scope, ol4.REFRESH)
        }
        if (loadStates.b is il4) {
            // Before retrying PREPEND or APPEND, `accessor.l` is applied to the held state inside
            // its own locked section.
            val prependState = accessor.i
            val prependLock = prependState.a
            prependLock.b()
            try {
                accessor.l(prependState.b, ol4.PREPEND)
            } finally {
                prependLock.f(null)
            }
            retryLoad(accessor, scope, ol4.PREPEND)
        }
        // If APPEND is not `il4`, nothing more runs after REFRESH and PREPEND.
        if (loadStates.c !is il4) {
            return
        }
        val appendState = accessor.i
        val appendLock = appendState.a
        appendLock.b()
        try {
            accessor.l(appendState.b, ol4.APPEND)
        } finally {
            appendLock.f(null)
        }
        retryLoad(accessor, scope, ol4.APPEND)
    }

    /**
     * Calls `accessor.j` with a hint. For REFRESH the hint is always null. For other load types it
     * is read from `state.b.j` under the lock and is null when that map has no entry for the type.
     * After a REFRESH, the refresh state is read again, and `accessor.m(scope)` runs only if it is
     * no longer `il4`.
     */
    private suspend fun retryLoad(accessor: zt5, scope: pm1, loadType: ol4) {
        val hint = when (loadType) {
            ol4.REFRESH -> null
            else -> {
                val state = accessor.i
                val lock = state.a
                lock.b()
                try {
                    state.b.j.get(loadType) as lx8?
                } finally {
                    lock.f(null)
                }
            }
        }
        accessor.j(loadType, hint)
        if (loadType == ol4.REFRESH) {
            val state = accessor.i
            val lock = state.a
            lock.b()
            val refreshState = try {
                state.b.k.o(ol4.REFRESH)
            } finally {
                lock.f(null)
            }
            if (refreshState !is il4) {
                accessor.m(scope)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (this.kind.toInt()) {
            0 -> {
                val downstream = this.collector as y03
                val payload = value as nw0
                // Kind 0 wraps each `nw0` with the fixed `target` string and forwards it.
                val event = bx0(this.target as String, payload)
                downstream.emit(event)
                return Unit
            }
            1 -> {
                val downstream = this.collector as y03
                // Kind 1 passes an `lr3` through unchanged. Any other value, null included, is
                // stored in `c` of a new `hr3` built on the context, and the result of `a()` is
                // emitted instead.
                var request: lr3? = if (value is lr3) value else null
                if (request == null) {
                    val builder = hr3(this.target as Context)
                    builder.c = value
                    request = builder.a()
                }
                downstream.emit(request)
                return Unit
            }
            2 -> {
                val context = this.collector as Context
                val handler = this.target as MessageHandler
                val event = value as UiEvent
                // A `MessageEvent` shows a toast on the application context and then notifies the
                // listener. `IdleEvent` does nothing, and any other `UiEvent` throws.
                if (event is MessageEvent) {
                    val text = event.message.resolve(context)
                    Toast.makeText(context.applicationContext, text, 0).show()
                    (handler.listener as MessageListener).onMessage(event)
                } else if (event != IdleEvent) {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            3 -> {
                // Kind 3 records any failure from the downstream in `wp6.a` before rethrowing, so
                // the holder sees the error even though it still propagates.
                try {
                    (this.collector as y03).emit(value)
                    return Unit
                } catch (e: Throwable) {
                    (this.target as wp6).a = e
                    throw e
                }
            }
            4 -> {
                // Kind 4 compares the incoming key list with the keys of `owner.d`. Example: map
                // keys {A, B} and list [B, C] launch one block for C, call `a.b(null)` on A's
                // entry when it is an `fq3`, and drop A from the map. New keys are checked only
                // against the map, so a key listed twice launches twice.
                val list = value as List<*>
                val owner = this.collector as mq3
                val entries = owner.d
                val added = ArrayList<Any?>(list.size)
                for (index in 0 until list.size) {
                    val element = list[index]
                    if (!(entries.value as Map<*, *>).containsKey(element as cr3)) {
                        added.add(element)
                    }
                }
                val scope = this.target as pm1
                for (index in 0 until added.size) {
                    val key = added[index] as cr3
                    val block = jt1(11.toByte(), null, owner, key)
                    sia.T(scope, null, sm1.UNDISPATCHED, block, 1)
                }
                val removed = ArrayList<Any?>()
                for (key in (entries.value as Map<*, *>).keys) {
                    if (!list.contains(key as cr3)) {
                        removed.add(key)
                    }
                }
                for (index in 0 until removed.size) {
                    val key = removed[index] as cr3
                    val entry = (entries.value as Map<*, *>)[key]
                    val running = if (entry is fq3) entry else null
                    if (running != null) {
                        running.a.b(null)
                    }
                }
                // Re-reads the map and retries until `k` accepts the value just read, so a
                // concurrent change between the read and the write is not overwritten.
                while (true) {
                    val current = entries.value
                    if (entries.k(current, tt4.X(current as Map<*, *>, d91.R0(removed)))) {
                        break
                    }
                }
                return Unit
            }
            5 -> {
                val interaction = value as gz3
                val flagsTarget = this.target as dj4
                val active = this.collector as bc5
                // Kind 5 first adds or removes the interaction in `active`, then rebuilds the
                // flags from everything still held. `aj3` sets 2, `u33` sets 1 and `xa6` sets 4,
                // so one `u33` plus one `xa6` yields 5.
                if (interaction is aj3 || interaction is u33 || interaction is xa6) {
                    active.a(interaction)
                } else if (interaction is bj3) {
                    active.k((interaction as? bj3)!!
                        .a)
                } else if (interaction is v33) {
                    active.k((interaction as? v33)!!
                        .a)
                } else if (interaction is ya6) {
                    active.k((interaction as? ya6)!!
                        .a)
                } else if (interaction is wa6) {
                    active.k((interaction as? wa6)!!
                        .a)
                }
                val items = active.a
                val size = active.b
                var flags = 0
                for (index in 0 until size) {
                    val item = items[index] as gz3
                    if (item is aj3) {
                        flags = flags or 2
                    } else if (item is u33) {
                        flags = flags or 1
                    } else if (item is xa6) {
                        flags = flags or 4
                    }
                }
                flagsTarget.b.i(flags)
                return Unit
            }
            6 -> {
                val downstream = this.collector as y03
                val names = value as Set<*>
                val matches = vf7()
                // A target name is added once for every element of the incoming set that `uw7.C`
                // accepts against it. Nothing is emitted when the built result's `a` is empty.
                for (name in this.target as Array<String>) {
                    for (other in names) {
                        if (uw7.C(name, other as String, true)) {
                            matches.add(name)
                        }
                    }
                }
                val built = cg7.c(matches)
                val nonEmpty = if (built.a.isEmpty()) null else built
                if (nonEmpty != null) {
                    downstream.emit(nonEmpty)
                }
                return Unit
            }
            7 -> {
                val update = value as vb3
                (this.collector as zt5).d(this.target as ol4, update)
                return Unit
            }
            8 -> {
                return runLoads()
            }
            9 -> {
                val event = value as dt5
                // The verbose log line is written only when `Build.ID` is non-null and the
                // "Paging" tag is loggable at verbose level. The event is passed to `sia.e0`
                // either way.
                if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                    Log.v("Paging", "Collected $event", null)
                }
                val owner = this.collector as gd4
                sia.e0(owner.a, z0(event, owner, this.target as cv5, null, 11.toByte()))
                return Unit
            }
            10 -> {
                val adLoader = this.target as AdLoader2
                // Kind 10 treats the incoming list as the keys already subscribed to.
                emitOfferings(this.collector as y03, adLoader, value as List<*>)
                return Unit
            }
            11 -> {
                val downstream = this.collector as y03
                val data = value as DataMap
                val store = this.target as AuthStore
                val mapped = store.mapData(data)
                downstream.emit(mapped)
                return Unit
            }
            12 -> {
                val downstream = this.collector as y03
                val service = this.target as ApiService
                // Kind 12 ignores the value itself and emits a fresh `service.load()` result for
                // every value collected.
                downstream.emit(service.load())
                return Unit
            }
            13 -> {
                val interaction = value as gz3
                val node = this.collector as jm
                // `xa6` lazily creates the factory from `node.d`, caches it in `node.e`, starts a
                // new effect and publishes it in `node.f`. `ya6` and `wa6` call `d()` on whatever
                // effect is current, if any. Every other interaction goes to `node.a.g` with the
                // scope.
                if (interaction is xa6) {
                    var factory = node.e
                    if (factory == null) {
                        factory = ry6.e(node.d)
                        node.e = factory
                    }
                    val effect = factory.a(node)
                    effect.b(interaction, true, node.h, node.i, (node.b.value as j91).a, (node.c.value as ey6).d, node.j)
                    node.f.value = effect
                } else if (interaction is ya6 || interaction is wa6) {
                    (node.f.value as ky6?)?.d()
                } else {
                    node.a.g(interaction, this.target as pm1)
                }
                return Unit
            }
            14 -> {
                val interaction = value as gz3
                val node = this.collector as km
                // `za6` goes to `f1` when `node.w` is set and to `node.x` otherwise. Every other
                // interaction uses a handler created on first need, with `mg9.t(node)` called once
                // at creation before it is cached in `node.t`.
                if (interaction is za6) {
                    if (node.w) {
                        node.f1(interaction)
                    } else {
                        node.x.a(interaction)
                    }
                } else {
                    val scope = this.target as pm1
                    val handler = node.t ?: ym(node.p, node.s).also {
                        mg9.t(node)
                        node.t = it
                    }
                    handler.g(interaction, scope)
                }
                return Unit
            }
            15 -> {
                val offset = value as en5
                val owner = this.collector as wo
                val cur = (owner.c.b.value as en5).a
                // The offset is applied directly through `d` when either value, after masking,
                // equals the fixed constant, or when the floats in the low 32 bits of both are
                // equal. Otherwise a `jo` block is launched in the target scope. Example: low
                // floats 10f and 10f apply directly, while 10f and 12f launch.
                if (!(cur and 0x7fffffff7fffffffL == 9205357640488583168L
                            || offset.a and 0x7fffffff7fffffffL == 9205357640488583168L
                            || java.lang.Float.intBitsToFloat((cur and 0xffffffffL).toInt()) == java.lang.Float.intBitsToFloat((offset.a and 0xffffffffL).toInt()))) {
                    sia.T(this.target as pm1, null, null, jo(owner, offset.a, null, 5.toByte()), 3)
                } else {
                    owner.d(offset)
                }
                return Unit
            }
            16 -> {
                return emitStart((value as Number).toInt())
            }
            17 -> {
                val offset = value as en5
                val owner = this.collector as l78
                val state = owner.v
                val cur = (state.c.b.value as en5).a
                // Same rule as kind 15, but read from and applied to `owner.v`, and launched with
                // `jo` mode 6.
                if (!(cur and 0x7fffffff7fffffffL == 9205357640488583168L
                            || offset.a and 0x7fffffff7fffffffL == 9205357640488583168L
                            || java.lang.Float.intBitsToFloat((cur and 0xffffffffL).toInt()) == java.lang.Float.intBitsToFloat((offset.a and 0xffffffffL).toInt()))) {
                    sia.T(this.target as pm1, null, null, jo(owner, offset.a, null, 6.toByte()), 3)
                } else {
                    state.d(offset)
                }
                return Unit
            }
            else -> {
                // Fallback kind: `xa6` increments the counter and `ya6`/`wa6` decrement it. The
                // node is updated and `z0a.A` is called only when the pressed state flips.
                // Example: two `xa6` then one `ya6` leave count 1, so the state stays true and
                // there is no call.
                val interaction = value as gz3
                val counter = this.collector as up6
                if (interaction is xa6) {
                    counter.a = counter.a + 1
                } else if (interaction is ya6 || interaction is wa6) {
                    counter.a = counter.a - 1
                }
                val count = counter.a
                val pressed = count > 0
                val node = this.target as wb8
                if (!(node.r == pressed)) {
                    node.r = pressed
                    z0a.A(node)
                }
                return Unit
            }
        }
    }

    /**
     * Builds one `AdRowTemplate` per distinct Google Play package across all offerings and emits
     * the whole list once. The list keeps the order in which `distinctBy` first met each
     * `packageKey`. If there is no current offering, the current-offering checks see an empty
     * list: the monthly price is null and every row's second and third flags are false.
     */
    private suspend fun emitOfferings(downstream: y03, adLoader2: AdLoader2, subscribedKeys: List<*>) {
        val offerings = adLoader2.settings.fetch() as Offerings
        // flatMap { it.availablePackages } -> collect into list
        val packages = mutableListOf<com.revenuecat.purchases.Package>()
        for ((_, offering) in offerings.all) {
            packages.addAll(offering.availablePackages)
        }
        // keep only Google Play products
        val subscriptionPackages = packages.filter {it -> it.product is GoogleStoreProduct}
        val list2 = subscriptionPackages.distinctBy {it -> IntentParser.packageKey(it)}
        val current = offerings.current
        val packages3 = (current?.availablePackages ?: emptyList())
        // first monthly package of the current offering, or null
        var monthlySubItem: com.revenuecat.purchases.Package? = null
        for (cand in packages3) {
            val pt = cand.packageType
            if (pt === PackageType.MONTHLY) {
                monthlySubItem = cand
                break
            }
        }
        // Taken from the first MONTHLY package of the current offering. The same price is passed
        // to every row.
        val monthlySubPrice = monthlySubItem?.let { AdLoader2.priceOf(it) }
        val destination = list2.map {it ->
                val p1 = it
                // True when this package's key appears in the subscribed keys. `any` is true when
                // the current offering has a package with the same key.
                val contains = subscribedKeys.contains(IntentParser.packageKey(p1))
                val any = packages3.any {it ->
                        val p = it
                        val contains2 = IntentParser.packageKey(p) == IntentParser.packageKey(p1)
                        contains2
                }
                // packages of the current offering other than LIFETIME
                val topPkgCandidates = mutableListOf<com.revenuecat.purchases.Package>()
                for (pkg in packages3) {
                    val pt = pkg.packageType
                    if (pt !== PackageType.LIFETIME) {
                        topPkgCandidates.add(pkg)
                    }
                }
                // most expensive of them, the first one on ties
                var topSubItem: com.revenuecat.purchases.Package? = null
                var bestPkg: com.revenuecat.purchases.Package? = null
                var bestPrice: BigDecimal? = null
                if (topPkgCandidates.isNotEmpty()) {
                    val first = topPkgCandidates[0]
                    bestPkg = first
                    bestPrice = AdLoader2.priceOf(first)
                    var idx = 1
                    while (idx < topPkgCandidates.size) {
                        val cur = topPkgCandidates[idx]
                        val price = AdLoader2.priceOf(cur)
                        // Only a strictly higher price replaces the best one, so with prices 5,
                        // 20, 20 the first 20 is kept.
                        if (bestPrice!!.compareTo(price) < 0) {
                            bestPkg = cur
                            bestPrice = price
                        }
                        idx++
                    }
                    topSubItem = bestPkg
                }
                // True only for the row whose package is the most expensive non-LIFETIME package
                // of the current offering. The whole search repeats for each row.
                val is3MonthVsAnnual = topSubItem == it
                AdRowTemplate(
                    it,
                    contains,
                    any,
                    is3MonthVsAnnual,
                    monthlySubPrice,
                    adLoader2.settings,
                    adLoader2.dispatcher)
            }

        downstream.emit(destination)
    }
}
