/*
 * Reads one VAST NonLinear element into its resources, ad parameters, click-through,
 * click-tracking URLs and tracking URLs grouped by event. It can also fold another parsed
 * NonLinear ad's tracking into this one. The constructor does all the parsing, and merge touches
 * only click trackings and tracking events.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.lorlevik.fluctsdk.shared.vast.Utils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VastNonLinearAd {
    @Nullable
    public String htmlResource;
    @Nullable
    public String iFrameResource;

    @Nullable
    public Node adParameters;
    public String clickThrough;
    public List<String> clickTrackings;
    @Nullable
    public StaticResource staticResource;
    public Map<String, List<String>> trackingEvents;

    public VastNonLinearAd(Element element) {
        Node staticResourceNode = element.getElementsByTagName("StaticResource").item(0);
        if (staticResourceNode != null) {
            this.staticResource = new StaticResource((Element) staticResourceNode);
        }
        Node iFrameResourceNode = element.getElementsByTagName("IFrameResource").item(0);
        if (iFrameResourceNode != null) {
            this.iFrameResource = iFrameResourceNode.getTextContent();
        }
        Node htmlResourceNode = element.getElementsByTagName("HTMLResource").item(0);
        if (htmlResourceNode != null) {
            this.htmlResource = htmlResourceNode.getTextContent();
        }
        // The AdParameters node is kept as a DOM node rather than text, and is null when the
        // element has none.
        this.adParameters = element.getElementsByTagName("AdParameters").item(0);
        Node clickThroughNode = element.getElementsByTagName("NonLinearClickThrough").item(0);
        if (clickThroughNode != null) {
            this.clickThrough = clickThroughNode.getTextContent();
        }
        this.clickTrackings = new ArrayList();
        NodeList elementsByTagName = element.getElementsByTagName("NonLinearClickTracking");
        for (int i = 0; i < elementsByTagName.getLength(); i++) {
            Node clickTrackingNode = elementsByTagName.item(i);
            String textContent = clickTrackingNode.getTextContent();
            // Click-tracking texts that fail UrlValidator.isValidUrl are dropped rather than
            // stored.
            if (UrlValidator.isValidUrl(textContent)) {
                this.clickTrackings.add(textContent);
            }
        }
        this.trackingEvents = new HashMap();
        Node trackingEventsNode = element.getElementsByTagName("TrackingEvents").item(0);
        if (trackingEventsNode != null) {
            NodeList trackingNodes = ((Element) trackingEventsNode).getElementsByTagName("Tracking");
            for (int i = 0; i < trackingNodes.getLength(); i++) {
                Element trackingElement = (Element) trackingNodes.item(i);
                String trackingUrl = trackingElement.getTextContent();
                if (trackingUrl != null && UrlValidator.isValidUrl(trackingUrl)) {
                    // URLs are grouped by their event attribute. Several Tracking elements with
                    // the same event share one list in document order, and a missing attribute
                    // groups them under the empty string.
                    String attribute = trackingElement.getAttribute("event");
                    List list = this.trackingEvents.get(attribute);
                    if (list == null) {
                        list = new ArrayList();
                        this.trackingEvents.put(attribute, list);
                    }
                    list.add(trackingUrl);
                }
            }
        }
    }

    /**
     * Keys present only in this map are left as they are. For each event of the other ad, its list
     * is merged with this ad's list, which is null when the event is new here. Resources and
     * click-through are not merged.
     */
    public VastNonLinearAd merge(VastNonLinearAd vastNonLinearAd) {
        Utils utils = new Utils();
        this.clickTrackings = utils.mergeLists(this.clickTrackings, vastNonLinearAd.clickTrackings);
        Iterator<String> it = vastNonLinearAd.trackingEvents.keySet().iterator();
        while (it.hasNext()) {
            String next = it.next();
            Map<String, List<String>> map = this.trackingEvents;
            map.put(next, utils.mergeLists(map.get(next), vastNonLinearAd.trackingEvents.get(next)));
        }
        return this;
    }

    /**
     * Only reachable from inside this class, since the public constructor requires an element.
     */
    private VastNonLinearAd() {}
}
