/*
 * Wraps Command objects in Messages and sends them, at once or after a delay, to a Handler bound
 * to the looper of the thread that builds the CommandHandler. The inner Handler keeps the context
 * only weakly, so pending commands do not keep it alive.
 */
package com.belrelor.mls.util.command;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class CommandHandler {

    private InnerHandler mHandler;

    public CommandHandler(Context context) {
        mHandler = new InnerHandler(context);
    }

    public void sendCommand(Command command){
        Message msg = Message.obtain();
        msg.obj = command;
        mHandler.sendMessage(msg);
    }

    public void sendCommandDelayed(Command command, long delayMillis){
        Message msg = Message.obtain();
        msg.obj = command;
        mHandler.sendMessageDelayed(msg, delayMillis);
    }

    private static class InnerHandler extends Handler {

        private WeakReference<Context> ref;

        public InnerHandler(Context context) {
            this.ref = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // A command is skipped once its context has been collected; msg.obj is always a
            // Command because both send methods set it.
            if(ref.get() != null) {
                ((Command) msg.obj).execute();
            }

            super.handleMessage(msg);
        }
    }

}
