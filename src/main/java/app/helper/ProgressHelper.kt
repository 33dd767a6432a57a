package app.helper

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import com.gartetia.app.AppInitialization
import com.gartetia.app.R

/**
 * The one dialog on screen (a progress dialog or a confirmation), short messages, and strings read
 * outside a screen.
 */
object ProgressHelper {
    private var dialog: Dialog? = null

    fun show(context: Context) {
        hide()
        dialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            show()
        }
    }

    fun hide() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }

    /**
     * The ok button (id R.id.yesBtn) calls listener, which closes the dialog through hide(); the
     * other button (id R.id.noBtn, left out when noBtn is empty) only closes it.
     */
    fun showConfirmDialog(context: Context, title: String, message: String, noBtn: String, okBtn: String,
                          listener: View.OnClickListener) {
        hide()
        val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(okBtn, null)
        if (noBtn.isNotEmpty()) builder.setNegativeButton(noBtn, null)
        val alert = builder.show()
        alert.getButton(DialogInterface.BUTTON_POSITIVE).apply {
            id = R.id.yesBtn
            setOnClickListener(listener)
        }
        alert.getButton(DialogInterface.BUTTON_NEGATIVE)?.id = R.id.noBtn
        dialog = alert
    }

    fun showMessage(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun getString(resId: Int): String = AppInitialization.getAppContext().getString(resId)
}
