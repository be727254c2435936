/*
 * An action that CommandHandler queues and later runs through execute.
 */
package com.belrelor.mls.util.command;

public interface Command {
    void execute();
}
