package app.ad.download;

import com.huawei.openalliance.ad.download.DownloadTask;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Backed by a ConcurrentLinkedQueue so tasks can be queued from several threads.
 */
public class TaskQueue<T extends DownloadTask> {
    public Queue<T> queue = new ConcurrentLinkedQueue<>();

    /**
     * Returns true only if this call removed the task; when two threads remove the same task, only
     * one of them gets true.
     */
    public boolean removeTask(T task) {
        boolean containsTask = false;

        if (queue.contains(task)) {
            containsTask = queue.remove(task);
        }

        return containsTask;
    }
}
