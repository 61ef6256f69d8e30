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
     * Returns true only if the task was present; the check and removal are two steps, so another
     * thread may remove it in between.
     */
    public boolean removeTask(T task) {
        boolean containsTask = false;

        if (queue.contains(task)) {
            containsTask = true;
            queue.remove(task);
        }

        return containsTask;
    }
}
