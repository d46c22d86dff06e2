package app.async.tasks

import actions.PendingAction

import emoji.FontMetadataLoader

import executors.ListenerExecutor

import keydata.KeyDataTarget

import metadata.MetadataReader

import queuedtasks.QueuedTask

import queueing.QueueClient

import shared.MetadataRepo

import streams.StreamTasks

import taskqueue.TaskQueue

import typeface.TypefaceFactory

import userdata.KeyDataStore
import userdata.KeysMap
import userdata.KeysMapHolder

import worktasks.WorkTaskExecutor

import android.os.Trace
import android.util.Log

import androidx.activity.l_2
import androidx.lifecycle.K_2
import androidx.lifecycle.Lifecycle
import androidx.work.CoroutineWorker
import androidx.work.impl.constraints.g_2
import androidx.work.o_2
import androidx.work.q_2

import com.airbnb.lottie.z_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.onesignal.core.internal.application.impl.ApplicationService
import com.vungle.ads.BaseAd
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.load.BaseAdLoader

import io.grpc.internal.O1_2
import io.grpc.j0_2

import java.io.InputStream
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level

import kotlinx.coroutines.Y_2
import kotlinx.coroutines.a0_2

// Runs one of several small tasks against the target; kind selects which one.
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    /**
     * Without a callback there is no one to report to, so no font fetch happens. Every path past
     * that check ends in cleanUp, whether loading worked or failed.
     */
    private fun loadEmojiFont() {
        val loader = target as FontMetadataLoader
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }
        try {
            val fontInfo = loader.fetchFontInfo()
            val resultCode = fontInfo.resultCode
            if (resultCode == 2) {
                // Only takes the lock for this result code.
                synchronized(loader.lock) {}
            }
            // Any code other than 0 throws, and the catch below turns it into onFailed.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // Each Trace.beginSection is paired with an endSection in a finally, so sections stay
            // balanced when reading throws.
            val metadataRepo: MetadataRepo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface = TypefaceFactory.impl.createFromFontInfo(loader.context, arrayOf(fontInfo), 0)
                val buffer = android.support.v4.media.session.a_2.v(loader.context, fontInfo.uri)
                // Both the typeface and the file buffer are required to build the repo.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    MetadataRepo(typeface, MetadataReader.read(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock. The ?. call skips delivery if it became
            // null since the first check.
            synchronized(loader.lock) {
                loader.callback?.onLoaded(metadataRepo)
            }
            loader.cleanUp()
        } catch (throwable: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.onFailed(throwable)
            }
            loader.cleanUp()
        }
    }

    /**
     * Kinds not listed fall through to PendingAction. A target of the wrong type throws
     * ClassCastException.
     */
    override fun run() {
        when (kind) {
            3 -> {
                val client = target as QueueClient
                (client.queue as TaskQueue).enqueue(QueuedTask(client, 9))
            }
            11 -> { CoroutineWorker.a(target as CoroutineWorker) }
            13 -> { (target as z_2).c() }
            12 -> { StreamTasks.handle(target as InputStream) }
            26 -> { com.vungle.ads.internal.util.h.a(target as com.vungle.ads.internal.util.h) }
            24 -> { com.vungle.ads.internal.omsdk.b_2.a(target as com.vungle.ads.internal.omsdk.b_2) }
            1 -> { (target as Y_2).c(null) }
            23 -> { BaseAdLoader.a(target as BaseAdLoader) }
            18 -> {
                val cth = target as AutoCloseable
                try {
                    cth.close()
                } catch (e: Exception) {
                    // Closing errors are logged, not rethrown. An InterruptedException restores
                    // the thread's interrupt flag so callers still see it.
                    if (e is InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                    com.google.common.util.concurrent.k_2.a.a()
                        .log(Level.WARNING, "thrown by close()", e)
                }
            }
            0 -> {
                val workerWrapper = target as androidx.work.impl.workers.ConstraintTrackingWorker
                if (workerWrapper.p.m is androidx.work.impl.utils.futures.a_2) {
                    return
                }
                val delegateClassName = workerWrapper.inputData
                    .b(
                        "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"
                    )
                val logger = q_2.d()
                val future = workerWrapper.p
                // A null or empty class name completes the future with o_2.a() and starts nothing.
                // So do a null factory result and a missing work spec below.
                if (delegateClassName == null || delegateClassName.length == 0) {
                    logger.b(
                        ConstraintTrackingLog.TAG,
                        "No worker to delegate to."
                    )
                    future.i(o_2.a())
                    return
                }
                workerWrapper.q = workerWrapper.workerFactory
                    .a(
                        workerWrapper.applicationContext,
                        delegateClassName,
                        workerWrapper.m
                    )
                if (workerWrapper.q == null) {
                    logger.a(
                        ConstraintTrackingLog.TAG,
                        "No worker to delegate to."
                    )
                    future.i(o_2.a())
                    return
                }
                val workManager = androidx.work.impl.s_2.b(workerWrapper.applicationContext)
                val workSpecDao = workManager.c.u()
                val workSpecId = workerWrapper.id.toString()
                val workSpec = workSpecDao.getWorkSpec(workSpecId)
                if (workSpec == null) {
                    future.i(o_2.a())
                    return
                }
                val trackers = workManager.j
                val workConstraintsTracker = g_2(trackers)
                val taskExecutor = workManager.d
                val dispatcher = (taskExecutor as WorkTaskExecutor).taskCoroutineDispatcher
                val job: a0_2 = androidx.work.impl.constraints.i.a(
                    workConstraintsTracker, workSpec, dispatcher,
                    workerWrapper
                )
                // This is registered before the constraint check, so the tracking job gets c(null)
                // through kind 1 whenever the future completes, including on the retry return
                // below.
                future.addListener(
                    DispatchRunnable(
                        job, 1), ListenerExecutor(3))
                // Constraints are checked once. If unmet, the future gets m_2(), which the log
                // calls a retry, and the delegate never starts.
                if (!workConstraintsTracker.a(workSpec)) {
                    logger.a(
                        ConstraintTrackingLog.TAG,
                        "Constraints not met for delegate $delegateClassName. Requesting retry."
                    )
                    future.i(androidx.work.m_2())
                    return
                }
                logger.a(
                    ConstraintTrackingLog.TAG,
                    "Constraints met for delegate $delegateClassName"
                )
                try {
                    val delegateWorker = workerWrapper.q!!
                    val innerFuture = delegateWorker.startWork()
                    // The delegate's own future is forwarded through WorkerFutureListener on the
                    // background executor.
                    innerFuture.addListener(
                        WorkerFutureListener(0, workerWrapper, innerFuture),
                        workerWrapper.backgroundExecutor,
                    )
                } catch (throwable: Throwable) {
                    val tag = ConstraintTrackingLog.TAG
                    val message = androidx.privacysandbox.ads.adservices.java.internal.a_2.l(
                        "Delegated worker ", delegateClassName,
                        " threw exception in startWork."
                    )
                    // The stack trace is logged only when logger.a is 3 or less.
                    if (logger.a <= 3) {
                        Log.d(tag, message, throwable)
                    }

                    // o is read under lock n. When it is set, the failure becomes the retry result
                    // instead of o_2.a().
                    synchronized(workerWrapper.n) {
                        if (workerWrapper.o) {
                            logger.a(tag, "Constraints were unmet, Retrying.")
                            future.i(androidx.work.m_2())
                        } else {
                            future.i(o_2.a())
                        }
                    }
                }
            }
            27 -> {
                val outerThis = target as io.grpc.internal.o_2
                // The pending handle is cancelled only while the transport has neither o nor n
                // set. d is cleared either way.
                val handle = outerThis.e
                if (handle != null) {
                    val transport = handle.task as j0_2
                    if (!transport.o && !transport.n) {
                        handle.cancel()
                    }
                }
                outerThis.d = null
            }
            19 -> { ApplicationService.b(target as com.onesignal.common.threading.a_2) }
            22 -> { BaseAd.b(target as BaseAd) }
            15 -> {
                val box = target as com.google.android.material.textfield.i
                // The popup state is read once, so t and m receive the same value.
                val isDropDownPopupDroppedDown: Boolean = box.h.isPopupShowing()
                box.t(isDropDownPopupDroppedDown)
                box.m = isDropDownPopupDroppedDown
            }
            5 -> { (target as CarouselLayoutManager).t0() }
            21 -> { com.vungle.ads.k_2.b(target as VungleThreadPoolExecutor) }
            4 -> { loadEmojiFont() }
            14 -> { (target as com.google.android.material.textfield.c_2).t(true) }
            17 -> { (target as com.google.android.material.timepicker.e_2).m() }
            6 -> { (target as l_2).invalidateOptionsMenu() }
            8 -> { androidx.activity.m_2.b(target as androidx.activity.m_2) }
            10 -> {
                val owner = target as K_2
                // ON_PAUSE is sent when n is 0. ON_STOP follows only when m is also 0 and a pause
                // was recorded in o.
                val activeState: Boolean = owner.n == 0
                val registry = owner.r
                if (activeState) {
                    owner.o = true
                    registry.e(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.m == 0 && owner.o) {
                    registry.e(Lifecycle.Event.ON_STOP)
                    owner.p = true
                }
            }
            9 -> {
                val owner = target as androidx.activity.n_2
                // e is cleared under lock c. b and a() run only when d is 0 and f is false.
                synchronized(owner.c) {
                    owner.e = false
                    if (owner.d == 0 && !owner.f) {
                        owner.b.invoke()
                        owner.a()
                    }
                }
                return
            }
            25 -> { com.vungle.ads.internal.session.b_2.b(target as com.vungle.ads.internal.session.b_2) }
            7 -> {
                val owner = target as androidx.activity.k_2
                val pending = owner.n
                // The pending runnable runs at most once, because it is nulled after running.
                if (pending != null) {
                    pending.run()
                    owner.n = null
                }
            }
            20 -> {
                com.onesignal.core.internal.purchases.impl.f_2.a(
                    target as com.onesignal.core.internal.purchases.impl.f_2
                )
            }
            2 -> {
                // pendingTask is cleared before the snapshot is taken.
                val holder = target as KeysMapHolder
                (holder.pendingTask as AtomicReference<Any?>).set(null)
                // Keys are copied into an unmodifiable map under the KeysMap lock and the mark is
                // reset. An unmarked reference leaves keys null and writes nothing. The store
                // write runs outside both locks.
                var keys: Map<Any?, Any?>? = null
                synchronized(holder) {
                    val markedKeys = holder.markedKeys as AtomicMarkableReference<KeysMap>
                    if (markedKeys.isMarked) {
                        val event = markedKeys.reference
                        synchronized(event) {
                            keys = Collections.unmodifiableMap(HashMap(event.keys))
                        }
                        markedKeys.set(markedKeys.reference, false)
                    }
                }
                if (keys != null) {
                    val binding = holder.owner as KeyDataTarget
                    (binding.store as KeyDataStore).writeKeyData(binding.id as String, keys, holder.internal)
                }
            }
            16 -> { (target as TextInputLayout).p.requestLayout() }
            28 -> {
                val outerThis = target as O1_2
                val owner = outerThis.b
                (owner.e as io.grpc.internal.o_2).a(
                    io.grpc.internal.f_2(owner, 13))
            }
            else -> { PendingAction.execute(target as PendingAction) }
        }
    }
}
