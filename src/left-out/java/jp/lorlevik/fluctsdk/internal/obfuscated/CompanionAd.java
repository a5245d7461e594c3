/*
 * Parses one VAST CompanionAd element into public fields. These cover the size attributes as
 * Floats, the first StaticResource, IFrameResource and HTMLResource found, the alt text, the
 * click-through URL, and the click and event tracking URLs that pass UrlValidator. mergeWith folds
 * a wrapped companion's tracking lists into this one, and refuses any companion for which
 * hasMediaFile is true. The fields are public and mutable, so callers read and change them
 * directly.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.lorlevik.fluctsdk.shared.vast.Utils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import unnamed.CoroutineErrors;

public class CompanionAd {

    public Float width;
    public Float height;
    @Nullable
    public String id;
    public Float assetWidth;
    public Float assetHeight;
    public Float expandedWidth;
    public Float expandedHeight;
    @Nullable
    public String apiFramework;
    @Nullable
    public String adSlotId;
    public Float pxRatio;
    @Nullable
    public StaticResource staticResource;
    @Nullable
    public String iFrameResource;
    @Nullable
    public String htmlResource;
    @Nullable
    public Node adParameters;
    @Nullable
    public String altText;
    @Nullable
    public String companionClickThrough;
    @NonNull
    public List<String> companionClickTrackings;
    /**
     * event 属性ごとのトラッキング URL
     */
    @NonNull
    public Map<String, List<String>> trackingEvents;

    public CompanionAd(Element element) {
        width = Utils.tryParseFloat(element.getAttribute("width"));
        height = Utils.tryParseFloat(element.getAttribute("height"));
        // DOM getAttribute returns an empty string, not null, for an absent attribute, so id,
        // apiFramework and adSlotId end up empty rather than null in that case.
        id = element.getAttribute("id");
        assetWidth =    Utils.tryParseFloat(element.getAttribute("assetWidth"));
        assetHeight = Utils.tryParseFloat(element.getAttribute("assetHeight"));
        expandedWidth = Utils.tryParseFloat(element.getAttribute("expandedWidth"));
        expandedHeight = Utils.tryParseFloat(element.getAttribute("expandedHeight"));

        apiFramework = element.getAttribute("apiFramework");
        // Attribute names are matched case-sensitively, so "adslotID" and "pxratio" must be
        // written exactly as in the markup.
        adSlotId = element.getAttribute("adslotID");
        pxRatio = Utils.tryParseFloat(element.getAttribute("pxratio"));


        // getElementsByTagName searches all descendants, not only direct children. Only the first
        // match is used, and the field stays null when there is none.
        NodeList resourceNodes = element.getElementsByTagName("StaticResource");
        if (resourceNodes.getLength() != 0) {
            staticResource = new StaticResource((Element) resourceNodes.item(0));
        }

        resourceNodes = element.getElementsByTagName("IFrameResource");
        if (resourceNodes.getLength() != 0) {
            iFrameResource = resourceNodes.item(0).getTextContent();
        }

        resourceNodes = element.getElementsByTagName("HTMLResource");
        if (resourceNodes.getLength() != 0) {
            htmlResource = resourceNodes.item(0).getTextContent();
        }

        // item(0) returns null when no AdParameters element exists, which leaves adParameters
        // null.
        adParameters = element.getElementsByTagName("AdParameters").item(0);

        resourceNodes = element.getElementsByTagName("AltText");
        if (resourceNodes != null && resourceNodes.getLength() != 0) {
            this.altText = resourceNodes.item(0).getTextContent();
        }

        resourceNodes = element.getElementsByTagName("CompanionClickThrough");
        if (resourceNodes != null && resourceNodes.getLength() != 0) {
            companionClickThrough = resourceNodes.item(0).getTextContent();
        }

        // Blank URLs and URLs starting with "about:" are dropped. Duplicate URLs are kept, in
        // document order.
        companionClickTrackings = new ArrayList<>();
        resourceNodes = element.getElementsByTagName("CompanionClickTracking");
        for (int i = 0; i < resourceNodes.getLength(); i++) {
            String trackingUrl = resourceNodes.item(i).getTextContent();
            if (UrlValidator.isValidUrl(trackingUrl)) {
                companionClickTrackings.add(trackingUrl);
            }
        }

        // Tracking URLs are grouped by their event attribute. For example, two Tracking elements
        // with event="creativeView" give a single key whose list holds both URLs.
        trackingEvents = new HashMap<>();
        // Only the first TrackingEvents element is read, although its Tracking children are
        // searched at any depth.
        Node trackingEventsNode = element.getElementsByTagName("TrackingEvents").item(0);
        if (trackingEventsNode != null) {
            resourceNodes = ((Element) trackingEventsNode).getElementsByTagName("Tracking");
            for (int i = 0; i < resourceNodes.getLength(); i++) {
                Element resourceElement = (Element) resourceNodes.item(i);
                String trackingUrl = resourceElement.getTextContent();
                if (trackingUrl == null) continue;
                if (!UrlValidator.isValidUrl(trackingUrl)) continue;
                String eventName = resourceElement.getAttribute("event");

                List<String> events = trackingEvents.get(eventName);
                if (events == null) {
                    events = new ArrayList<>();
                    trackingEvents.put(eventName, events);
                }
                events.add(trackingUrl);
            }
        }
    }

    /**
     * IFrame・HTML・Static のいずれかのリソースを持つかを判定します。
     */
    public static boolean hasMediaFile(@NonNull CompanionAd ad) {
        // A StaticResource counts only when its url is non-null. An IFrame or HTML resource counts
        // as soon as one was found, even if its text is empty.
        return ad.iFrameResource != null ||
                ad.htmlResource != null ||
                (ad.staticResource != null && ad.staticResource.url != null);
    }

    /**
     * 引数のトラッキング情報をこのインスタンスにマージします。
     * 引数がリソースを持つ場合はマージせず null を返します。
     */
    public CompanionAd mergeWith(CompanionAd wrapped) {
        // A companion that carries a resource is reported through CoroutineErrors.illegalArgument.
        // If that call returns, the method returns null and this instance is left unchanged.
        if (hasMediaFile(wrapped)) {
            CoroutineErrors.illegalArgument("`<CompanionAd/>` with media files cannot be merged");
            return null;
        }

        Utils<String> util = new Utils<>();
        companionClickTrackings = util.mergeLists(companionClickTrackings, wrapped.companionClickTrackings);

        // Only the wrapped companion's keys are visited, so keys found only here keep their lists
        // untouched. For a key this instance lacks, get returns null and that null goes into
        // mergeLists.
        for (String key : wrapped.trackingEvents.keySet()) {
            List<String> wrapperEvents = trackingEvents.get(key);
            List<String> wrappedEvents = wrapped.trackingEvents.get(key);
            trackingEvents.put(key, util.mergeLists(wrapperEvents, wrappedEvents));
        }
        return this;
    }

    /**
     * This constructor sets no fields, so companionClickTrackings and trackingEvents stay null
     * until a caller assigns them. That must happen before mergeWith or any iteration over them.
     */
    public CompanionAd() {}
}
