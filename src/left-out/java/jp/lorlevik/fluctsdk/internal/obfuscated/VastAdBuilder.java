/*
 * Collects the data of one VAST ad during parsing, combines it with data from other VAST documents
 * and produces VastAd objects. merge folds another builder into this one. toVastAd copies the
 * collected state out either with one chosen creative or with none. addImpression and addError
 * accept only URLs that pass UrlValidator. errorCode starts at VAST_ERROR_NO_ERROR and is set by
 * merge when a creative merge reports an error.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import jp.lorlevik.fluctsdk.shared.LogWriter;
import jp.lorlevik.fluctsdk.shared.vast.ErrorContainer;
import jp.lorlevik.fluctsdk.shared.vast.Utils;
import jp.lorlevik.fluctsdk.shared.vast.VastAd;
import jp.lorlevik.fluctsdk.shared.vast.models.VastCreative;

import org.w3c.dom.NodeList;

import unnamed.CoroutineErrors;

public class VastAdBuilder {
    public NodeList extensions;
    public float lastVersion;
    public String title;
    public VastViewabilityUrls viewableImpression;
    @Nullable
    private String inLineId;
    public final List<String> adSystems = new ArrayList();
    @NonNull
    public ErrorContainer.Code errorCode = ErrorContainer.Code.VAST_ERROR_NO_ERROR;
    public final List<String> creativeIds = new ArrayList();
    public List<String> noAdErrors = new ArrayList();
    public List<String> errors = new ArrayList();
    public List<String> impressions = new ArrayList();
    public final List<VastCreative> creatives = new ArrayList();

    /**
     * The other builder must not carry an inline id; if it does, CoroutineErrors.error is called
     * and null is returned. Error, no-ad and impression lists go through Utils.mergeLists, while
     * ad systems and creative ids are appended in order.
     */
    public VastAdBuilder merge(VastAdBuilder vastAdBuilder, @NonNull LogWriter logWriter) {
        String str = "`inLineId` is already set";
        if (vastAdBuilder.hasInLineId()) {
            CoroutineErrors.error(str);
            return null;
        }
        Utils utils = new Utils();
        this.noAdErrors = utils.mergeLists(this.noAdErrors, vastAdBuilder.noAdErrors);
        this.errors = utils.mergeLists(this.errors, vastAdBuilder.errors);
        this.impressions = utils.mergeLists(this.impressions, vastAdBuilder.impressions);
        this.adSystems.addAll(vastAdBuilder.adSystems);
        this.creativeIds.addAll(vastAdBuilder.creativeIds);
        // When this builder has no viewable impression URLs it takes the other builder's as they
        // are; otherwise the two are merged.
        if (this.viewableImpression == null) {
            this.viewableImpression = vastAdBuilder.viewableImpression;
        } else {
            VastViewabilityUrls vastViewabilityUrls = vastAdBuilder.viewableImpression;
            if (vastViewabilityUrls != null) {
                this.viewableImpression = this.viewableImpression.merge(vastViewabilityUrls);
            }
        }
        // Without an inline id, the other builder's creatives are simply appended. With one, every
        // own creative is merged with every creative of the other builder, and the first creative
        // error stops both loops and becomes this builder's errorCode.
        if (!hasInLineId()) {
            this.creatives.addAll(vastAdBuilder.creatives);
        } else {
            loop0: for (VastCreative vastCreative : this.creatives) {
                for (VastCreative otherCreative : vastAdBuilder.creatives) {
                    vastCreative.merge(otherCreative, logWriter);
                    ErrorContainer.Code code = vastCreative.errorCode;
                    if (code.isError) {
                        this.errorCode = code;
                        break loop0;
                    }
                }
            }
        }
        return this;
    }

    public void addImpression(String str) {
        if (UrlValidator.isValidUrl(str)) {
            this.impressions.add(str);
        }
    }

    public void setInLineId(@Nullable String str) {
        this.inLineId = str;
    }

    public boolean hasInLineId() {
        return this.inLineId != null;
    }

    public VastAd toVastAd(VastCreative vastCreative) {
        VastAd vastAd = new VastAd();
        vastAd.lastVersion = this.lastVersion;
        vastAd.errorCode = this.errorCode;
        vastAd.noAdErrors = this.noAdErrors;
        vastAd.errors = this.errors;
        vastAd.impressions = this.impressions;
        vastAd.viewableImpression = this.viewableImpression;
        vastAd.creative = vastCreative;
        vastAd.extensions = this.extensions;
        vastAd.setAdSystems(this.adSystems);
        vastAd.setCreativeIds(this.creativeIds);
        return vastAd;
    }

    /**
     * Unlike the overload above, this one leaves out impressions, viewable impression URLs,
     * extensions and the creative.
     */
    public VastAd toVastAd() {
        VastAd vastAd = new VastAd();
        vastAd.lastVersion = this.lastVersion;
        vastAd.errorCode = this.errorCode;
        vastAd.noAdErrors = this.noAdErrors;
        vastAd.errors = this.errors;
        vastAd.setAdSystems(this.adSystems);
        vastAd.setCreativeIds(this.creativeIds);
        return vastAd;
    }

    public void addError(String str) {
        if (UrlValidator.isValidUrl(str)) {
            this.errors.add(str);
        }
    }
}
