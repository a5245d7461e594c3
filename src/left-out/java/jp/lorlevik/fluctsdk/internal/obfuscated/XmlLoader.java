/*
 * Turns XML, such as VAST, into a DOM Document by replaying XmlPullParser events into
 * DocumentBuilder nodes. parse, parseWithEncoding and parseXmlString each set up a namespace-aware
 * pull parser and share parseEvents. loadAsync asks the TaskFactory for an XmlLoadTask. The task
 * downloads the URL with two-second timeouts, parses it through this loader, and reports a
 * Document or an error code to the ParseCallback.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import jp.lorlevik.fluctsdk.shared.logevent.LorlevikAsyncTask;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * XMLをパースするクラス。
 * <p>
 * このクラスはVAST等のXMLファイルを{@link Document}にパースする機能を提供します。
 * </p>
 */
public class XmlLoader {
    /**
     * Public and non-final, so it can be reassigned. Its tasks are plain XmlLoadTask instances
     * bound to the given loader and callback.
     */
    @NonNull
    public static TaskFactory defaultTaskFactory = new TaskFactory() {
        @NonNull
        @Override
        public XmlLoadTask createTask(
                @NonNull XmlLoader loader,
                @NonNull ParseCallback callback
        ) {
            return new XmlLoadTask(loader, callback);
        }
    };

    @NonNull
    private final TaskFactory factory;

    public XmlLoader(@NonNull final TaskFactory factory) {
        this.factory = factory;
    }

    /**
     * XMLをDocumentにパースし返します。
     *
     * @param xmlInput パースするXML
     * @return パースされたDocumentオブジェクト
     * @throws IOException                  XmlPullParser.next()のエラー
     * @throws ParserConfigurationException DocumentBuilderの生成エラー
     * @throws XmlPullParserException       XmlPullParser.next()のエラー
     */
    public Document parse(
            InputStream xmlInput
    ) throws IOException, ParserConfigurationException, XmlPullParserException {

        // The encoding is fixed to UTF-8 regardless of any declaration in the stream.
        return parseWithEncoding(xmlInput, "UTF-8");
    }

    /**
     * URLから、XMLをロードしてパースします。
     *
     * @param url      XMLのURL
     * @param callback パース結果
     */
    public void loadAsync(@NonNull String url, @NonNull ParseCallback callback) {
        // A new task is created for each call, and the result reaches the caller only through the
        // callback.
        XmlLoader.XmlLoadTask task = factory.createTask(this, callback);

        task.execute(url);
    }

    public Document parseXmlString(
            String xmlString
    ) throws IOException, ParserConfigurationException, XmlPullParserException {
        // Reading from a String skips any byte-encoding step and goes through the same
        // event-to-DOM conversion.
        XmlPullParser parser = createParser();
        parser.setInput(new StringReader(xmlString));

        return parseEvents(parser);
    }

    @NonNull
    public static XmlPullParser createParser() throws XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        // In namespace-aware mode, getName returns local names. Elements are then created without
        // namespace, so <a:Foo> becomes the element Foo.
        factory.setNamespaceAware(true);
        XmlPullParser pullParser = factory.newPullParser();
        return pullParser;
    }

    public Document parseWithEncoding(
            InputStream xmlInput, String encoding
    ) throws IOException, ParserConfigurationException, XmlPullParserException {
        XmlPullParser parser = createParser();
        parser.setInput(xmlInput, encoding);

        return parseEvents(parser);
    }

    /**
     * 子ノードの有無にかかわらず、すべてのノードを保持するパーサ。
     *
     * @param parser パースする対象のインスタンス
     * @return パースされた{@link Document}
     * @throws IOException                  XmlPullParser.next()のエラー
     * @throws ParserConfigurationException DocumentBuilderの生成エラー
     * @throws XmlPullParserException       XmlPullParser.next()のエラー
     */
    public Document parseEvents(
            XmlPullParser parser
    ) throws IOException, ParserConfigurationException, XmlPullParserException {

        final DocumentBuilder documentBuilder =
                DocumentBuilderFactory.newInstance().newDocumentBuilder();
        final Document document = documentBuilder.newDocument();
        // Tracks the node that receives the next child or text. It moves down on START_TAG and
        // back up on END_TAG.
        Node currentNode = document;

        int event = parser.next();
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_TAG: {
                    final Element childNode = document.createElement(parser.getName());
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        childNode.setAttribute(
                                parser.getAttributeName(i), parser.getAttributeValue(i)
                        );
                    }
                    currentNode.appendChild(childNode);
                    currentNode = childNode;
                    break;
                }

                case XmlPullParser.END_TAG: {
                    // Returning to the parent on END_TAG keeps nesting correct, because START_TAG
                    // always descended into the new element.
                    currentNode = currentNode.getParentNode();
                    break;
                }

                // Blank runs such as indentation between tags are dropped. setTextContent replaces
                // all existing children of the node, so <a>x<b/>y</a> ends as <a>y</a>.
                case XmlPullParser.TEXT: {
                    String value = parser.getText().trim(); // 前後の空白を除いたテキストのみ保持する
                    if (value.length() > 0) {
                        currentNode.setTextContent(value);
                    }
                    break;
                }
            }
            event = parser.next();
        }
        // normalizeDocument runs once after all nodes are appended, so it acts on the completed
        // tree.
        document.normalizeDocument();

        return document;
    }

    public interface TaskFactory {
        @NonNull
        XmlLoadTask createTask(
                @NonNull XmlLoader loader,
                @NonNull ParseCallback callback
        );
    }

    /**
     * Runs the download in doInBackground. On any Throwable it stores the error and calls
     * cancel(true), and the overridden onCancelled reads that stored error. Otherwise the parsed
     * Document goes to parsedSuccessfully.
     */
    public static class XmlLoadTask extends LorlevikAsyncTask<String, Void, Document> {
        private Throwable error;
        private final XmlLoader loader;
        private final ParseCallback callback;

        public XmlLoadTask(XmlLoader loader, ParseCallback callback) {
            super(LorlevikAsyncTask.Feature.XML_PARSE_URL);
            this.loader = loader;
            this.callback = callback;
        }

        @Override
        public void onCancelled() {
            // 1: タイムアウト, 2: XMLパースエラー, 3: その他
            int error = 3;
            // For example, a connect or read timeout gives 1, malformed XML gives 2, and an HTTP
            // error status or a builder configuration failure gives 3.
            if (this.error instanceof SocketTimeoutException)
                error = 1;
            else if (this.error instanceof XmlPullParserException)
                error = 2;

            callback.failedToParse(error, this.error);
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public Document doInBackground(String... params) {
            Document ret = null;
            HttpURLConnection con = null;
            try {
                // Only the first parameter is used. Connect and read each time out after 2000 ms,
                // and redirects are followed.
                URL url = new URL(params[0]);
                con = (HttpURLConnection) url.openConnection();
                con.setConnectTimeout(2 * 1000);
                con.setReadTimeout(2 * 1000);
                con.setInstanceFollowRedirects(true);
                con.connect();

                ret = loader.parse(con.getInputStream());

            } catch (Throwable e) {
                this.error = e;
                cancel(true);

            } finally {
                // Disconnecting in finally releases the connection whether parsing succeeded or
                // threw. Parsing has already consumed the stream by then.
                if (null != con) {
                    con.disconnect();
                }
            }

            return ret;
        }

        @Override
        public void onPostExecute(Document document) {
            callback.parsedSuccessfully(document);
        }
    }

    /**
     * パース結果を格納するインターフェイス
     */
    public interface ParseCallback {
        void failedToParse(int errorCode, Throwable e);

        void parsedSuccessfully(Document doc);
    }
}
