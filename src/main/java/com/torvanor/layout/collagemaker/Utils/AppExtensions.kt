/*
 * Small helpers shared by the screens: a coroutine form of the pre, background and post task
 * pattern, network checks for a context or fragment, a typed activity launch, and a builder for
 * the full-screen loading dialog.
 */
package com.torvanor.layout.collagemaker.Utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.torvanor.layout.collagemaker.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs onPreExecute and onPostExecute in this scope (the main thread for the screens) and
 * doInBackground on the IO dispatcher between them; its result goes to onPostExecute.
 */
fun <R> CoroutineScope.executeAsyncTask(
    onPreExecute: () -> Unit,
    doInBackground: () -> R,
    onPostExecute: (R) -> Unit
): Job = launch {
    onPreExecute()
    // withContext suspends rather than blocks the scope's thread. If the job is cancelled or
    // doInBackground throws, onPostExecute does not run and the exception goes to the scope.
    val result = withContext(Dispatchers.IO) { doInBackground() }
    onPostExecute(result)
}

/**
 * True when there is an active network that is connected or connecting.
 */
fun isNetworkAvailable(context: Context): Boolean {
    // A missing ConnectivityManager or no active network gives false, because == true turns null
    // into false.
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return manager?.activeNetworkInfo?.isConnectedOrConnecting == true
}

/**
 * A fragment that is not attached has no network to ask about, so it reads false.
 */
fun isNetworkAvailable(fragment: Fragment): Boolean {
    val context = fragment.context ?: return false
    return isNetworkAvailable(context)
}

/**
 * This extension and the top-level isNetworkAvailable(Fragment) would both become static methods
 * taking a Fragment, so this one needs a different JVM name.
 */
@JvmName("isFragmentNetworkAvailable")
fun Fragment.isNetworkAvailable(): Boolean = isNetworkAvailable(this)

/**
 * reified keeps T known at run time, so the caller names only the activity type and gets an
 * explicit Intent for it.
 */
inline fun <reified T : Activity> Context.launchActivity() {
    startActivity(Intent(this, T::class.java))
}

/**
 * A full-screen Dialog with a transparent background holding R.layout.custom, whose blank_view
 * callers show just before an ad covers the screen. It is returned unshown.
 */
fun showLoadingLayout(activity: Activity): Dialog {
    val dialog = Dialog(activity)
    dialog.setContentView(R.layout.custom)
    dialog.window?.setLayout(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT
    )
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    return dialog
}
