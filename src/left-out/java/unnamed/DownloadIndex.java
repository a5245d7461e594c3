/*
 * Declares the storage operations for download records: checking for and creating the index,
 * loading records into maps the caller supplies, and adding, updating, removing and bulk writing
 * them.
 */
package unnamed;

import android.util.SparseArray;

import androidx.media3.database.DatabaseIOException;

import java.io.IOException;
import java.util.HashMap;

public interface DownloadIndex {

  boolean hasIndex() throws DatabaseIOException;

  void initialize() throws DatabaseIOException;

  void removeBefore(long downloadId);

  void loadAll(HashMap accum) throws IOException;

  void loadDownloads(HashMap accum, SparseArray sparse) throws IOException;

  void addDownload(DatabaseEntry download);

  void updateDownload(DatabaseEntry download, boolean isRemoved);

  void putAll(HashMap downloads) throws IOException;
}
