/*
 * Opens one chat: it inflates the layout, then on first creation places a ChatFragment built from
 * the intent's chatId and referrer extras; openPremium launches the premium screen.
 */
package com.elsavik.peepreader.line.ui.recentChatList.chat

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.ui.premium.PremiumActivity
import unnamed.ChatFragment
import unnamed.EventQueue
import unnamed.ExceptionEvent
import unnamed.Logger
import unnamed.Reporting

class ChatActivity : Hilt_ChatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If inflating throws, the exception goes as an ExceptionEvent to the error reporter's
        // worker queue and the activity finishes, skipping all fragment setup.
        try {
            setContentView(R.layout.activity_chat)
        } catch (exception: RuntimeException) {
            val errorReporter = Reporting.instance().errorReporter
            (errorReporter.workers.queue as EventQueue).submit(ExceptionEvent(errorReporter, exception))
            finish()
            return
        }
        if (savedInstanceState == null) {
            val chatId = intent.getStringExtra("chatId")
            // Without chatId only a warning is logged; the activity stays open with an empty
            // container.
            if (chatId != null) {
                supportFragmentManager.commit {
                    // referrer is optional and is passed on even when null.
                    val referrer = intent.getStringExtra("referrer")
                    val fragment = ChatFragment()
                    fragment.arguments = Bundle().apply {
                        putString("chatId", chatId)
                        putString("referrer", referrer)
                    }
                    replace(R.id.container, fragment)
                }
            } else {
                Logger.warn("chatId is not found.")
            }
        }
    }

    /**
     * Starts PremiumActivity with an explicit null path and the given flag; unlike
     * RouterActivity.openMainActivity, this activity does not finish itself.
     */
    fun openPremium(isPersonalizedNotificationFeatured: Boolean) {
        val intent = Intent(this, PremiumActivity::class.java).apply {
            putExtra("path", null as String?)
            putExtra(
                "isPersonalizedNotificationFeatured",
                isPersonalizedNotificationFeatured,
            )
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }
}
