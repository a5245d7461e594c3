/*
 * Collects VAST viewability tracking URLs from an element into three lists by outcome: viewable,
 * not viewable and undetermined. The constructor scans for Viewable, NotViewable and
 * ViewUndetermined elements, and merge folds another instance's lists into this one.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import java.util.ArrayList;
import java.util.List;

import jp.lorlevik.fluctsdk.shared.vast.Utils;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class VastViewabilityUrls {
    public List<String> viewableUrls = new ArrayList();
    public List<String> notViewableUrls = new ArrayList();
    public List<String> undeterminedUrls = new ArrayList();

    public VastViewabilityUrls(Element viewableNode) {
        collectUrls(viewableNode,"Viewable", viewableUrls);
        collectUrls(viewableNode,"NotViewable", notViewableUrls);
        collectUrls(viewableNode,"ViewUndetermined", undeterminedUrls);
    }

    /**
     * Mutates and returns this, replacing each list with Utils.mergeLists of this instance's and
     * other's list.
     */
    public VastViewabilityUrls merge(VastViewabilityUrls other) {
        Utils util = new Utils();
        viewableUrls = util.mergeLists(viewableUrls, other.viewableUrls);
        notViewableUrls = util.mergeLists(notViewableUrls, other.notViewableUrls);
        undeterminedUrls = util.mergeLists(undeterminedUrls, other.undeterminedUrls);
        return this;
    }

    /**
     * getElementsByTagName matches at any depth below viewableNode; text that UrlValidator rejects
     * is dropped.
     */
    private void collectUrls(Element viewableNode, String tagName, List<String> urls){
        NodeList viewabilityNodes = viewableNode.getElementsByTagName(tagName);
        for (int num = 0; num < viewabilityNodes.getLength(); num++) {
            String url = viewabilityNodes.item(num).getTextContent();
            if (UrlValidator.isValidUrl(url)) {
                urls.add(url);
            }
        }
    }
}
