package org.zalvetro.custommodel.util;

/**
 * Runs work() on one thread per processor, each calling it again and again until it returns false.
 */
public abstract class MultiThreadWorker {

	protected abstract boolean work();

	/**
	 * Returns when every thread is done.
	 */
	public void run() {
		Thread threads[] = new Thread[Runtime.getRuntime().availableProcessors()];
		for (int i = 0; i < threads.length; i++) {
			threads[i] = new Thread() {

				@Override
				public void run() {
					while (work());
				}

			};
			threads[i].start();
		}
		for (Thread thread : threads) {
			try {
				thread.join();
			}
			catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
