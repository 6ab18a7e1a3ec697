/*
 * Formats a record by prefixing the message with its tag, then forwards it to a LogStrategy chosen
 * through the Builder, which defaults to ServerLogStrategy.
 */
package com.android.jalvirex.framework.util.logger;

/**
 * 服务器日志格式：内容前加 tag，交给 ServerLogStrategy 上传
 */
public class ServerFormatStrategy implements FormatStrategy {

    private final LogStrategy logStrategy;

    private ServerFormatStrategy(Builder builder) {
        logStrategy = builder.logStrategy;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String tag, String message) {
        // E.g. tag "Net" and message "timeout" give "Net: timeout".
        logStrategy.log(priority, tag, tag + ": " + message);
    }

    public static class Builder {
        private LogStrategy logStrategy;

        public Builder logStrategy(LogStrategy logStrategy) {
            this.logStrategy = logStrategy;
            return this;
        }

        public ServerFormatStrategy build() {
            // The default is stored in the builder, so repeated build() calls share one
            // ServerLogStrategy.
            if (logStrategy == null) {
                logStrategy = new ServerLogStrategy();
            }
            return new ServerFormatStrategy(this);
        }
    }
}
