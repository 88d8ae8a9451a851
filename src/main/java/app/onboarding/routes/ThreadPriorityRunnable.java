package app.onboarding.routes;

/**
 * Runs the delegate {@link Runnable}. Kind 0 logs failures instead of throwing, kinds 1 and 2 run it
 * directly, and any other kind first calls {@link android.os.Process#setThreadPriority(int)} with
 * {@link android.os.Process#THREAD_PRIORITY_DEFAULT}.
 */
public final class ThreadPriorityRunnable implements Runnable {
  public final int kind;
  public final Runnable delegate;

  /**
   * The kind is fixed at construction and decides the behaviour of every later run.
   */
  public ThreadPriorityRunnable(Runnable delegate, int kind) {
    this.kind = kind;
    this.delegate = delegate;
  }

  @Override
  public final void run() {
    // Only kind 0 catches failures; every other kind lets exceptions from the delegate reach the
    // caller.
    switch (kind) {
      case 0:
        try {
          delegate.run();
        } catch (Exception e) {
          // The exception is logged and swallowed, so the executor thread keeps running after a
          // failing task.
          G4.a_2.m("Executor", "Background execution failure.", e);
        }
        return;
      case 1:
        delegate.run();
        return;
      case 2:
        delegate.run();
        return;
      default:
        // Resets the priority of the current thread before running, so a priority changed by an
        // earlier task on a reused thread does not carry over.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
        delegate.run();
        return;
    }
  }

  @Override
  public String toString() {
    // Only kind 2 reports the delegate's own description; the other kinds use the default object
    // string.
    switch (kind) {
      case 2:
        return delegate.toString();
      default:
        return super.toString();
    }
  }
}
