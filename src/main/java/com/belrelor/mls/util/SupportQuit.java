package com.belrelor.mls.util;

import android.content.Context;
import android.widget.Toast;

import com.belrelor.mls.R;
import com.belrelor.mls.util.command.Command;
import com.belrelor.mls.util.command.CommandHandler;

@Deprecated
public class SupportQuit {
    private boolean isBackPressed = false;

    private static final long WAITING_FOR_FINISH = 2000L;

    /**
     * @return 백버튼이 종료 처리를 해도 되는지 여부
     */
    public boolean canQuit(Context context) {
        // 종료 처리 해도 됨.
        if (isBackPressed) {
            return true;
        }

        // The first press only arms the flag and shows the guide toast. A second press within
        // WAITING_FOR_FINISH (2000 ms) returns true.
        isBackPressed = true;
        Toast.makeText(context, R.string.guide_back_quit, Toast.LENGTH_SHORT).show();

        // 2초간 다시 백버튼이 안 눌리면 isBackPressed를 다시 초기화
        new CommandHandler(context).sendCommandDelayed(new Command() {
            @Override
            public void execute() {
                // Runs after the delay, so a later press starts the two-press cycle over.
                isBackPressed = false;
            }
        }, WAITING_FOR_FINISH);

        return false;
    }
}
