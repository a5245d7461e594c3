/*
 * Turns the VAST extension nodes of a VastAd into OmVerificationParams objects, one for each
 * usable Verification element found under an Extension of type AdVerifications. getVerifications
 * hands the stored node list to parseExtensions, which sends each node to parseAdVerifications,
 * which walks its AdVerifications children into parseVerification. parseVerification then uses
 * parseTracking and parseJavaScriptResource for the inner elements. Nodes that fail a check are
 * dropped by returning null, while scripts for any framework other than OMID are kept as
 * NOT_SUPPORTED entries in the result's error list.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import jp.lorlevik.fluctsdk.shared.omsdk.AdVerificationErrorReason;
import jp.lorlevik.fluctsdk.shared.vast.VastAd;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import unnamed.ExtractorUtil;

class AdVerificationParser {

    /**
     * The lowercase value is compared with a resource's vendorKey. OMID is the only constant, so
     * it is the only framework accepted.
     */
    public enum VerificationFramework {
        OMID("omid");
        final String value;

        VerificationFramework(@NonNull String value) {
            this.value = value;
        }
    }

    /**
     * When this is null, getVerifications returns an empty list.
     */
    @Nullable
    private final NodeList extensions;

    public AdVerificationParser(@NonNull VastAd vastAd) {
        this(vastAd.extensions);
    }

    private AdVerificationParser(@Nullable NodeList extensions) {
        this.extensions = extensions;
    }

    @NonNull
    private static List<OmVerificationParams> parseExtensions(@Nullable NodeList nodeList) {
        List<OmVerificationParams> parseAdVerifications;
        // A fresh list is built on each call. Results from several AdVerifications extensions are
        // appended in document order, and nodes that yield null are skipped.
        ArrayList arrayList = new ArrayList();
        if (nodeList != null) {
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node item = nodeList.item(i);
                if ((parseAdVerifications = parseAdVerifications(item)) != null) {
                    arrayList.addAll(parseAdVerifications);
                }
            }
        }
        return arrayList;
    }

    @Nullable
    private static List<OmVerificationParams> parseAdVerifications(@NonNull Node node) {
        // The name check comes before getAttributes because DOM returns null attributes for
        // non-element nodes, such as the whitespace "#text" nodes between elements. The match is
        // case-sensitive, so "extension" is ignored.
        if (!"Extension".equals(node.getNodeName())) {
            return null;
        }
        Node namedItem = node.getAttributes().getNamedItem("type");
        // An Extension of the right type with no AdVerifications child returns an empty list, not
        // null.
        if (namedItem != null && "AdVerifications".equals(namedItem.getNodeValue())) {
            ArrayList arrayList = new ArrayList();
            NodeList childNodes = node.getChildNodes();
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node item = childNodes.item(i);
                // Several AdVerifications children under one Extension are merged into the same
                // list.
                if ("AdVerifications".equals(item.getNodeName())) {
                    NodeList verificationNodes = item.getChildNodes();
                    for (int j = 0; j < verificationNodes.getLength(); j++) {
                        OmVerificationParams parseVerification = parseVerification(verificationNodes.item(j));
                        if (parseVerification != null) {
                            arrayList.add(parseVerification);
                        }
                    }
                }
            }
            return arrayList;
        }
        return null;
    }

    @Nullable
    private static OmVerificationParams.JavascriptResource parseJavaScriptResource(@NonNull Node node) {
        NamedNodeMap attributes = node.getAttributes();
        Node namedItem = attributes.getNamedItem("apiFramework");
        // A resource without apiFramework, or with no content, is dropped without any error entry.
        if (namedItem == null) {
            return null;
        }
        Node browserOptional = attributes.getNamedItem("browserOptional");
        if (node.getFirstChild() == null) {
            return null;
        }
        try {
            // Boolean.valueOf yields true only for "true" in any case. For example,
            // browserOptional="yes" gives false, and a missing attribute gives null. The URL comes
            // from the first child's value only.
            return new OmVerificationParams.JavascriptResource(namedItem.getNodeValue(), browserOptional != null ? Boolean.valueOf(browserOptional.getNodeValue()) : null, new URL(node.getFirstChild().getNodeValue()));
        } catch (MalformedURLException e) {
            // A malformed URL is logged and the resource is dropped, and no error reason is
            // recorded.
            ExtractorUtil.logException(e);
            return null;
        }
    }

    @Nullable
    private static OmVerificationParams.VerificationParam parseTracking(@NonNull Node node) {
        // This name check also filters text nodes before getAttributes is called.
        if (!node.getNodeName().equals("Tracking")) {
            return null;
        }
        Node namedItem = node.getAttributes().getNamedItem("event");
        if (namedItem == null) {
            return null;
        }
        Node firstChild = node.getFirstChild();
        // A Tracking element with an event but no content is kept with an empty string instead of
        // being dropped.
        return new OmVerificationParams.VerificationParam(namedItem.getNodeValue(), firstChild != null ? firstChild.getNodeValue() : "");
    }

    @Nullable
    private static OmVerificationParams parseVerification(@NonNull Node node) {
        if (!"Verification".equals(node.getNodeName())) {
            return null;
        }
        // Without a vendor attribute, the whole Verification is dropped, including any resources
        // or tracking it holds.
        Node namedItem = node.getAttributes().getNamedItem("vendor");
        if (namedItem == null) {
            return null;
        }
        ArrayList trackingEvents = new ArrayList();
        ArrayList resources = new ArrayList();
        ArrayList parameters = new ArrayList();
        ArrayList errors = new ArrayList();
        NodeList childNodes = node.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node item = childNodes.item(i);
            String nodeName = item.getNodeName();
            switch (nodeName) {
                case "TrackingEvents": {
                    NodeList trackingNodes = item.getChildNodes();
                    for (int j = 0; j < trackingNodes.getLength(); j++) {
                        OmVerificationParams.VerificationParam parseTracking = parseTracking(trackingNodes.item(j));
                        if (parseTracking != null) {
                            trackingEvents.add(parseTracking);
                        }
                    }
                    break;
                }
                case "JavaScriptResource": {
                    OmVerificationParams.JavascriptResource parseJavaScriptResource = parseJavaScriptResource(item);
                    if (parseJavaScriptResource != null) {
                        // Only OMID resources are supported; others are reported as errors
                        if (VerificationFramework.OMID.value.equals(parseJavaScriptResource.vendorKey)) {
                            resources.add(parseJavaScriptResource);
                        } else {
                            errors.add(AdVerificationErrorReason.NOT_SUPPORTED);
                        }
                    }
                    break;
                }
                case "VerificationParameters":
                    // Only the first child's node value is taken, so for several text or CDATA
                    // children only the first one counts.
                    if (item.hasChildNodes()) {
                        parameters.add(item.getFirstChild().getNodeValue());
                    }
                    break;
                default:
                    break;
            }
        }
        // The lists go to the constructor in the order resources, tracking events, parameters,
        // errors.
        return new OmVerificationParams(namedItem.getNodeValue(), resources, trackingEvents, parameters, errors);
    }

    @NonNull
    public List<OmVerificationParams> getVerifications() {
        // Nothing is cached, so each call parses the nodes again and returns a new list.
        return parseExtensions(this.extensions);
    }
}
