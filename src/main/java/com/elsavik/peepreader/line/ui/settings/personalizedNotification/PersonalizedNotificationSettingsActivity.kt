/*
 * Hosts PersonalizedNotificationFragment in the layout's container, placed only on first creation
 * because the fragment manager restores it after the activity is recreated.
 */
package com.elsavik.peepreader.line.ui.settings.personalizedNotification

import android.os.Bundle
import androidx.fragment.app.commit
import com.elsavik.peepreader.line.R
import unnamed.PersonalizedNotificationFragment

class PersonalizedNotificationSettingsActivity : Hilt_PersonalizedNotificationSettingsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personalized_notification_settings)
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.container, PersonalizedNotificationFragment())
            }
        }
    }
}
