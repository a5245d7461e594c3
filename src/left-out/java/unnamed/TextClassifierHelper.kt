/*
 * Classifies a selected span of text with the platform TextClassifier and keeps the newest
 * ClassificationResult in a state holder. classifyIfNeeded filters out empty text and collapsed
 * selections, and otherwise runs a TextTaskLambda on the dispatcher id. classifyAndCache checks
 * the cache, classifies, and stores the result. Selections are packed into one Long that is read
 * through TextRangeUtils.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier

class TextClassifierHelper(val id:DispatcherContext  ,
                           val context : Context ,
                           val engine : ClassifierConfig ,
                           val langTag : LocaleSet?   ) {
  var manager : TextClassifier? = null
  val debouncer : SuspendLock = SuspendLock()
  val cachedResult : StateHolder =  StateFlowFactory.create(null)

  val lock = Any()

  /**
   * The lock guards only the cache check and the write, not classifyText. Concurrent calls can
   * therefore each classify the same text, and the last writer's result stays. A cached result
   * with the same range and text returns early.
   */
  suspend fun classifyAndCache(text:CharSequence , selStart: Long, u: TextClassifier) {

    val e = debouncer
    e.lock()
    try {
      val value = cachedResult.value as ClassificationResult?
      if (value != null && TextRangeUtils.rangeEquals(selStart, value.selection) && ObjectUtils.areEqual(text, value.text)) {
        return
      }
    } finally {
      e.unlock(null)
    }
      val t1 = toResult(text, selStart, u.classifyText(
              TextClassification.Request.Builder(text, TextRangeUtils.start(selStart), TextRangeUtils.end(selStart)).
        setDefaultLocales(buildLocaleList()).
              build()))
    e.lock()
    try {
        cachedResult.value = t1
    } finally {
      e.unlock(null)
    }
  }

  /**
   * icons lines up with actions by index. The first action always gets its icon loaded, later ones
   * only when shouldShowIcon is true, and hidden icons become null entries.
   */
  fun toResult(text:CharSequence , selStart: Long, result: TextClassification) : ClassificationResult  {

    val actions: List<RemoteAction> = result.actions
    val icons = actions.mapIndexed { index , action  ->
      val shouldShowIcon = if (index == 0) true else action.shouldShowIcon()
      val icon = if (shouldShowIcon) action.icon else null
      icon?.loadDrawable(this@TextClassifierHelper.context)
    }

    return ClassificationResult(text, selStart, result, icons)

  }


  /**
   * Uses the locales of langTag in order when it is set, even if they form an empty list;
   * otherwise it uses only the first locale of LocaleSource's current set.
   */
  fun buildLocaleList() : LocaleList {
    val languageTags = langTag
    if (languageTags != null) {
      val localeList = languageTags.items;
      val locales =

     (localeList as List<AppLocale>).map {it.locale}.toTypedArray()


      return LocaleList(*locales)
    } else {
      val toTypedArray = (LocaleSource.INSTANCE.current().items.get(0) as AppLocale).locale
      return LocaleList(toTypedArray)

    }
  }

  /**
   * Empty text or a collapsed selection returns Unit without dispatching.
   */
  suspend fun classifyIfNeeded(text:CharSequence , selStart: Long): Any?   {
    if (text.length == 0 || TextRangeUtils.isCollapsed(selStart)) {
      return Unit
    } else {
      val el = TextTaskLambda(this, text, selStart, null, 1.toByte())
      val dl = DispatchingLambda(15.toByte(), null, this, el)
      return CoroutineUtils.withContext(id, dl)
    }
  }


  
}
