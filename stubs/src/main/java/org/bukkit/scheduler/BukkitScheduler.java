// Stand-in for the Bukkit 1.12 API (no registry serves it): only what ZombieCraft calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.bukkit.plugin.Plugin;

/**
 * Runs tasks by ticks, twenty a second. A sync task runs on the thread that calls tick; the async
 * ones run on a worker thread, one after another in the order they were scheduled, and tick waits
 * for them, so each tick ends with its tasks done.
 */
public class BukkitScheduler {

    private static final class Task {
        final Runnable runnable;
        final long period;
        final boolean async;
        long next;

        Task(Runnable runnable, long next, long period, boolean async) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
            this.async = async;
        }
    }

    private final List<Task> tasks = new ArrayList<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Scheduler worker");
        thread.setDaemon(true);
        return thread;
    });
    private long currentTick;

    private synchronized void schedule(Runnable runnable, long delay, long period, boolean async) {
        tasks.add(new Task(runnable, currentTick + Math.max(1, delay), period, async));
    }

    public void runTask(Plugin plugin, Runnable task) {
        schedule(task, 1, 0, false);
    }

    public void runTaskAsynchronously(Plugin plugin, Runnable task) {
        schedule(task, 1, 0, true);
    }

    public void runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        schedule(task, delay, period, true);
    }

    /** One tick passes: every task due runs, and a repeating one is set for its next period. */
    public void tick() {
        List<Task> due = new ArrayList<>();
        synchronized (this) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.next > currentTick) continue;
                due.add(task);
                if (task.period > 0) task.next = currentTick + task.period;
                else tasks.remove(task);
            }
        }
        List<Future<?>> running = new ArrayList<>();
        for (Task task : due) {
            if (task.async) running.add(worker.submit(() -> run(task)));
            else run(task);
        }
        for (Future<?> future : running) {
            try {
                future.get();
            } catch (Exception exception) {
                throw new IllegalStateException(exception);
            }
        }
    }

    private static void run(Task task) {
        try {
            task.runnable.run();
        } catch (RuntimeException exception) {
            System.out.println("A scheduled task failed:");
            exception.printStackTrace();
        }
    }

    public synchronized void cancelAllTasks() {
        tasks.clear();
    }
}
