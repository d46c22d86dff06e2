/*
 * Holds scheduler tasks in a fixed ring of 128 slots. The producer and consumer indices are
 * updated atomically through field updaters. add writes at the producer slot. poll claims the
 * consumer index with compare-and-set, so several threads can poll at once. tryExtract removes the
 * task at a given index only if its blocking mode matches the request. blockingTasksInBuffer rises
 * and falls as tasks with taskMode 1 enter and leave, so it counts the blocking tasks held.
 */
package scheduler;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class WorkQueue {
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
    public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "producerIndex");
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "consumerIndex");
    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "blockingTasksInBuffer");
    /**
     * Indices grow without bound and are masked with 127 to pick a slot; for example, index 130
     * maps to slot 2.
     */
    public final AtomicReferenceArray buffer = new AtomicReferenceArray(128);
    private volatile Object lastScheduledTask;
    private volatile int producerIndex;
    private volatile int consumerIndex;
    private volatile int blockingTasksInBuffer;

    // Returns the task back when the ring buffer is full, null once it was queued.
    public final SchedulerTask add(SchedulerTask schedulerTask) {
        // The queue counts as full at 127 outstanding tasks. For example, producer 200 with
        // consumer 73 gives 127, and the task is refused.
        if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127) {
            return schedulerTask;
        }
        if (schedulerTask.taskContext.taskMode == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        int i = 127 & producerIndexUpdater.get(this);
        // poll advances consumerIndex before it clears the slot. A slot reached again after
        // wrap-around may therefore still hold a claimed task, so add yields until that slot is
        // cleared.
        while (this.buffer.get(i) != null) {
            Thread.yield();
        }
        this.buffer.lazySet(i, schedulerTask);
        // The index is raised only after the slot is written, so a consumer that sees the new
        // index finds the task already in place.
        producerIndexUpdater.incrementAndGet(this);
        return null;
    }

    public final SchedulerTask poll() {
        int consumer;
        int producer;
        do {
            consumer = consumerIndexUpdater.get(this);
            producer = producerIndexUpdater.get(this);
            // The queue is empty when both indices are equal.
            if (consumer - producer == 0) {
                return null;
            }
        } while (!consumerIndexUpdater.compareAndSet(this, consumer, consumer + 1));
        SchedulerTask schedulerTask = (SchedulerTask) this.buffer.getAndSet(consumer & 127, null);
        // tryExtract may already have taken this slot's task. Recursion then moves on to the next
        // index.
        if (schedulerTask == null) {
            return poll();
        }
        if (schedulerTask.taskContext.taskMode == 1) {
            blockingTasksInBufferUpdater.decrementAndGet(this);
        }
        return schedulerTask;
    }

    /**
     * index is a raw queue index and is masked to a slot. onlyBlocking true accepts only tasks
     * with taskMode 1; false accepts only other tasks.
     */
    public final SchedulerTask tryExtract(int index, boolean onlyBlocking) {
        int slot = index & 127;
        SchedulerTask schedulerTask = (SchedulerTask) this.buffer.get(slot);
        if (schedulerTask == null || (schedulerTask.taskContext.taskMode == 1) != onlyBlocking) {
            return null;
        }
        // Retries only while the slot still holds the same task. If another thread has taken it,
        // the method returns null.
        do {
            if (this.buffer.compareAndSet(slot, schedulerTask, null)) {
                // The counter is decremented only for blocking tasks, matching the mode check
                // above.
                if (onlyBlocking) {
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return schedulerTask;
            }
        } while (this.buffer.get(slot) == schedulerTask);
        return null;
    }
}
