/*
 * Builds a consent component's object graph by hand and exposes two entry points, b() and c().
 * Each provider is made from providers created before it, so the constructor's order matters:
 * moving a line above something it takes would pass a null field or local. The application wrapper
 * and storage provider feed almost everything else, and the final information provider draws on
 * storage, the consent request, the form provider and the event provider. b() and c() read their
 * objects from two of these providers through zzb().
 */
package unnamed;

import android.app.Application;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzac;
import com.google.android.gms.internal.consent_sdk.zzan;
import com.google.android.gms.internal.consent_sdk.zzap;
import com.google.android.gms.internal.consent_sdk.zzar;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzbr;
import com.google.android.gms.internal.consent_sdk.zzcp;
import com.google.android.gms.internal.consent_sdk.zzcs;
import com.google.android.gms.internal.consent_sdk.zzf;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.internal.consent_sdk.zzk;
import com.google.android.gms.internal.consent_sdk.zzm;
import com.google.android.gms.internal.consent_sdk.zzq;
import com.google.android.gms.internal.consent_sdk.zztg;
import com.google.android.gms.internal.consent_sdk.zzti;
import com.google.android.gms.internal.consent_sdk.zzx;

public final class ConsentComponent extends zza {
    public final ConsentComponent self = this;
    public final zzti applicationProvider;
    public final zztg storageProvider;
    public final zztg defaultProvider;
    public final zztg formProvider;
    public final zztg stateProvider;
    public final zzap loader;
    public final zztg eventProvider;
    public final zztg informationProvider;

    public ConsentComponent(Application application) {
        applicationProvider = new zzti(application);
        storageProvider = zztg.a(new zzar(applicationProvider));
        defaultProvider = zztg.a(ConsentDefaults.defaultProvider);
        // The component passes itself with index 8, so the form provider can reach back into this
        // graph.
        IndexedProvider componentProvider = new IndexedProvider(this, (byte) 8);
        formProvider = zztg.a(new zzbr(componentProvider));
        // This request object is not wrapped by zztg.a; it goes straight into the consent request
        // built below.
        zzq request = new zzq(applicationProvider, storageProvider);
        stateProvider = zztg.a(new zzf());
        zztg cacheProvider = zztg.a(new zzan(applicationProvider));
        zztg cachedStoreProvider = zztg.a(new zzm(applicationProvider, cacheProvider));
        loader = new zzap(storageProvider, cachedStoreProvider, applicationProvider);
        zztg configProvider = zztg.a(new zzcp(applicationProvider));
        eventProvider = zztg.a(new zzcs(defaultProvider, configProvider, applicationProvider));
        zzac coordinator = new zzac(stateProvider, loader, storageProvider, eventProvider);
        zzx consentRequest = new zzx(applicationProvider, defaultProvider, storageProvider, formProvider, request, coordinator, stateProvider, eventProvider);
        // Built last because it needs the fully assembled consent request along with storage, form
        // and event providers.
        this.informationProvider = zztg.a(new zzk(storageProvider, consentRequest, formProvider, eventProvider));
    }

    @Override // com.google.android.gms.internal.consent_sdk.zza
    public final zzj b() {
        return (zzj) this.informationProvider.zzb();
    }

    @Override // com.google.android.gms.internal.consent_sdk.zza
    public final zzbq c() {
        return (zzbq) this.formProvider.zzb();
    }
}
