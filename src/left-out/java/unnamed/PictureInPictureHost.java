package unnamed;

/**
 * Registers and unregisters Consumer2 listeners for picture-in-picture mode changes.
 */
public interface PictureInPictureHost {

    void addOnPictureInPictureModeChangedListener(Consumer2 block);

    void removeOnPictureInPictureModeChangedListener(Consumer2 block);

}
