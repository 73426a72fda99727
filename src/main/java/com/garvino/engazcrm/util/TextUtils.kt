package com.garvino.engazcrm.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Patterns
import android.widget.TextView
import com.garvino.engazcrm.R
import com.garvino.engazcrm.application.GarvinoApplication

/**
 * FROM_HTML_MODE_LEGACY on API 24+ keeps the same parsing as the one-argument call used on older
 * versions.
 */
fun String.toHtmlFormatted(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this.toString())
    }

/**
 * Null and empty strings both fail before the pattern is applied.
 */
fun String?.isEmailValid(): Boolean = (this != null && this.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(
    this
).matches())

fun String.shareTextIntent(){
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_TEXT, this)
    shareIntent.type = "text/plain"
    // NEW_TASK is required because the activity is started from the application context rather
    // than from an activity.
    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    val chooserIntent = Intent.createChooser(shareIntent, GarvinoApplication.instance.getString(R.string.share))
    chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    GarvinoApplication.instance.startActivity(chooserIntent)
}

fun String.copyText(label:String){
    val clipboard = GarvinoApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    val clip = ClipData.newPlainText(label, this)
    clipboard?.setPrimaryClip(clip)
    // The toast reads "<label> copied", e.g. "Phone copied".
    toast("$label copied")
}

/** The first of [fields] whose trimmed text is set but is no whole number (Int), or null. */
fun firstNotWholeNumber(vararg fields: TextView): TextView? = fields.firstOrNull { field ->
    field.text.toString().trim().let { it.isNotEmpty() && it.toIntOrNull() == null }
}

fun String.getBold(): String = "<b>$this</b>"

@JvmName("getBoldText")
fun getBold(text: String): String = text.getBold()

fun String.getBlackColor(): String = "<font color='#000000'>$this</font>"

/**
 * Joins two pieces of the HTML text that setColoredText shows, with a space between them.
 */
infix fun String.with(text: String?): String = this + " " + (text ?: "")

@JvmName("withText")
fun with(first: String, second: String?): String = first with second

fun TextView.setColoredText(text: String) {
    this.text = text.toHtmlFormatted()
}

@JvmName("setColoredTextOf")
fun setColoredText(textView: TextView, text: String) = textView.setColoredText(text)

private const val COLLAPSED_LINES = 3

/**
 * Shows the (HTML) text cut to a few lines; a tap shows all of it, another tap cuts it again.
 */
fun TextView.setExpandableText(text: String) {
    this.text = text.toHtmlFormatted()
    maxLines = COLLAPSED_LINES
    ellipsize = android.text.TextUtils.TruncateAt.END
    setOnClickListener { maxLines = if (maxLines == COLLAPSED_LINES) Int.MAX_VALUE else COLLAPSED_LINES }
}
