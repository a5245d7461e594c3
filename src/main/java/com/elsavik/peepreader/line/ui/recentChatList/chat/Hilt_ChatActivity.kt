package com.elsavik.peepreader.line.ui.recentChatList.chat

import androidx.fragment.app.FragmentActivity

/** Base of ChatActivity in place of Hilt's generated one: nothing is injected. */
abstract class Hilt_ChatActivity : FragmentActivity()
