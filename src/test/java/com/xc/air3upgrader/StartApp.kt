/*
 * Runs the app twice in Robolectric and follows each activity it starts until none is started. For
 * every screen it waits for the version text or for the activity to finish, prints the visible
 * text and checkbox states, and saves a PNG. A showing alert dialog is captured and its positive
 * button clicked. The shared counter `shot` numbers the screenshots in order across both runs.
 */
package com.xc.air3upgrader

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The start (README): runs the app as Android would, with Robolectric as the host and the update
 * server's stand-in served from stubs/. Each screen it reaches is printed and saved as a PNG under
 * target/screens; on a first run it answers as a user would: confirms the model and accepts the
 * data usage. The second start goes straight to the rows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * It is never reset between runs, so file names sort in the order the screens were captured.
     */
    private var shot = 0

    @Test
    fun start() {
        repeat(2) { run ->
            println("=== start ${run + 1}")
            var activity: Activity? = launch(MainActivity::class.java)
            // The loop ends when an activity finishes without starting another.
            while (activity != null) {
                // `settle` stops early once the version text is filled or the activity is
                // finishing, and otherwise gives up after 50 idles.
                settle { activity!!.isFinishing || activity!!.findViewById<TextView>(R.id.xctrack_version)?.text?.isNotEmpty() == true }
                if (!activity.isFinishing) show(activity.window.decorView, activity.javaClass.simpleName)
                // Only the most recent dialog counts, and only while it still shows, so a dialog
                // dismissed on an earlier screen is not clicked again.
                val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as AlertDialog?
                if (dialog != null) {
                    show(dialog.window!!.decorView, "dialog")
                    dialog.getButton(Dialog.BUTTON_POSITIVE).performClick()
                    // The screen can change after the answer, so it is awaited and captured a
                    // second time.
                    settle { activity!!.findViewById<TextView>(R.id.xctrack_version)?.text?.isNotEmpty() == true }
                    show(activity.window.decorView, activity.javaClass.simpleName)
                }
                // If the screen has no confirm button, nothing is clicked; `nextStartedActivity`
                // may then be null, which ends the loop.
                activity.findViewById<View>(R.id.button_confirm)?.performClick()
                settle { activity!!.isFinishing }
                // The started intent is passed on, so its extras reach the next activity.
                activity = shadowOf(activity).nextStartedActivity?.let { launch(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it) }
            }
        }
    }

    private fun show(root: View, name: String) {
        println("--- $name")
        fun print(view: View) {
            // An invisible group is skipped together with all its children.
            if (view.visibility != View.VISIBLE) return
            if (view is CheckBox) println((if (view.isChecked) "[x] " else "[ ] ") + view.text)
            else if (view is TextView && view.text.isNotEmpty()) println(view.text)
            if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
        }
        print(root)
        ShadowToast.getTextOfLatestToast()?.let { println("(toast: $it)") }
        // Every PNG is laid out at exactly 720×1280, whatever the window size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        root.jumpDrawablesToCurrentState()
        val bitmap = Bitmap.createBitmap(root.measuredWidth, root.measuredHeight, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // For example, a dialog captured third is saved as target/screens/2-dialog.png.
        val file = File("target/screens/${shot++}-$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("(screenshot: $file)")
    }
}
