package unnamed;

/** The two URIs ExternalStorageUriResolver builds for LINE's folder: the document and its tree. */
public enum StorageUriKind {
    Document,
    Tree
}
