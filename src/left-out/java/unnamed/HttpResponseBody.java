/*
 * Wraps an HTTP response as a body. The raw content type and length headers are kept as strings
 * and parsed only when asked for. The byte stream is built once in the constructor from the
 * response's second source, wrapped first in a reader and then in a buffer.
 */
package unnamed;

public final class HttpResponseBody extends ResponseBodyBase {
 
  public final HttpResponse response;
  public final String contentTypeHeader;
  public final String contentLengthHeader;
  public final BufferedSource source;

  public HttpResponseBody(
      HttpResponse response, String contentTypeHeader, String contentLengthHeader) {
    super();
    this.response = response;
    this.contentTypeHeader = contentTypeHeader;
    this.contentLengthHeader = contentLengthHeader;
    ByteSource byteSource = (ByteSource) response.sources.get(1);
    SourceReader sourceReader = new SourceReader(byteSource, this);
    this.source = new BufferedSource(sourceReader);
  }

  /**
   * Returns -1 when the header is missing or not a number: "abc" gives -1 and "1024" gives 1024.
   */
  @Override
  public final long contentLength() {
    long length = -1L;
    String header = contentLengthHeader;
    if (header != null) {
      byte[] emptyBytes = EmptyBytes.EMPTY;
      try {
        length = Long.parseLong(header);
      } catch (NumberFormatException e) {
        // Not a number: the length stays unknown.
      }
    }
    return length;
  }

  /**
   * Null when the header is missing or when the parser rejects it with IllegalArgumentException.
   */
  @Override
  public final MediaType contentType() {
    String header = contentTypeHeader;
    if (header != null) {
      MediaTypeCompanion companion = MediaType.Companion;
      try {
        return MediaTypeParser.parse(header);
      } catch (IllegalArgumentException e) {
        return null;
      }
    }
    return null;
  }

  @Override
  public final ResponseSource source() {
    return source;
  }
}
