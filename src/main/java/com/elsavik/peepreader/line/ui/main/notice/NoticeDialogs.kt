package com.elsavik.peepreader.line.ui.main.notice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.ui.review.inApp.InAppReviewViewModel
import com.google.ads.consent.ConsentStatus

/** The main screen's notices: each step's dialog, its buttons wired to the view model's actions. */
@Composable
fun NoticeDialogs(viewModel: NoticeViewModel, inAppReview: InAppReviewViewModel) {
    val activity = LocalContext.current as Activity
    val owner = LocalLifecycleOwner.current
    var shown by remember { mutableStateOf<NoticeEvent?>(null) }
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    DisposableEffect(viewModel, owner) {
        viewModel.noticeEventLiveData.observe(owner) { event ->
            if (event == NoticeEvent.ConsentSelected) viewModel.advance() else shown = event
        }
        viewModel.primaryClickedLiveData.observe(owner) {
            if (shown is NoticeEvent.ShowNotificationListenerSettings) {
                activity.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
            }
            viewModel.advance()
        }
        viewModel.secondaryClickedLiveData.observe(owner) { viewModel.advance() }
        viewModel.dismissedLiveData.observe(owner) { viewModel.advance() }
        viewModel.postNotificationAllowedLiveData.observe(owner) { permission.launch(Manifest.permission.POST_NOTIFICATIONS) }
        viewModel.showInAppReviewLiveData.observe(owner) { inAppReview.requestReview(activity) { viewModel.advance() } }
        onDispose {
            listOf(viewModel.noticeEventLiveData, viewModel.primaryClickedLiveData, viewModel.secondaryClickedLiveData,
                viewModel.dismissedLiveData, viewModel.postNotificationAllowedLiveData, viewModel.showInAppReviewLiveData).forEach { it.removeObservers(owner) }
        }
    }
    val event = shown ?: return
    // Each button runs its action, then closes the notice unless the action showed the next one.
    fun close(action: () -> Unit): () -> Unit = { action(); if (shown == event) shown = null }
    val appName = stringResource(R.string.app_name)
    when (event) {
        NoticeEvent.ShowConsentForm -> Notice(stringResource(R.string.router__crashlytics_consent_dialog_desc),
            R.string.notice__agree, close { viewModel.onConsentStatusChanged(ConsentStatus.PERSONALIZED) },
            R.string.notice__disagree, close { viewModel.onConsentStatusChanged(ConsentStatus.NON_PERSONALIZED) })
        is NoticeEvent.ShowNotificationListenerSettings -> Notice(stringResource(R.string.initial_settings__dialog_message, appName),
            R.string.notice__open_settings, close(viewModel::onPrimaryClicked), R.string.notice__skip, close(viewModel::onSkipClicked))
        NoticeEvent.ShowFirstLaunchNotice -> Notice(stringResource(R.string.first_launch__dialog_message, appName),
            android.R.string.ok, close(viewModel::onAcknowledgeClicked))
        NoticeEvent.RequestPostNotification -> Notice(stringResource(R.string.notification_permission_dialog__message),
            R.string.notice__allow, close(viewModel::onCompleteClicked), R.string.notice__later, close(viewModel::onLaterClicked))
        NoticeEvent.ShowUpdatedDialog -> Notice(stringResource(R.string.updated_dialog__message, appName),
            android.R.string.ok, close(viewModel::onDismissClicked))
        NoticeEvent.ShowReviewDialog -> Notice(stringResource(R.string.please_give_review__dialog_message),
            R.string.notice__review, close(viewModel::onPrimaryClicked), R.string.notice__later, close(viewModel::onLaterClicked),
            R.string.notice__no_thanks, close(viewModel::onSecondaryClicked))
        NoticeEvent.ConsentSelected -> {}
    }
}

@Composable
private fun Notice(
    message: String,
    confirm: Int, onConfirm: () -> Unit,
    dismiss: Int? = null, onDismiss: () -> Unit = {},
    neutral: Int? = null, onNeutral: () -> Unit = {},
) {
    AlertDialog(
        onDismissRequest = {},
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(confirm)) } },
        dismissButton = {
            if (neutral != null) TextButton(onClick = onNeutral) { Text(stringResource(neutral)) }
            if (dismiss != null) TextButton(onClick = onDismiss) { Text(stringResource(dismiss)) }
        },
    )
}
