/*
 * Wraps one AlertDialog.Builder behind chainable setters: each uses apply to forward to the
 * builder and return this, so calls can be strung together before showDialog.
 */
package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/** Builds and shows a two-button alert dialog; each setter returns the builder. */
class DialogBuilder(context: Context) {
    private val builder = AlertDialog.Builder(context)

    fun setTitle(title: String) = apply { builder.setTitle(title) }

    fun setTitleRes(titleRes: Int) = apply { builder.setTitle(titleRes) }

    fun setMessageText(message: String) = apply { builder.setMessage(message) }

    /**
     * The resource-id and literal-text forms set the same button, so whichever is called later
     * replaces the other.
     */
    fun setPositiveButton(textRes: Int, listener: DialogInterface.OnClickListener) =
        apply { builder.setPositiveButton(textRes, listener) }

    fun setNegativeButton(textRes: Int, listener: DialogInterface.OnClickListener) =
        apply { builder.setNegativeButton(textRes, listener) }

    fun setPositiveText(text: String, listener: DialogInterface.OnClickListener) =
        apply { builder.setPositiveButton(text, listener) }

    fun setNegativeText(text: String, listener: DialogInterface.OnClickListener) =
        apply { builder.setNegativeButton(text, listener) }

    /**
     * Each call creates and shows a new dialog from the builder's current settings.
     */
    fun showDialog(): AlertDialog = builder.show()
}
