/*
 * Builds the HTML page that a web view loads to show one ad unit. buildHtml turns its numbers, the
 * debug flag and the optional targeting into strings and hands them to buildHtmlDocument, which
 * splices them into a fixed template. When the page runs, it first sets the environment object and
 * runs the caller's ad script. It then loads the external loader and queues a command that sets
 * the render size, the delivery params and any targeting, and then loads the unit into its div.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import jp.lorlevik.fluctsdk.shared.LogWriter;

public class AdHtmlBuilder implements AdEventSink {

    private final static String TAG = "i";

    /**
     * Each argument is inserted as raw text, so it must already be in the form its slot needs, for
     * example a JavaScript value for dlvParams. viewLayoutId appears twice and must match itself:
     * unitId "123" gives a div of class lorlevik-unit-123 and the map {123: ".lorlevik-unit-123"}.
     */
    private static String buildHtmlDocument(
            @NonNull String viewportWidth,
            @NonNull String viewLayoutId,  // unitId
            @NonNull String isDebug,
            @NonNull String adScrip,
            @NonNull String dlvRenderSizeWidth,
            @NonNull String dlvRenderSizeHeight,
            @NonNull String dlvParams,
            @NonNull String targetingScript,
            @NonNull String mediaOrGroupId
    ) {
        // Script order matters. lorlevikSdkEnv is set before the ad script runs, and the inline
        // script comes before the external loader. The final block queues its work through
        // lorlevikAdScript.cmd.
        return "<!DOCTYPE html>" +
                "<html>" +
                "<head>" +
                "  <meta name=\"viewport\" content=\"width=" + viewportWidth + ", " +
                "initial-scale=1.0, user-scalable=no\"/>" +
                "</head>" +
                "<body style=\"padding: 0; margin: 0; overflow: hidden;\">" +
                "  <div class=\"lorlevik-unit-" + viewLayoutId + "\" style=\"overflow: hidden;\"></div>" +
                "  <script type=\"text/javascript\">" +
                "    window.lorlevikSdkEnv = {'isDebug': " + isDebug + "};" +
                "  </script>" +
                "  <script type=\"text/javascript\">" + adScrip + "  </script>" +
                "  <script type=\"text/javascript\" src=\"" + "https://ads.example/p.js" + "\"></script>" +
                "  <script type=\"text/javascript\">" +
                "    lorlevikAdScript.cmd.push(function (cmd) {" +
                "      cmd.lorlevikSDK.enableFeaturesForSDK({width: " + dlvRenderSizeWidth + ", height: " + dlvRenderSizeHeight + "});" +
                "      cmd.setConfig({dlvParams: " + dlvParams + "});" +
                "      " + targetingScript + "      cmd.loadByGroupAndDisplay(" +
                "        \"" + mediaOrGroupId + "\"," +
                "        {" + viewLayoutId + ": \".lorlevik-unit-" + viewLayoutId + "\"}" +
                "      );" +
                "    });" +
                "  </script>" +
                "</body>" +
                "</html>";
    }

    @Override
    public String buildHtml(
            @NonNull String mediaOrGroupId,
            @NonNull String unitId,
            @NonNull AdRequestParams params,
            @NonNull String adScript,
            int viewportWidth,
            int deviceWidth,
            int webViewHeight,
            @Nullable String targetingParams,
            @NonNull LogWriter logger) {
        // The string form of params goes straight into setConfig({dlvParams: ...}), so it has to
        // read as a JavaScript expression.
        String dlvParams = params.toString();
        logger.debug(TAG, String.format(Locale.ROOT, "DlvParams: `%s`", dlvParams));

        // viewportWidth only sets the meta viewport, while deviceWidth and webViewHeight become
        // the render size. A null targetingParams leaves its slot empty, so no setTargetingBulk
        // call is made.
        return buildHtmlDocument(
                String.valueOf(viewportWidth),
                unitId,
                SdkEnvironment.isDebug() ? "true" : "false",
                adScript,
                String.valueOf(deviceWidth),
                String.valueOf(webViewHeight),
                dlvParams,
                (targetingParams == null) ? "" : "cmd.setTargetingBulk(" + targetingParams + ");",
                mediaOrGroupId);
    }
}
