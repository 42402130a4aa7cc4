/*
 * Wraps the download queue's thread pool and is built only through the nested Builder, whose
 * setExecutor returns the builder so calls can be chained.
 */
package download;

import java.util.concurrent.ThreadPoolExecutor;

/** The download queue's worker pool. */
public class PayRingService {
    private final ThreadPoolExecutor executor;

    private PayRingService(Builder builder) {
        this.executor = builder.executor;
    }

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }

    public static class Builder {
        private ThreadPoolExecutor executor;

        public Builder setExecutor(ThreadPoolExecutor executor) {
            this.executor = executor;
            return this;
        }

        /**
         * If setExecutor was never called, the built service holds a null executor.
         */
        public PayRingService build() {
            return new PayRingService(this);
        }
    }
}
