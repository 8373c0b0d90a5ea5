/*
 * Cancels the job when the view detaches, first removing itself so later detaches no longer reach
 * it.
 */
package unnamed

import android.view.View

import kotlinx.coroutines.Job

internal class CancelOnDetachListener(val job: Job) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {}
    override fun onViewDetachedFromWindow(view: View) {
        view.removeOnAttachStateChangeListener(this)
        job.cancel()
    }
}
