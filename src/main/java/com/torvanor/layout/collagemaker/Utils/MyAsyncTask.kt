/*
 * Follows the AsyncTask call pattern using one daemon worker thread and a main-looper Handler
 * shared by every task. Status moves from PENDING to RUNNING in execute and to FINISHED after
 * onPostExecute.
 */
package com.torvanor.layout.collagemaker.Utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * A one-shot background task: execute runs onPreExecute on the calling (main) thread,
 * doInBackground on a worker thread, then onPostExecute on the main thread. Tasks run one after
 * another on a single shared worker.
 */
abstract class MyAsyncTask<Params, Progress, Result> {

    enum class Status { PENDING, RUNNING, FINISHED }

    /**
     * Volatile so that any thread reads the latest value.
     */
    @Volatile
    var status = Status.PENDING
        private set

    open fun onPreExecute() {}

    abstract fun doInBackground(vararg params: Params): Result?

    open fun onPostExecute(result: Result?) {}

    /**
     * A task runs once; a second execute throws IllegalStateException, as the status says.
     */
    fun execute(vararg params: Params): MyAsyncTask<Params, Progress, Result> {
        check(status == Status.PENDING) { "Cannot execute task: status is $status" }
        status = Status.RUNNING
        // onPreExecute finishes before the work is queued, so whatever it sets up is in place for
        // doInBackground.
        onPreExecute()
        executor.execute {
            // If doInBackground throws, nothing is posted: onPostExecute is skipped and status
            // stays RUNNING.
            val result = doInBackground(*params)
            mainHandler.post {
                onPostExecute(result)
                status = Status.FINISHED
            }
        }
        return this
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
        /**
         * A single daemon thread: a long task delays every later one, and the thread does not keep
         * the process from exiting.
         */
        private val executor = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "MyAsyncTask").apply { isDaemon = true }
        }
    }
}
