/*
 * Calls NotificationPoster.post directly and reads the result back by id from Robolectric's shadow
 * NotificationManager. Only the title, the text and the presence of the picture are checked, with
 * the last argument, the mask, set to 0 and then to 32.
 */
package unnamed

import android.app.NotificationManager
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationPosterTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(NotificationManager::class.java)
    private val picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)

    @Test
    fun postsTitleTextAndPictureUnderItsId() {
        NotificationPoster.post(NotificationPoster(app), 7, "Alice", null, picture, null, app.packageName, "Hello", null, 2, null, 0)

        // The shadow gives null if nothing was posted under id 7, and the next line then throws.
        val posted = shadowOf(manager).getNotification(7)
        assertEquals("Alice", posted.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Hello", posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertTrue(posted.extras.containsKey(NotificationCompat.EXTRA_PICTURE))
    }

    @Test
    fun maskBit32DropsThePicture() {
        NotificationPoster.post(NotificationPoster(app), 8, "Alice", null, picture, null, app.packageName, "Hello", null, 2, null, 32)

        // Only the picture is checked under mask 32; the title and the text are not asserted here.
        assertFalse(shadowOf(manager).getNotification(8).extras.containsKey(NotificationCompat.EXTRA_PICTURE))
    }
}
