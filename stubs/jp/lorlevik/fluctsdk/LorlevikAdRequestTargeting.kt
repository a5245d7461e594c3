// Stand-in for the ad SDK's request targeting and its content rating: the audience flags a request
// carries. Parcelable, as the mediation extras hold it.
package jp.lorlevik.fluctsdk

import android.os.Parcel
import android.os.Parcelable

enum class MaxAdContentRating { LESS_THAN_THIRTEEN, LESS_THAN_FIFTEEN, FOR_EVERYONE }

class LorlevikAdRequestTargeting : Parcelable {
    private var childDirected = false
    private var underAgeOfConsent = false
    private var maxAdContentRating: MaxAdContentRating? = null

    fun setIsChildDirectedTreatmentRequired(required: Boolean) {
        childDirected = required
    }

    fun setIsUnderAgeOfConsent(underAge: Boolean) {
        underAgeOfConsent = underAge
    }

    fun setMaxAdContentRating(rating: MaxAdContentRating?) {
        maxAdContentRating = rating
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (childDirected) 1 else 0)
        dest.writeInt(if (underAgeOfConsent) 1 else 0)
        dest.writeString(maxAdContentRating?.name)
    }
}
