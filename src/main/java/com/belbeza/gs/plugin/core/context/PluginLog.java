/*
 * Holds one log entry that a plug-in hands to its host's log method: a severity, a message and an
 * optional exception.
 */
package com.belbeza.gs.plugin.core.context;

/** A log line for the host. */
public class PluginLog {
    public enum LogSeverity { DEBUG, INFO, WARN, ERROR }

    public final LogSeverity severity;
    public final String message;
    public final Throwable exception;

    /**
     * Leaves the exception null, for entries that no failure caused.
     */
    public PluginLog(LogSeverity severity, String message) {
        this(severity, message, null);
    }

    public PluginLog(LogSeverity severity, String message, Throwable exception) {
        this.severity = severity;
        this.message = message;
        this.exception = exception;
    }
}
