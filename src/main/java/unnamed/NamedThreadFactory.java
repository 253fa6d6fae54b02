/*
 * Builds threads through the platform's default thread factory, handing it a ThreadRunnable that
 * carries this factory and the caller's runnable. It then renames each thread with the prefix and
 * a per-factory counter.
 */
package unnamed;

import android.os.StrictMode;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** Creates numbered threads whose names start with the given prefix. */
public final class NamedThreadFactory implements ThreadFactory {
  /**
   * One platform default factory, shared by every instance and created once in the static
   * initializer.
   */
  public static final ThreadFactory DEFAULT_FACTORY;
  public final AtomicLong threadCount;
  public final String namePrefix;
  public final byte priority;
  public final StrictMode.ThreadPolicy policy;

  public NamedThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy policy) {
    this.threadCount = new AtomicLong();
    this.namePrefix = namePrefix;
    this.priority = (byte) priority;
    this.policy = policy;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    ThreadRunnable threadRunnable = new ThreadRunnable(this, runnable, (byte) 6);
    Thread thread = DEFAULT_FACTORY.newThread(threadRunnable);
    // getAndIncrement returns the value before incrementing, so with prefix "io" the first thread
    // is named "io Thread #0" and the next "io Thread #1", even when threads are created
    // concurrently.
    long count = this.threadCount.getAndIncrement();
    thread.setName(
        new StringBuilder(namePrefix)
            .append(" Thread #")
            .append(count)
            .toString());
    return thread;
  }

  static {
    DEFAULT_FACTORY = Executors.defaultThreadFactory();
  }
}
