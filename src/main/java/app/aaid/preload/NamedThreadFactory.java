/*
 * Creates non-daemon threads at a fixed priority in the constructing thread's group, naming each
 * from the prefix plus a counter.
 */
package app.aaid.preload;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.anim.util.math.AnimationMath;

/**
 * 自定义线程工厂类
 *
 */
public class NamedThreadFactory implements ThreadFactory {

    public final int priority;

    public final ThreadGroup group;

    /**
     * Starts at 1, so the first thread's name ends in 1; getAndIncrement keeps numbers unique
     * under concurrent calls.
     */
    public final AtomicInteger threadNumber = new AtomicInteger(1);

    public final String namePrefix;

    public NamedThreadFactory(String prefix, int priority) {
        this.priority = priority;
        // The group comes from the thread that builds the factory, not from whichever thread later
        // calls newThread.
        group = Thread.currentThread().getThreadGroup();
        namePrefix = AnimationMath.concat(prefix, "-pool-thread-");
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(group, runnable, namePrefix + threadNumber.getAndIncrement(), 0L);
        // A new thread inherits daemon status from its creator, so it is reset here.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (thread.getPriority() != priority) {
            thread.setPriority(priority);
        }
        return thread;
    }
}
