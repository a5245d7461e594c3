/*
 * Reads one VAST Icon element into public fields in the constructor. It takes the element's
 * attributes, at most one of each resource type, the view tracking texts, and the click-through
 * and click-tracking texts found under its IconClicks element.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import jp.lorlevik.fluctsdk.shared.vast.Utils;
import jp.lorlevik.fluctsdk.shared.vast.models.VastTime;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VastIcon {
    public String program;
    public Float width;
    public Float height;
    public Float xPosition;
    public Float yPosition;
    @Nullable
    public VastTime duration;
    @Nullable
    public VastTime offset;
    public String apiFramework;
    public Float pxratio;
    @Nullable
    public StaticResource staticResource;
    @Nullable
    public String iFrameResource;
    @Nullable
    public String htmlResource;
    public List<String> iconViewTrackings;
    public List<String> iconClickTrackings;
    @Nullable
    public String iconClickThrough;

    public VastIcon(Element element) {
        // getAttribute returns an empty string for an absent attribute, so program and
        // apiFramework are empty rather than null. The numeric attributes reach
        // Utils.tryParseFloat in that form too.
        this.program = element.getAttribute("program");
        this.width = Utils.tryParseFloat(element.getAttribute("width"));
        this.height = Utils.tryParseFloat(element.getAttribute("height"));
        this.xPosition = Utils.tryParseFloat(element.getAttribute("xPosition"));
        this.yPosition = Utils.tryParseFloat(element.getAttribute("yPosition"));
        // VastTime.VAST_LINEAR_UNKNOWN_TIME is passed to VastTime.parse as the second argument,
        // next to the raw attribute text.
        this.duration = VastTime.parse(element.getAttribute("duration"), VastTime.VAST_LINEAR_UNKNOWN_TIME);
        this.offset = VastTime.parse(element.getAttribute("offset"), VastTime.VAST_LINEAR_UNKNOWN_TIME);
        this.apiFramework = element.getAttribute("apiFramework");
        this.pxratio = Utils.tryParseFloat(element.getAttribute("pxratio"));
        // getElementsByTagName searches all descendants, not only direct children, so the first
        // match in document order is used. item(0) is null when there is no match.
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
        this.iconViewTrackings = new ArrayList();
        // View tracking texts are kept as written, without the URL check that VastNonLinearAd
        // applies to its tracking URLs.
        NodeList elementsByTagName = element.getElementsByTagName("IconViewTracking");
        if (elementsByTagName.getLength() > 0) {
            for (int i = 0; i < elementsByTagName.getLength(); i++) {
                this.iconViewTrackings.add(elementsByTagName.item(i).getTextContent());
            }
        }
        this.iconClickTrackings = new ArrayList();
        // Click-through and click-tracking texts are looked up only inside the first IconClicks
        // element, so entries outside it are ignored. Without that element iconClickThrough stays
        // null.
        Node iconClicksNode = element.getElementsByTagName("IconClicks").item(0);
        if (iconClicksNode != null) {
            Element iconClicksElement = (Element) iconClicksNode;
            Node clickThroughNode = iconClicksElement.getElementsByTagName("IconClickThrough").item(0);
            if (clickThroughNode != null) {
                this.iconClickThrough = clickThroughNode.getTextContent();
            }
            NodeList clickTrackingNodes = iconClicksElement.getElementsByTagName("IconClickTracking");
            for (int i = 0; i < clickTrackingNodes.getLength(); i++) {
                this.iconClickTrackings.add(clickTrackingNodes.item(i).getTextContent());
            }
        }
    }
}
