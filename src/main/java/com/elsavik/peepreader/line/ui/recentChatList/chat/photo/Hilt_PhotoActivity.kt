package com.elsavik.peepreader.line.ui.recentChatList.chat.photo

import androidx.fragment.app.FragmentActivity

/** Base of PhotoActivity in place of Hilt's generated one: nothing is injected. */
abstract class Hilt_PhotoActivity : FragmentActivity()
