package com.elsavik.peepreader.line.ui.settings.personalizedNotification

import androidx.fragment.app.FragmentActivity

/** Base of PersonalizedNotificationSettingsActivity in place of Hilt's generated one: nothing is injected. */
abstract class Hilt_PersonalizedNotificationSettingsActivity : FragmentActivity()
