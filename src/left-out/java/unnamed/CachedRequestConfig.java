/*
 * Holds the settings of one cached request: timeouts, retry values, priority, status, flags, an
 * extras map and a JSON config, plus two cache entries that describe the content. The URL, file
 * name, size, content length and start check all resolve the same way. The override entry wins
 * when hasValidOverride holds, else the primary entry is used, else a fallback value. getFile
 * joins the directory with that resolved name. The extras map is read and written through
 * synchronized methods.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

public abstract class CachedRequestConfig implements Serializable {

  private String url;
  private String directory;
  private boolean prefetchEnabled;
  public String cacheKey;
  private boolean streaming;
  private boolean resumable;
  private int priority;
  private long timestamp;
  private boolean deferred;
  private String contentType;
  private CacheEntry primaryEntry;
  private CacheEntry overrideEntry;
  public int priorityClass = 1;
  /**
   * Compared by isActive (1 or 2) and isFinished (2 only); it starts at 0, so a fresh config is
   * neither active nor finished.
   */
  private int status;
  /**
   * Connect, read and write timeouts each default to 10000 until their own setter runs.
   */
  private int readTimeout = 10000;
  private int retryCount = 0;
  private int version = 0;
  /**
   * -1 marks a ratio that has not been set; getSampleRatioOrDefault returns -1 in that case.
   */
  protected float sampleRatio = -1;
  private int minSize = 0;
  private int sourceType = 0;
  private boolean preloaded;
  /**
   * getExtra and putExtra synchronize on this instance around each access to the map.
   */
  public final HashMap<String, Object> extras = new HashMap();
  private int maxAge;
  private int writeTimeout = 10000;
  private int retryDelay = 0;
  private int connectTimeout = 10000;
  private int bufferSize = 204800;
  public int sequence;
  /**
   * Starts as an empty JSON object that callers can fill through getConfig, so getPitayaCacheSize
   * yields 0 until its key is present.
   */
  private JSONObject config = new JSONObject();
  private final int capacity;

  /**
   * Only the directory, the two entries, minSize, sourceType and capacity come from here; every
   * other field keeps its default until a setter runs. A sourceType other than 1 makes the
   * resolving getters ignore the override entry.
   */
  public CachedRequestConfig(String directory, CacheEntry primaryEntry,
      CacheEntry overrideEntry, int minSize, int sourceType, int capacity) {
    this.directory = directory;
    this.primaryEntry = primaryEntry;
    this.overrideEntry = overrideEntry;
    this.minSize = minSize;
    this.sourceType = sourceType;
    this.capacity = capacity;
  }

  public boolean isFinished() {
    return this.status == 2;
  }

  /**
   * Example: with sourceType 1 and an override whose url is non-empty, the override's
   * contentLength is returned even if a primary entry exists; with no usable entry the result is
   * 0.
   */
  public long getContentLength() {
    long length = 0L;
    if (this.hasValidOverride()) {
      length = this.overrideEntry.contentLength;
    } else {
      CacheEntry entry = this.primaryEntry;
      if (entry != null) {
        length = entry.contentLength;
      } else {
        length = 0L;
      }
    }
    return length;
  }

  public int getRetryDelay() {
    return retryDelay;
  }

  public synchronized Object getExtra(String key) {
    return extras.get(key);
  }

  /**
   * Null when the override is not valid and there is no primary entry.
   */
  public String getUrl() {
    String url = null;
    if (hasValidOverride()) {
      url = overrideEntry.url;
    } else {
      CacheEntry primary = primaryEntry;
      if (primary != null) {
        url = primary.url;
      }
    }
    return url;
  }

  public int getPriority() {
    return priority;
  }

  public int getConnectTimeout() {
    return connectTimeout;
  }

  public boolean getResumable() {
    return resumable;
  }

  /**
   * Null if the directory is unset or neither entry yields a file name.
   */
  public File getFile() {
    String fileName = getFileName();
    File file = null;
    if (directory != null && fileName != null) {
      file = new File(directory, fileName);
    }
    return file;
  }

  public int getMaxAge() {
    return maxAge;
  }

  public int getWriteTimeout() {
    return writeTimeout;
  }

  public CacheEntry getPrimaryEntry() {
    return primaryEntry;
  }

  public boolean getDeferred() {
    return deferred;
  }

  public boolean isActive() {
    int s = status;
    return s == 1 || s == 2;
  }

  /**
   * True only when sourceType is 1, the override entry is non-null and its url is neither null nor
   * empty. Every resolving getter checks this first, so an override with an empty url falls back
   * to the primary entry.
   */
  public boolean hasValidOverride() {
    boolean result = false;
    if (sourceType == 1) {
      CacheEntry override = overrideEntry;
      if (override != null) {
        String url = override.url;
        if (!TextUtils.isEmpty(url)) {
          result = true;
        } else {
          result = false;
        }
      } else {
        result = false;
      }
    } else {
      result = false;
    }
    return result;
  }

  public CacheEntry getOverrideEntry() {
    return overrideEntry;
  }

  /**
   * Despite the name, the override entry's size is used whenever the override is valid; 0 when
   * there is no usable entry.
   */
  public int getPrimarySize() {
    int size = 0;
    if (hasValidOverride()) {
      size = overrideEntry.getSize();
    } else {
      CacheEntry primary = primaryEntry;
      if (primary != null) {
        size = primary.getSize();
      } else {
        size = 0;
      }
    }
    return size;
  }

  public boolean getStreaming() {
    return streaming;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public JSONObject getConfig() {
    return config;
  }

  public int getReadTimeout() {
    return readTimeout;
  }

  /**
   * With no usable entry the request counts as starting from the beginning, unlike the other
   * resolving getters, which fall back to 0 or null.
   */
  public boolean isFromStart() {
    boolean fromStart = false;
    if (hasValidOverride()) {
      fromStart = overrideEntry.offset == 0L;
    } else {
      CacheEntry primary = primaryEntry;
      if (primary != null) {
        fromStart = primary.offset == 0L;
      } else {
        fromStart = true;
      }
    }
    return fromStart;
  }

  public int getCapacity() {
    return capacity;
  }

  public int getMinSize() {
    return minSize;
  }

  /**
   * Reads an optional integer from the JSON config; 0 when the key is missing or can't be read as
   * a number.
   */
  public int getPitayaCacheSize() {
    return config.optInt("pitaya_cache_size", 0);
  }

  /**
   * Yields -1 while the ratio is unset.
   */
  public float getSampleRatioOrDefault() {
    if (sampleRatio != -1) {
      return sampleRatio;
    } else {
      return -1.0F;
    }
  }

  public boolean getPreloaded() {
    return preloaded;
  }

  /**
   * Same precedence as getUrl: the valid override's name, else the primary entry's name, else
   * null.
   */
  public String getFileName() {
    String name = null;
    if (hasValidOverride()) {
      name = overrideEntry.getFileName();
    } else {
      CacheEntry primary = primaryEntry;
      if (primary != null) {
        name = primary.getFileName();
      }
    }
    return name;
  }

  public boolean getPrefetchEnabled() {
    return prefetchEnabled;
  }

  public void setRetryDelay(int retryDelay) {
    this.retryDelay = retryDelay;
  }

  public void setMaxAge(int maxAge) {
    this.maxAge = maxAge;
  }

  public void setWriteTimeout(int writeTimeout) {
    this.writeTimeout = writeTimeout;
  }

  public void setContentType(String contentType) {
    this.contentType = contentType;
  }

  public void setDeferred(boolean deferred) {
    this.deferred = deferred;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public void setCacheKey(String cacheKey) {
    this.cacheKey = cacheKey;
  }

  public void setResumable(boolean resumable) {
    this.resumable = resumable;
  }

  public void setSequence(int sequence) {
    this.sequence = sequence;
  }

  public String getDirectory() {
    return directory;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setPreloaded(boolean preloaded) {
    this.preloaded = preloaded;
  }

  public void setConnectTimeout(int connectTimeout) {
    this.connectTimeout = connectTimeout;
  }

  public void setDirectory(String directory) {
    this.directory = directory;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setStreaming(boolean streaming) {
    this.streaming = streaming;
  }

  /**
   * Synchronized together with getExtra, so a put and a get on the HashMap don't interleave.
   */
  public synchronized void putExtra(String key, Object value) {
    extras.put(key, value);
  }

  public void setReadTimeout(int readTimeout) {
    this.readTimeout = readTimeout;
  }
}
