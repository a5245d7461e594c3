package unnamed;

import androidx.core.util.Consumer;

/**
 * Registers and unregisters Consumer listeners for picture-in-picture mode changes.
 */
public interface PictureInPictureHost {

    void addOnPictureInPictureModeChangedListener(Consumer block);

    void removeOnPictureInPictureModeChangedListener(Consumer block);

}
