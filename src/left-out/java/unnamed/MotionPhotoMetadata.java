/*
 * Immutable value holding the byte start and size of a photo and of a video, plus the photo's
 * presentation timestamp in microseconds. It travels through a Parcel as five longs, written by
 * writeToParcel and read back by the Parcel constructor in the same order. equals and hashCode
 * cover all five fields, and toString lists them by name.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MotionPhotoMetadata implements MetadataEntry {
    public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR;
    public final long photoStartPosition;
    public final long photoSize;
    public final long photoPresentationTimestampUs;
    public final long videoStartPosition;
    public final long videoSize;

    static {
        CREATOR = new TypedCreator((byte) 21);
    }

    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    /**
     * Zero reports that the parcel carries no special objects such as file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The exact class check means only another MotionPhotoMetadata can be equal, and then only
     * when all five longs match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();

            if (MotionPhotoMetadata.class != cls) {
                return false;
            }

            MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata) obj;

            if (this.photoStartPosition != motionPhotoMetadata.photoStartPosition) {
                return false;
            } else if (this.photoSize != motionPhotoMetadata.photoSize) {
                return false;
            } else if (this.photoPresentationTimestampUs != motionPhotoMetadata.photoPresentationTimestampUs) {
                return false;
            } else if (this.videoStartPosition != motionPhotoMetadata.videoStartPosition) {
                return false;
            } else if (this.videoSize == motionPhotoMetadata.videoSize) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the five field hashes in declaration order using multiplier 31 and seed 527, which
        // is 17×31: ((((527+h1)·31+h2)·31+h3)·31+h4)·31+h5. If every field hash is 0, the result
        // is 527·31⁴ = 486695567.
        return ComposeStateKt.hashLong(this.videoSize) + ((ComposeStateKt.hashLong(this.videoStartPosition) + ((ComposeStateKt.hashLong(this.photoPresentationTimestampUs) + ((ComposeStateKt.hashLong(this.photoSize) + ((ComposeStateKt.hashLong(this.photoStartPosition) + 527) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        long photoStart = this.photoStartPosition;
        long photoLength = this.photoSize;
        long photoTimestamp = this.photoPresentationTimestampUs;
        long videoStart = this.videoStartPosition;
        long videoLength = this.videoSize;
        StringBuilder sb = new StringBuilder("Motion photo metadata: photoStartPosition=");
        sb.append(photoStart);
        sb.append(", photoSize=");
        sb.append(photoLength);
        sb.append(", photoPresentationTimestampUs=");
        sb.append(photoTimestamp);
        sb.append(", videoStartPosition=");
        sb.append(videoStart);
        sb.append(", videoSize=");
        sb.append(videoLength);
        return sb.toString();
    }

    /**
     * The flags argument is ignored. The write order must match the read order in the Parcel
     * constructor, because fields are recovered by position only.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.photoStartPosition);
        parcel.writeLong(this.photoSize);
        parcel.writeLong(this.photoPresentationTimestampUs);
        parcel.writeLong(this.videoStartPosition);
        parcel.writeLong(this.videoSize);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Reordering either method alone
     * would assign values to the wrong fields.
     */
    public MotionPhotoMetadata(Parcel parcel) {
        this.photoStartPosition = parcel.readLong();
        this.photoSize = parcel.readLong();
        this.photoPresentationTimestampUs = parcel.readLong();
        this.videoStartPosition = parcel.readLong();
        this.videoSize = parcel.readLong();
    }
}
